/*
 * Receives results of refer requests for the ReferStats screen, with mode selecting which request
 * is handled. Mode 0 handles the stats load: it stores the refer code and invite text on the
 * activity, sets the join total, toggles the join, create-refer and promo cards from flags in the
 * reply, and appends listed users to items before attaching the adapter. Any other mode handles
 * creating a refer code: on success it hides the create card, calls loadStats and shows a
 * MessageDialog, on a server error it shows the server message, and in every callback it dismisses
 * the progress dialog. In mode 0, JSON and network failures are silent.
 */
package refer.ui;

import dialogs.MessageDialog;
import model.ReferUserItem;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.activity.refer.ReferStats;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.android.material.card.MaterialCardView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import layout.ContainerMainBinding;
import listener.ResponseErrorListener;

public final class ReferStatsResponseListener implements ResponseErrorListener {
    public final int mode;
    public final ReferStats activity;

    public ReferStatsResponseListener(ReferStats activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 reports nothing on a parse failure; other modes close the progress dialog so it does
     * not stay up, then show a short toast.
     */
    @Override
    public final void onJsonError(JSONException e) {
        switch (mode) {
            case 0: {
                // JSON error
                break;
            }
            default: {
                ReferStats ctx = this.activity;
                ctx.progressDialog.dismiss();

                Toast.makeText(ctx, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        int mode = this.mode;
        ReferStats ctx = this.activity;
        switch (mode) {
            case 0: {
                try {
                    // When error is true the reply is ignored and the screen keeps its earlier
                    // content; a missing key throws and is caught below, leaving any fields
                    // already set in place.
                    boolean error = response.getBoolean("error");
                    if (!error) {
                        //set information
                        ((TextView) ctx.binding.totalJoinText).setText(response.getString("total_join"));
                        ctx.referCode = response.getString("refer_code");
                        ctx.inviteText = response.getString("invite_text");

                        //if the user is joined
                        boolean is_joined = response.getBoolean("joined");
                        // The join card is set both ways, so a repeated load also restores it when
                        // joined turns false.
                        if (is_joined) {
                            ((CardView) ctx.binding.joinCard).setVisibility(View.GONE);
                        } else {
                            ((CardView) ctx.binding.joinCard).setVisibility(View.VISIBLE);
                        }

                        //if the user is created refer
                        boolean refer_init = response.getBoolean("refer_inited");
                        // A refer code of "ab12" appears on the card as "AB12"; after this branch
                        // exactly one of the create card and promo card is visible.
                        if (refer_init) {
                            ((CardView) ctx.binding.createReferCard).setVisibility(View.GONE);
                            ((MaterialCardView) ((ContainerMainBinding) ctx.binding.promoCard).cardView).setVisibility(View.VISIBLE);

                            // referCode must already be set above, as it is uppercased for the
                            // promo code text.
                            JSONObject promo = response.getJSONObject("referPromoCard");
                            ((TextView) ((ContainerMainBinding) ctx.binding.promoCard).codeText).setText(ctx.referCode.toUpperCase());
                            ((TextView) ((ContainerMainBinding) ctx.binding.promoCard).badgeText).setText(promo.getString("badge"));
                            ((TextView) ((ContainerMainBinding) ctx.binding.promoCard).heroText).setText(promo.getString("hero"));
                            ((TextView) ((ContainerMainBinding) ctx.binding.promoCard).subText).setText(promo.getString("sub"));
                        } else {
                            ((MaterialCardView) ((ContainerMainBinding) ctx.binding.promoCard).cardView).setVisibility(View.GONE);
                            ((CardView) ctx.binding.createReferCard).setVisibility(View.VISIBLE);
                        }

                        //if found any record
                        boolean is_found = response.getBoolean("found");
                        // When found is false nothing here changes, so emptyText, referList and
                        // items keep their current state.
                        if (is_found) {
                            ((TextView) ctx.binding.emptyText).setVisibility(View.GONE);

                            JSONArray array = response.getJSONArray("data");
                            // Each row is appended to items without clearing it first, mapping
                            // username, earn and joined to title, subtitle and detail.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                ReferUserItem item = new ReferUserItem();
                                item.title = object.getString("username");
                                item.subtitle = object.getString("earn");
                                item.detail = object.getString("joined");
                                ctx.items.add(item);
                            }
                            // The adapter's inflater is pointed at items before the adapter is
                            // attached, so the list shows the rows just added.
                            ctx.adapter.inflater = ctx.items;
                            ((RecyclerView) ctx.binding.referList).setAdapter(ctx.adapter);
                            ((RecyclerView) ctx.binding.referList).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; in mode 0 the user sees no message.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    boolean error = response.getBoolean("error");
                    if (!error) {
                        ((CardView) ctx.binding.createReferCard).setVisibility(View.GONE);
                        ctx.loadStats();

                        new MessageDialog(activity,
                                response.getString("message"),
                                true, 1, null
                        );
                    } else {
                        // The server message is shown in an error dialog whose title is set to a
                        // single space.
                        String message = response.getString("message");
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE);
                        sweetAlertDialog.setTitleText(" ");
                        sweetAlertDialog.setContentText(message);
                        sweetAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placed after the try so the dialog closes whether the reply parsed or threw.
                ctx.progressDialog.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onVolleyError(VolleyError error) {
        // Mode 0 ignores network failures; other modes append the error's string form to the toast
        // text.
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                ReferStats ctx = this.activity;
                ctx.progressDialog.dismiss();

                Toast.makeText(ctx, "Something Went Wrong!" + error, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
