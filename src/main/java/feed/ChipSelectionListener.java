/*
 * Reacts to a chip group's checked-state change by reading the text of the checked chip, storing
 * it as the transaction type on the Transactions activity and reloading its list.
 */
package feed;

import android.view.View;
import app.tallalin.com.activity.Transactions;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public final class ChipSelectionListener implements ChipGroup.OnCheckedStateChangeListener {
    public final Transactions transactions;

    public ChipSelectionListener(Transactions transactions) {
        this.transactions = transactions;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        String selected = null;
        if (!list.isEmpty()) {
            // When several ids are checked, the text of the last usable one in the list is kept.
            for (Object obj : list) {
                int id = (Integer) obj;
                // Such ids are skipped; they would not find a chip.
                if (id != View.NO_ID) {
                    selected = ((Chip) transactions.findViewById(id)).getText().toString();
                }
            }
        }
        // Nothing reloads when no chip is checked or the chip has no text, so the previous filter
        // stays in effect.
        if (selected == null || selected.isEmpty()) return;

        transactions.transactionType = selected;
        transactions.loadTransactions();
    }
}
