package feed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.tallalin.com.R;
import app.tallalin.com.activity.Milestone;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.AlertDialog;

/**
 * Opens one of two confirmation dialogs. Action 0 uses confirm_dialog and wires its positive
 * button to MilestoneActionListener action 1. Any other action uses dialog_action and wires it to
 * action 0.
 */
public final class MilestoneClickListener implements View.OnClickListener {

    public final Milestone activity;
    public final int action;

    public MilestoneClickListener(Milestone activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0: {

                //building dialog interface
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                // Outside touches and Back do not close the dialog, so it can only be left through
                // its close or positive button.
                alertBuilder.setCancelable(false);

                //returns layoutinflter and get view
                View alertView = activity.getLayoutInflater().inflate(R.layout.confirm_dialog, null);
                alertBuilder.setView(alertView);

                final AlertDialog alertDialog = alertBuilder.create();
                //Now getting window of the dialog and making background transparent
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                //display the dialog only while the activity is not finishing
                if (!activity.isFinishing()) {
                    alertDialog.show();
                }

                //ui getting from dialog
                TextView title =  alertView.findViewById(R.id.confirmed_date);
                View close =  alertView.findViewById(R.id.dialog_close_imageview);
                final AVLoadingIndicatorView loadingView =  alertView.findViewById(R.id.dialog_loading_view);
                final Button positiveButton =  alertView.findViewById(R.id.confirm_positive_button);

                // confirm_title is a format string, and milestoneText fills its placeholder.
                title.setText(String.format(activity.getString(R.string.confirm_title), activity.milestoneText));

                //buttton listener
                close.setOnClickListener(new DialogDismissClickListener(alertDialog, 3));
                positiveButton.setOnClickListener(new MilestoneActionListener(activity, positiveButton, loadingView, alertDialog, 1));

                break;
            }

            default: {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                //make outside touch disable
                alertBuilder.setCancelable(false);

                //returns layoutinflter and get view
                View alertView = activity.getLayoutInflater().inflate(R.layout.dialog_action, null);
                alertBuilder.setView(alertView);

                final AlertDialog dialog = alertBuilder.create();
                //Now getting window of the dialog and making background transparent
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // As in the first branch, the dialog is not shown on a finishing activity.
                if (!activity.isFinishing()) {
                    dialog.show();
                }

                //ui getting from dialog
                final AVLoadingIndicatorView loadingView = alertView.findViewById(R.id.dialog_loading_view);
                final Button positiveButton = alertView.findViewById(R.id.dialog_positive_button);
                View close =  alertView.findViewById(R.id.dialog_close_imageview);

                //listener for button
                close.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                positiveButton.setOnClickListener(new MilestoneActionListener(activity, positiveButton, loadingView, dialog, 0));

                break;
            }
        }

    }

}
