/*
 * Dismisses the wrapped dialog on click; every kind, including values outside 0 to 3, ends in the
 * same dismiss, so kind does not change what happens.
 */
package feed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogDismissClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
                dialog.dismiss();
                return;
            case 2:
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();

        }
    }
}
