/*
 * Handles the message view's buttons with the opposite mapping to NotificationClickListener:
 * action 0 closes the view, and any other value opens the welcome screen and finishes this
 * activity and those below it with the same affinity.
 */
package feed;

import android.content.Intent;
import android.view.View;

import app.tallalin.com.activity.NotificationMessageView;
import app.tallalin.com.activity.Welcome;

public final class NotificationMessageClickListener implements View.OnClickListener {

    public final int action;
    public final NotificationMessageView msgView;

    public NotificationMessageClickListener(NotificationMessageView msgView, int action) {
        this.action = action;
        this.msgView = msgView;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                msgView.finish();
                break; }

            default: {
                Intent intent = new Intent(msgView, Welcome.class);
                msgView.startActivity(intent);
                msgView.finishAffinity();

                break; }

        }
    }

}
