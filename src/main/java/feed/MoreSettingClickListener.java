/*
 * Handles the settings screen's items by action: 0 opens the privacy policy page, 1 the terms
 * page, and any other value erases the device's stored preferences and restarts at the welcome
 * screen.
 */
package feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.tallalin.com.activity.MoreSetting;
import app.tallalin.com.activity.Welcome;

import app.thumbnail.AppPreferences;
import util.NetworkUtils;

public final class MoreSettingClickListener implements View.OnClickListener {

    public final int action;
    public final MoreSetting activity;

    public MoreSettingClickListener(MoreSetting activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                NetworkUtils.openPage(activity, "Privacy Policy", "https://listings.example/page/policy.html", false);
                break; }

            case 1: {
                NetworkUtils.openPage(activity, "Terms and Condition", "https://listings.example/page/terms.html", false);
                break; }

            default: {
                // getInstance runs first, then the editor is taken from AppPreferences.appContext
                // for the named private preferences file. Calling clear and then apply empties
                // that file; apply updates memory at once and writes to disk in the background.
                AppPreferences.getInstance(activity);
                //delete all stored preferences from device
                SharedPreferences.Editor editor = AppPreferences.appContext.getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                //go to welcome activity
                Intent intent = new Intent(activity, Welcome.class);
                activity.startActivity(intent);
                // finishAffinity closes this activity and those below it in the task, so back
                // navigation cannot reach screens from before the reset.
                activity.finishAffinity();

                break; }

        }
    }

}
