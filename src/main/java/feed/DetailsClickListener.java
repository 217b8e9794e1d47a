/*
 * Routes clicks on the FeedDetails screen to one action picked by kind: closing the screen,
 * showing the unlock-ad dialog, opening milestones or an unlock dialog depending on the current
 * page, or launching directions to the destination. The dialog it builds passes its buttons to
 * DialogDismissClickListener and UnlockClickListener, which then act on the same FeedDetails and
 * dialog.
 */
package feed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.tallalin.com.R;
import app.tallalin.com.activity.FeedDetails;
import app.tallalin.com.activity.Milestone;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AlertDialog;

public final class DetailsClickListener implements View.OnClickListener {

    public final FeedDetails details;
    public final int kind;

    public DetailsClickListener(FeedDetails details, int kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kinds 1 and 2 behave the same; any value other than 0 to 3 falls to the directions
        // branch.
        switch (kind) {
            case 0:
                details.finish();
                return;
            case 1:
                details.showUnlockAdDialog();
                return;
            case 2:
                details.showUnlockAdDialog();
                return;
            case 3:
                // On page 1 milestones open for this feed through the "_fid" extra, on page 0 an
                // unlock dialog is built, and any other page does nothing.
                if (details.currentPage == 1) {
                    details.startActivity(new Intent(details, Milestone.class).putExtra("_fid", details.feedId));
                } else if (details.currentPage == 0) {
                    AlertDialog.Builder builder;
                    AlertDialog alertDialog;
                    View view;
                    builder = new AlertDialog.Builder(details);
                    // Not cancelable, so the dialog closes only through its cancel button or the
                    // unlock flow.
                    builder.setCancelable(false);
                    view = details.getLayoutInflater().inflate(R.layout.adrpl_dialog_unlock_content, null);
                    builder.setView(view);
                    alertDialog = builder.create();
                    // A transparent window background lets the inflated layout draw its own shape.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Showing is skipped once the activity is finishing, but the views below are
                    // still wired because they belong to the layout already inflated.
                    if (!details.isFinishing())
                        alertDialog.show();
                    TextView txtUnlockCredits = (TextView) view.findViewById(R.id.sender);
                    AVLoadingIndicatorView loadingAdvanced = (AVLoadingIndicatorView) view.findViewById(R.id.loading);
                    Button btnUnlockAgree = (Button) view.findViewById(R.id.btn_unlock_agree);
                    txtUnlockCredits.setText(details.feedInfo);
                    view.findViewById(R.id.btn_unlock_cancel).setOnClickListener(new DialogDismissClickListener(alertDialog, 0));
                    // Kind 0 makes the agree button call the advance endpoint rather than the
                    // unlock one.
                    btnUnlockAgree.setOnClickListener(new UnlockClickListener(details, btnUnlockAgree, loadingAdvanced, alertDialog, 0));
                }
                return;
            default:
                // A destinationLat of exactly 0.0 is taken to mean the destination has not loaded.
                if (details.destinationLat != 0.0) {
                    String url = "http://maps.google.com/maps?daddr="+details.destinationLat +","+details.destinationLon;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage("com.google.android.apps.maps");
                    // If the package set above can't handle the intent, the same URL is sent
                    // without a package so any app that can view it may open it.
                    if (intent.resolveActivity(details.getPackageManager()) != null) {
                        details.startActivity(intent);
                    } else {
                        details.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else {
                    Toast.makeText(details, "Direction Data Not Loaded", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
