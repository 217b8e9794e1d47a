/*
 * Acts on a phone number shown in FeedDetails: kind 0 opens the dialer with it, any other kind
 * copies it to the clipboard under the label "number". The host of the PermissionCancelCallback
 * must be a FeedDetails, since both branches cast it.
 */
package feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.tallalin.com.activity.FeedDetails;

import util.FeedUtils;
import callback.PermissionCancelCallback;

public final class PhoneClickListener implements View.OnClickListener {

    public final PermissionCancelCallback target;
    public final String value;
    public final int kind;

    /**
     * The second argument is the phone number itself, stored as value.
     */
    public PhoneClickListener(
            PermissionCancelCallback target,
            String key,
            int kind
    ) {
        this.target = target;
        this.value = key;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = ((FeedDetails) target.host);
                if (value != null && Patterns.PHONE.matcher(value).matches()) {

                    // ACTION_DIAL only fills in the dialer and leaves placing the call to the
                    // user, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + value));
                    // Check if there is an app to handle the intent
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        // Handle the case where no app is available to handle the intent
                        Toast.makeText(context, "No application found for call", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Handle the case where the phone number is invalid
                    Toast.makeText(context, "Invalid phone number", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // This branch does no validation; the value is copied as given.
                FeedUtils.copyToClipboard(((FeedDetails) this.target.host), "number", value);
        }
    }
}
