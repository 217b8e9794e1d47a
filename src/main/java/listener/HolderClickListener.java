package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A click on a view of the screen (or holder) that builds it, told apart by the code.
 * 4: Welcome's button, to sign-in.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object host;
    public final int code;

    public HolderClickListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (this.code) {
            case 4: {
                Activity welcome = (Activity) this.host;
                welcome.startActivity(new Intent().setClassName(welcome, "app.tallalin.com.activity.GoogleLoginActivity"));
                break;
            }
        }
    }
}
