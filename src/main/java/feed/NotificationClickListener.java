/*
 * Handles the notification screen's buttons: action 0 restarts at the welcome screen, clearing
 * this task's activities with finishAffinity, and any other value just closes the screen.
 */
package feed;

import android.content.Intent;
import android.view.View;

import app.tallalin.com.activity.Notification;
import app.tallalin.com.activity.Welcome;

public final class NotificationClickListener implements View.OnClickListener {

    public final int action;
    public final Notification activity;

    public NotificationClickListener(Notification main, int action) {
        this.action = action;
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(activity, Welcome.class);
                activity.startActivity(intent);
                activity.finishAffinity();

                break; }

            default: {
                // A plain finish returns to the activity beneath this one.
                activity.finish();
                break; }

        }
    }

}
