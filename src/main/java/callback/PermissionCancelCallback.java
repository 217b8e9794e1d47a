/*
 * One callback class is shared by several screens: the constructor takes the host screen and a
 * code, and each listener method switches on the code, casts the host and updates it. Replies
 * arrive through onJsonResponse. onJsonError and onVolleyError turn failures into the code's
 * failure path: for codes 9 and 11 they feed a made-up object with error true and a message back
 * through onJsonResponse, and for the other codes they call the failure handling directly. Codes
 * 12 to 14 share listParts, whose fixed element order showRows relies on. onPermissionResult acts
 * only for codes 18 and 19.
 */
package callback;

import android.content.Intent;
import android.widget.Toast;

import app.tallalin.com.activity.ContainerMain;
import app.tallalin.com.activity.GoogleLoginActivity;
import app.tallalin.com.activity.refer.ReferJoin;
import app.thumbnail.AppPreferences;

import com.android.volley.VolleyError;

import app.permission.PermissionRequester;
import app.permission.PermissionResultListener;

import listener.ResponseErrorListener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.tallalin.com.activity.Notification;
import app.tallalin.com.activity.Purchase;
import app.tallalin.com.activity.Transactions;

import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;

import app.tallalin.com.R;
import app.tallalin.com.activity.FeedDetails;
import app.tallalin.com.activity.Milestone;

import feed.FeedSuccessRunnable;
import feed.PhoneClickListener;
import app.tallalin.com.activity.AddNewFeed;
import dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.Map;

import layout.ContainerMainBinding;

import model.DetailsModel;

import model.BoldRowModel;
import model.ProfileModel;
import model.StatusModel;

import org.json.JSONArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler of the screen that builds it, told apart by the code.
 * 8: AddNewFeed's video upload reply. 9: FeedDetails' details reply; 11: Milestone's advance_view reply.
 * 10: GoogleLoginActivity's go_login reply.
 * 12, 13, 14: the lists of Notification (notify), Purchase (purchase) and Transactions (trans).
 */
public final class PermissionCancelCallback implements ResponseErrorListener, PermissionResultListener {
    /**
     * The host's class must match the code, because every branch casts it without checking.
     */
    public final Object host;
    public final int code;

    public PermissionCancelCallback(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (this.code) {
            case 8:
                // A missing error flag counts as failure, because the default is true; on success,
                // the success runnable is posted to the host's UI thread.
                if (!response.optBoolean("error", true)) {
                    ((AddNewFeed) this.host).runOnUiThread(new FeedSuccessRunnable(this, 0));
                } else {
                    // The state "failed" marks an upload refused by the server, as opposed to
                    // "exception" and "error" further down.
                    this.uploadFailed("failed", response.optString("message"));
                }
                break;
            case 9:
                this.showDetails(response);
                break;
            case 11:
                this.showMilestone(response);
                break;
            case 10: {
                // The session is stored, then a new user is offered a referral code first.
                GoogleLoginActivity login = (GoogleLoginActivity) this.host;
                try {
                    // getBoolean throws when "error" is missing or is not a boolean, which sends
                    // control to onJsonError and its generic login message.
                    if (response.getBoolean("error")) {
                        this.loginFailed(response.getString("message"));
                        break;
                    }
                    // Sets up AppPreferences' static preferences before the edit below uses them.
                    AppPreferences.getInstance(login);
                    // mobile and hash are required, since getString throws when either is absent;
                    // support_number and ads_webview fall back to "" through optString.
                    // AppPreferences.getQueryParams later builds the session query from the stored
                    // mobile and hash.
                    AppPreferences.preferences.edit()
                            .putString("mobile", response.getString("mobile"))
                            .putString("hash", response.getString("hash"))
                            .putString("support_number", response.optString("support_number"))
                            .putString("ads_webview", response.optString("ads_webview"))
                            .putBoolean("branding01", true).apply();
                    // new_user defaults to false, so a reply without it goes straight to
                    // ContainerMain.
                    Intent next = response.optBoolean("new_user")
                            ? new Intent(login, ReferJoin.class).putExtra("source", "login")
                            : new Intent(login, ContainerMain.class);
                    login.startActivity(next);
                    // finishAffinity also closes the screens below login in the same task, so Back
                    // does not return to the login screen.
                    login.finishAffinity();
                } catch (JSONException e) {
                    this.onJsonError(e);
                }
                break;
            }
            case 12:
            case 13:
            case 14: {
                // Rows are appended to the host's own list, the same list that showRows then hands
                // to the adapter.
                ArrayList rows = (ArrayList) this.listParts()[1];
                // The array key follows the code: 12 notifications, 13 purchases, 14 transactions.
                // When the array is missing, no rows are added.
                JSONArray list = response.optJSONArray(this.code == 12 ? "notifications" : this.code == 13 ? "purchases" : "transactions");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject o = list.optJSONObject(i);
                    // For transactions, a missing amount becomes null and a missing status becomes
                    // 1.
                    rows.add(this.code == 12 ? new BoldRowModel(o.optString("title"), o.optString("message"), o.optBoolean("read"))
                            : this.code == 13 ? new ProfileModel(o.optInt("id"), o.optString("title"), o.optString("location"), o.optString("thumbnail"), o.optString("kind")).from(o)
                            : new StatusModel(o.optString("title"), o.optString("time"), o.optString("amount", null), o.optInt("status", 1)));
                }
                // Here error defaults to false; a reply flagged as an error still shows any rows
                // it added, and its message replaces the empty text.
                this.showRows(response.optBoolean("error") ? response.optString("message") : null);
                break;
            }
        }
    }

    /** Codes 12-14: the screen's adapter, rows, list view and empty text. */
    private Object[] listParts() {
        // The order is fixed as adapter, rows, list view, empty text, and both showRows and the
        // list branch index into it by position.
        if (this.code == 12) {
            Notification s = (Notification) this.host;
            return new Object[]{s.adapter, s.notifications, s.binding.recyclerView, s.binding.emptyText};
        }
        if (this.code == 13) {
            Purchase s = (Purchase) this.host;
            return new Object[]{s.adapter, s.items, s.binding.recycler, s.binding.emptyText};
        }
        Transactions s = (Transactions) this.host;
        // Transactions' binding is positional: f is the list view and g the empty text.
        return new Object[]{s.adapter, s.items, s.binding.f, s.binding.g};
    }

    /** Codes 12-14: the rows into the list; with none, the empty text (or the message given). */
    private void showRows(String message) {
        Object[] parts = this.listParts();
        ArrayList rows = (ArrayList) parts[1];
        ((MultiTypeAdapter) parts[0]).setItems(rows);
        ((RecyclerView) parts[2]).setAdapter((MultiTypeAdapter) parts[0]);
        TextView empty = (TextView) parts[3];
        // The empty text shows only when the list holds no rows at all.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // A null or empty message keeps the empty text the layout already has.
        if (message != null && !message.isEmpty()) empty.setText(message);
    }

    /** Code 9: FeedDetails' details: the sections, the destination, the advance text and page; the contact once unlocked. */
    private void showDetails(JSONObject r) {
        FeedDetails details = (FeedDetails) this.host;
        // A missing error flag counts as failure; on failure a toast appears and the screen is
        // left as it was.
        if (r.optBoolean("error", true)) {
            Toast.makeText(details, r.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        details.feedTitle = r.optString("title");
        details.feedInfo = r.optString("credits");
        // Missing coordinates fall back to 0.
        details.destinationLat = r.optDouble("lat", 0);
        details.destinationLon = r.optDouble("lon", 0);
        // page defaults to 2. Page 1 gets the milestones label and any other page the pay-advance
        // label, and the button is enabled only below page 2: with page 1 it can be pressed, with
        // page 2 it cannot.
        details.currentPage = r.optInt("page", 2);
        JSONArray sections = r.optJSONArray("details");
        for (int i = 0; sections != null && i < sections.length(); i++) {
            JSONObject section = sections.optJSONObject(i);
            details.feedItems.add(new DetailsModel(section.optString("title"), section.optJSONObject("items")));
        }
        details.feedAdapter.setItems(details.feedItems);
        details.binding.recyclerView.setAdapter(details.feedAdapter);
        details.binding.btnFeedback.setText(details.currentPage == 1 ? R.string.milestones : R.string.pay_advance);
        details.binding.btnFeedback.setEnabled(details.currentPage < 2);
        // "::LOCKED" is the fallback for an absent phone; only a real number wires the call button
        // (mode 0) and the chat button (mode 1).
        String phone = r.optString("phone", "::LOCKED");
        if (!phone.equals("::LOCKED")) {
            details.binding.btnCall.setOnClickListener(new PhoneClickListener(this, phone, 0));
            details.binding.btnChat.setOnClickListener(new PhoneClickListener(this, phone, 1));
        } else if (details.rewardedAd == null) {
            FeedDetails.loadRewardedAd(details);
        }
    }

    /** Code 11: Milestone's advance: title, amount, state, its steps as rows; release and take back while it is held. */
    private void showMilestone(JSONObject r) {
        Milestone milestone = (Milestone) this.host;
        ContainerMainBinding b = milestone.binding;
        ((View) b.loadingIndicator).setVisibility(View.GONE);
        // The release and take-back buttons appear only when held is true.
        int buttons = r.optBoolean("held") ? View.VISIBLE : View.GONE;
        ((View) b.addButton).setVisibility(buttons);
        ((View) b.backButton).setVisibility(buttons);
        ((TextView) b.messageText).setText(r.optString("message"));
        // The spinner, buttons and message are updated before this check, so a failed reply still
        // hides the loading indicator.
        if (r.optBoolean("error", true)) {
            return;
        }
        milestone.milestoneText = r.optString("title");
        ((TextView) b.titleText).setText(milestone.milestoneText);
        ((TextView) b.amountText).setText(r.optString("amount"));
        ((TextView) b.stateText).setText(r.optString("state"));
        JSONArray rows = r.optJSONArray("rows");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            // Each step becomes a table row with a label cell and a value cell, and all cells
            // share the host's rowParams.
            TableRow row = (TableRow) LayoutInflater.from(milestone).inflate(R.layout.table_row, null);
            for (String text : new String[]{rows.optJSONObject(i).optString("label"), rows.optJSONObject(i).optString("value")}) {
                TextView cell = new TextView(milestone);
                cell.setText(text);
                cell.setLayoutParams(milestone.rowParams);
                row.addView(cell);
            }
            ((TableLayout) b.table).addView(row);
        }
    }

    @Override
    public void onJsonError(JSONException e) {
        switch (this.code) {
            case 8:
                // Upload failures set the state "exception" here or "error" below, with the
                // prefixed message shown in the dialog.
                this.uploadFailed("exception", "Exception: " + e.getMessage());
                break;
            case 9:
            case 11:
                // The error object reuses onJsonResponse, so the usual failure display runs: a
                // toast for 9, the message text for 11.
                this.onJsonResponse(new JSONObject(Map.of("error", true, "message", "Unexpected reply from the server")));
                break;
            case 12:
            case 13:
            case 14:
                // List screens keep any rows they already hold and show the message as the empty
                // text.
                this.showRows("Unexpected reply from the server");
                break;
            case 10:
                this.loginFailed("Something went wrong, try again");
                break;
        }
    }

    @Override
    public void onVolleyError(VolleyError error) {
        switch (this.code) {
            case 8:
                this.uploadFailed("error", "Error: " + error.getMessage());
                break;
            case 9:
            case 11:
                this.onJsonResponse(new JSONObject(Map.of("error", true, "message", "No internet connection")));
                break;
            case 10:
                this.loginFailed("Network error, try again");
                break;
            case 12:
            case 13:
            case 14:
                this.showRows("No internet connection");
                break;
        }
    }

    /** Code 8: the upload state and the message dialog. */
    private void uploadFailed(String state, String message) {
        AddNewFeed feed = (AddNewFeed) this.host;
        // The upload's outcome state is set on the form's view model before the dialog opens.
        feed.viewModel.setState(state);
        new MessageDialog(feed, message, true, 2, null);
    }

    /** Code 10: the sign-in button comes back with the message. */
    private void loginFailed(String message) {
        GoogleLoginActivity login = (GoogleLoginActivity) this.host;
        // Turning loading off brings back the sign-in button so the user can try again.
        login.showLoading(false);
        Toast.makeText(login, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        switch (this.code) {
            // Results for any other code are ignored.
            case 18:
            case 19: {
                // The location filter's distance button (19), the post form's map pick (18): granting leads to the app's settings page.
                androidx.fragment.app.Fragment filter = (androidx.fragment.app.Fragment) this.host;
                // A refusal does nothing further; only a grant opens the app's settings page.
                if (granted) {
                    PermissionRequester.openAppSettings(filter.getContext());
                }
                break;
            }
        }
    }
}
