/*
 * Routes a tap on one account-menu entry to its screen or action on the held AccountFragment; the
 * entry is the index fixed at construction. Indices 0, 1, 2 and 5 start Support, Purchase,
 * Transactions and MoreSetting. Indices 3 and 4 open in-app web pages through NetworkUtils, and 6
 * copies the fragment's referral code. Every other index opens ReferStats.
 */
package app.feed.detail;

import android.content.Intent;
import android.view.View;

import app.tallalin.com.activity.MoreSetting;
import app.tallalin.com.activity.Purchase;
import app.tallalin.com.activity.Support;
import app.tallalin.com.activity.Transactions;
import app.tallalin.com.activity.refer.ReferStats;

import util.NetworkUtils;

import util.FeedUtils;
import home.AccountFragment;

public final class AccountMenuClickListener implements View.OnClickListener {
    public final int index;
    public final AccountFragment accountFragment;

    public AccountMenuClickListener(AccountFragment accountFragment, int i) {
        this.index = i;
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AccountFragment fragment = this.accountFragment;
        // Any index outside 0 to 6, negatives included, falls through to the default branch and
        // opens ReferStats, so a new menu row needs its own case here.
        switch (i) {
            case 0:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), Support.class));
                return;
            case 1:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), Purchase.class));
                return;
            case 2:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), Transactions.class));
                return;
            case 3:
                // The last argument is false for withdraw and true for deposit; what it changes is
                // decided inside NetworkUtils.openWebPage.
                NetworkUtils.openWebPage(fragment.getContext(), "Withdraw", "https://rentals.example/web/withdraw", false);
                return;
            case 4:
                NetworkUtils.openWebPage(fragment.getContext(), "Deposit", "https://rentals.example/web/deposit", true);
                return;
            case 5:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), MoreSetting.class));
                return;
            case 6:
                // Copies whatever referCode holds at tap time, under the clipboard label
                // "refer_code".
                FeedUtils.copyToClipboard(fragment.getContext(), "refer_code", fragment.referCode);
                return;
            default:
                fragment.getClass();
                fragment.startActivity(new Intent(fragment.getActivity(), ReferStats.class));
                return;
        }
    }
}
