/*
 * Handles main-screen buttons by kind: adding a tolet post (or, on low balance, a dialog offering
 * to add balance), opening notifications, or opening the deposit web page.
 */
package feed;

import android.content.Intent;
import android.view.View;

import dialogs.MessageDialog;

import app.tallalin.com.activity.AddNewFeed;
import app.tallalin.com.activity.ContainerMain;
import app.tallalin.com.activity.Notification;

import util.NetworkUtils;

public final class HomeClickListener implements View.OnClickListener {

    public final ContainerMain home;
    public final int kind;

    public HomeClickListener(ContainerMain home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // "low_balance" blocks posting; the dialog's Add Balance button reuses this class
                // with kind 2, which lands in the default deposit branch.
                if (home.toletCharge.equals("low_balance")) {
                    new MessageDialog(home, home.toletChargeAmount + " Needed for Adding a New Tolet Post. Please add enough balance then try again.", true, 2, null).addButton("Add Balance", false, new HomeClickListener(home, 2));
                } else {
                    // The charge status and amount are passed on as extras for AddNewFeed.
                    home.startActivity(new Intent(home, AddNewFeed.class).putExtra("tolet_charge", home.toletCharge).putExtra("tolet_charge_amount", home.toletChargeAmount));
                }
                return;

            case 1:
                home.startActivity(new Intent(home, Notification.class));
                // The badge is reset to 0 once notifications are opened.
                home.showBadge(0);
                return;
            default:
                NetworkUtils.openWebPage(home, "Deposit", "https://listings.example/web/deposit", true);
        }

    }
}
