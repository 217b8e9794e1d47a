/*
 * Dismisses a bottom sheet dialog when a view is clicked. Mode 0 and every other mode do the same
 * thing, so the index only tells instances apart.
 */
package app.addfeed.form;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog, int index) {
        this.mode = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int index = this.mode;
        BottomSheetDialog hoursDialog = this.dialog;
        switch(index) {
            case 0: {
                hoursDialog.dismiss();
                return;
            }
            default: {
                hoursDialog.dismiss();
            }
        }
    }
}
