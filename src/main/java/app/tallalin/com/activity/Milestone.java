/*
 * Loads data for one item, identified by the integer extra "_fid", from the server into a table
 * layout. onCreate checks and binds the layout, stores the id and a shared row layout, calls
 * loadFeed, and wires two buttons to MilestoneClickListener with indices 0 and 1. loadFeed shows
 * the loading indicator, clears the table and queues a GET request. Its success and error
 * callbacks both go through one PermissionCancelCallback, so loadFeed can also be called again to
 * reload.
 */
package app.tallalin.com.activity;

import com.android.volley.Request;
import app.tallalin.com.R;

import network.CallbackAdapter;

import layout.ContainerMainBinding;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import callback.PermissionCancelCallback;

import feed.MilestoneClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.tallalin.com.app.ui.HeaderBar;

import com.android.volley.toolbox.StringRequest;

import com.wang.avi.AVLoadingIndicatorView;

import base.BaseActivity;

public class Milestone extends BaseActivity {

    public ContainerMainBinding binding;
    /**
     * Width 0 with weight 1 lets cells in a row split its width equally; one instance is built in
     * onCreate and kept in this field.
     */
    public TableRow.LayoutParams rowParams;
    /**
     * Read from the "_fid" extra; it is 0 when the extra is missing and is then sent as fid=0.
     */
    public int feedId;
    public String milestoneText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing if one of them is missing
        View root = getLayoutInflater().inflate(R.layout.milestone, null, false);
        // missingId is reassigned before each lookup and becomes the exception message if that
        // lookup returns null.
        int missingId = 2131361946;
        Button firstButton = root.findViewById(R.id.releaseButton);
        if (firstButton != null) {
            missingId = 2131361963;
            Button secondButton = root.findViewById(R.id.takeBackButton);
            if (secondButton != null) {
                missingId = 2131362208;
                HeaderBar headerBar = root.findViewById(R.id.header_bar);
                if (headerBar != null) {
                    missingId = 2131362234;
                    ImageView imageView = root.findViewById(R.id.milestoneImage);
                    if (imageView != null) {
                        missingId = 2131362436;
                        AVLoadingIndicatorView loadingView = root.findViewById(R.id.loadingIndicator);
                        if (loadingView != null) {
                            missingId = 2131362548;
                            TableLayout tableLayout = root.findViewById(R.id.table);
                            if (tableLayout != null) {
                                missingId = 2131362637;
                                TextView firstText = root.findViewById(R.id.milestoneText1);
                                if (firstText != null) {
                                    missingId = 2131362648;
                                    TextView secondText = root.findViewById(R.id.milestoneText2);
                                    if (secondText != null) {
                                        missingId = 2131362649;
                                        TextView thirdText = root.findViewById(R.id.milestoneText3);
                                        if (thirdText != null) {
                                            missingId = 2131362684;
                                            TextView fourthText = root.findViewById(R.id.milestoneText4);
                                            if (fourthText != null) {
                                                LinearLayout rootLayout = (LinearLayout) root;
                                                binding = new ContainerMainBinding(rootLayout, firstButton, secondButton,
                                                        headerBar, imageView, loadingView, tableLayout, firstText,
                                                        secondText, thirdText, fourthText, 1);
                                                setContentView(rootLayout);

                                                // Must be set before loadFeed runs, because loadFeed
                                                // puts it into the request URL.
                                                feedId = getIntent().getIntExtra("_fid", 0);

                                                rowParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                                                // Called before the button listeners are attached,
                                                // so the request is already queued by the time
                                                // either button can be tapped.
                                                loadFeed();

                                                ((Button) binding.addButton).setOnClickListener(new MilestoneClickListener(this, 0));

                                                ((Button) binding.backButton).setOnClickListener(new MilestoneClickListener(this, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    /**
     * Resets the screen to its loading state and sends the request. removeAllViews drops rows from
     * any earlier load, so a repeated call doesn't stack duplicate rows.
     */
    public final void loadFeed() {

        ((AVLoadingIndicatorView) binding.loadingIndicator).setVisibility(View.VISIBLE);
        ((TableLayout) binding.table).removeAllViews();

        //Create URL
        String requestUrl = "https://rentals.example/v1/feed/advance_view.php" +
                AppPreferences.getInstance(Milestone.this).getQueryParams() +
                "&fid=" + String.valueOf(feedId);

        // In Volley's StringRequest the third argument is the response listener and the fourth the
        // error listener. Adapter 2 therefore gets the response body and adapter 3 the error, and
        // both share the handler built with 11.
        PermissionCancelCallback handler = new PermissionCancelCallback(this, 11);

        //Request Made to server here
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                requestUrl,
                new CallbackAdapter(handler, 2),
                new CallbackAdapter(handler, 3));
        // Nothing in this method hides the indicator again; that is left to the callbacks.
        RequestManager.getInstance(this).add(jsonObjReq);

    }
}
