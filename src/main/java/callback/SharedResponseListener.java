/*
 * Sends a request's reply or failure to the screen passed as host, choosing the behaviour by code.
 * Only code 15 acts, so for any other code every callback does nothing. A JSON parse failure goes
 * through onJsonError into onVolleyError(null), so both failure paths end the same way: the
 * progress dialog closes and a short generic toast appears.
 */
package callback;

import android.widget.Toast;

import dialogs.MessageDialog;

import app.tallalin.com.activity.refer.ReferJoin;

import com.android.volley.VolleyError;

import listener.ResponseErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import refer.ui.ReferJoinClickListener;

/**
 * The handler of the screen that builds it, told apart by the code.
 * 15: ReferJoin's refer_join reply: on success the message, whose button leaves the screen as
 * its skip button does; else the server's message.
 */
public final class SharedResponseListener implements ResponseErrorListener {
    public final Object host;
    public final int code;

    public SharedResponseListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        switch (this.code) {
            case 15: {
                ReferJoin ctx = (ReferJoin) this.host;
                // The dialog is dismissed before parsing, so the spinner closes even when a field
                // is missing and the catch takes over.
                ctx.progressDialog.dismiss();
                try {
                    boolean error = response.getBoolean("error");
                    // The error flag is also passed as cancelable. An error gives a cancelable
                    // type 2 dialog with no listener. Success gives a non-cancelable type 1 dialog
                    // that calls ReferJoinClickListener (code 0).
                    new MessageDialog(ctx, response.getString("message"), error, error ? 2 : 1,
                            error ? null : new ReferJoinClickListener(ctx, 0));
                } catch (JSONException e) {
                    this.onJsonError(e);
                }
                break;
            }
        }
    }

    @Override
    public void onJsonError(JSONException e) {
        // Passing null is harmless because onVolleyError never reads its argument.
        this.onVolleyError(null);
    }

    @Override
    public void onVolleyError(VolleyError error) {
        switch (this.code) {
            case 15: {
                ReferJoin ctx = (ReferJoin) this.host;
                ctx.progressDialog.dismiss();
                Toast.makeText(ctx, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
