/*
 * Shows a settings screen after checking that its header bar and three buttons exist, then sends
 * taps on the about, share and terms buttons to MoreSettingClickListener with indices 0, 1 and 2.
 */
package app.tallalin.com.activity;

import feed.MoreSettingClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tallalin.com.R;
import app.tallalin.com.app.ui.HeaderBar;


import base.BaseActivity;

public class MoreSetting extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check the layout's views, failing if one of them is missing
        View root = getLayoutInflater().inflate(R.layout.more_setting_view, null, false);
        // missingId tracks the first lookup that fails. It is reassigned before the about check
        // and again after a failed share or terms check, and the exception message is built from
        // it.
        int missingId = 2131362208;
        if ((HeaderBar) root.findViewById(R.id.header_bar) != null) {
            missingId = R.id.aboutAppButton;
            if ((LinearLayout) root.findViewById(R.id.aboutAppButton) != null) {
                if ((LinearLayout) root.findViewById(R.id.shareAppButton) != null) {
                    if ((TextView) root.findViewById(R.id.termButton) != null) {
                        // The checks run on the inflated root, but the listeners are attached
                        // through findViewById after setContentView, which finds the same views.
                        setContentView((LinearLayout) root);

                        findViewById(R.id.aboutAppButton).setOnClickListener(new MoreSettingClickListener(MoreSetting.this, 0));

                        findViewById(R.id.shareAppButton).setOnClickListener(new MoreSettingClickListener(MoreSetting.this, 1));

                        findViewById(R.id.termButton).setOnClickListener(new MoreSettingClickListener(MoreSetting.this, 2));
                        return;
                    }
                    missingId = R.id.termButton;
                } else {
                    missingId = R.id.shareAppButton;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
