/*
 * Handles the support screen's contact buttons: action 0 opens the live support page, and any
 * other value opens a mail app at the support address, copying the address to the clipboard when
 * that fails.
 */
package feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tallalin.com.activity.Support;

import util.FeedUtils;
import util.NetworkUtils;

public final class SupportClickListener implements View.OnClickListener {


    public final int action;
    public final Support activity;

    public SupportClickListener(Support activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0: {
                NetworkUtils.openPage(activity, "Live Support", "https://listings.example/web/support", false);
                break; }

            default:{
                //Opening default mail app
                try {
                    String mail = "support@listings.example";
                    String mailto = "mailto:" + mail;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mailto)));

                } catch (Exception e) {
                    // startActivity throws ActivityNotFoundException when no app handles mailto
                    // links, which lands here so the user still has the address.
                    FeedUtils.copyToClipboard(activity, "support_mail", "support@listings.example");
                }

                break; }

        }
    }
}
