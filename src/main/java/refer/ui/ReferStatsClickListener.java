/*
 * Handles clicks on the refer stats screen, choosing the action by kind. Kind 0 opens ReferJoin
 * with source "stats", which makes that screen simply finish instead of restarting the main
 * container. Kind 1 validates the refer ID field and sends the code with the stored mobile and
 * hash, and the reply goes to a ReferStatsResponseListener in mode 1. Kind 2 copies referCode and
 * any other kind shares inviteText; both fields are filled by the mode 0 stats response.
 */
package refer.ui;

import network.CallbackAdapter;
import network.JsonRequest;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;
import app.tallalin.com.activity.refer.ReferJoin;
import app.tallalin.com.activity.refer.ReferStats;

import java.util.HashMap;

import util.FeedUtils;

public final class ReferStatsClickListener implements View.OnClickListener {
    public final int kind;
    public final ReferStats activity;

    public ReferStatsClickListener(ReferStats activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ReferStats ctx = this.activity;
        switch (kind) {
            case 0: {
                Intent i = new Intent(ctx, ReferJoin.class);
                i.putExtra("source", "stats");
                ctx.startActivity(i);
                break;
            }
            case 1: {
                // Trimmed-empty input only sets a field error; no dialog is shown and no request
                // is queued.
                if (((EditText) ctx.binding.referIdInput).getText().toString().trim().isEmpty()) {
                    ((EditText) ctx.binding.referIdInput).setError("Refer ID Empty!");
                } else {
                    ((EditText) ctx.binding.referIdInput).setError(null);

                    String refer_code = ((EditText) ctx.binding.referIdInput).getText().toString().trim();

                    // ReferStatsResponseListener in mode 1 dismisses this dialog on a parsed
                    // reply, a JSON failure or a network error.
                    ctx.progressDialog.show();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", AppPreferences.getInstance(ctx).getMobile());
                    map.put("hash", AppPreferences.getInstance(ctx).getHash());
                    map.put("code", refer_code);
                    ReferStatsResponseListener listener = new ReferStatsResponseListener(ctx, 1);
                    JsonRequest jsonObjReq = new JsonRequest(
                            "https://listings.example/v1/user/refer_create.php",
                            new CallbackAdapter(listener, 0), new CallbackAdapter(listener, 1), map);
                    RequestManager.getInstance(ctx).addToRequestQueue(jsonObjReq);
                }
                break;
            }
            case 2: {
                FeedUtils.copyToClipboard(ctx,
                        "refer_code",
                        ctx.referCode);
                break;
            }
            default: {
                // createChooser lets the user pick any app that accepts plain text, offering the
                // invite text from the last stats response.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, ctx.inviteText);
                ctx.startActivity(Intent.createChooser(i, "Invite friends via"));
                break;
            }
        }
    }
}
