/*
 * Handles clicks on the refer-join screen, with one listener instance per control chosen by the
 * kind passed in. Kinds 0 and 1 both leave the screen: when the activity was opened with source
 * "login" they start ContainerMain and finish the whole task affinity, otherwise they only finish.
 * Any other kind validates the refer field, shows the progress dialog and queues a JSON request
 * carrying the stored mobile and hash plus the trimmed code, whose outcome goes to a
 * SharedResponseListener built with mode 15.
 */
package refer.ui;

import network.CallbackAdapter;
import network.JsonRequest;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;
import app.tallalin.com.activity.ContainerMain;
import app.tallalin.com.activity.refer.ReferJoin;

import java.util.HashMap;

import callback.SharedResponseListener;

public final class ReferJoinClickListener implements View.OnClickListener {
    public final int kind;
    public final ReferJoin activity;

    public ReferJoinClickListener(ReferJoin activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        ReferJoin ctx = this.activity;
        switch (kind) {
            case 0: {
                // source must be non-null here, since equals is called on it; finishAffinity also
                // closes the activities beneath this one in the same task.
                if (ctx.source.equals("login")) {
                    ctx.startActivity(new Intent(ctx, ContainerMain.class));
                    ctx.finishAffinity();
                } else {
                    ctx.finish();
                }
                break;
            }
            case 1: {
                if (ctx.source.equals("login")) {
                    ctx.startActivity(new Intent(ctx, ContainerMain.class));
                    ctx.finishAffinity();
                } else {
                    ctx.finish();
                }
                break;
            }
            default: {
                // The text is trimmed before the check, so whitespace-only input counts as empty
                // and only sets a field error; nothing is sent.
                if (((EditText) ctx.binding.referInput).getText().toString().trim().isEmpty()) {
                    ((EditText) ctx.binding.referInput).setError("Refer is Empty!");
                } else {
                    ((EditText) ctx.binding.referInput).setError(null);

                    String refer_code = ((EditText) ctx.binding.referInput).getText().toString().trim();

                    // This method never dismisses the dialog, so closing it rests with whatever
                    // handles the response.
                    ctx.progressDialog.show();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("mobile", AppPreferences.getInstance(ctx).getMobile());
                    map.put("hash", AppPreferences.getInstance(ctx).getHash());
                    map.put("refer", refer_code);
                    // Both adapters wrap the same listener, tagged 0 and 1, so one listener object
                    // receives either outcome of the request.
                    SharedResponseListener listener = new SharedResponseListener(ctx, 15);
                    JsonRequest jsonObjReq = new JsonRequest(
                            "https://listings.example/v1/user/refer_join.php",
                            new CallbackAdapter(listener, 0), new CallbackAdapter(listener, 1), map);
                    RequestManager.getInstance(ctx).addToRequestQueue(jsonObjReq);
                }
                break;
            }
        }
    }
}
