/*
 * Displays a single message taken from the "AUTH_MESSAGE" extra and sets the header's back
 * listener according to the "SOURCE" extra.
 */
package app.tallalin.com.activity;

import feed.NotificationMessageClickListener;

import android.os.Bundle;
import android.widget.TextView;

import app.tallalin.com.R;
import app.tallalin.com.app.ui.HeaderBar;

import base.BaseActivity;

public class NotificationMessageView extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notification_detail_view);

        HeaderBar toolbar = findViewById(R.id.header_bar);
        // With no SOURCE extra, listener 1 is set, and a SOURCE of "notice" selects listener 0.
        // Any other SOURCE value leaves backListener as the header had it.
        if(getIntent() != null && getIntent().hasExtra("SOURCE")) {
            if(getIntent().getStringExtra("SOURCE").equals("notice")) {
                toolbar.backListener = new NotificationMessageClickListener(NotificationMessageView.this,0);
            }
        }else {
            toolbar.backListener = new NotificationMessageClickListener(NotificationMessageView.this,1);
        }


        TextView message = findViewById(R.id.messageArea);
        // Without this extra, the message view keeps whatever text the layout gave it.
        if(getIntent() != null && getIntent().hasExtra("AUTH_MESSAGE")) {
            message.setText(getIntent().getStringExtra("AUTH_MESSAGE"));
        }
    }
}
