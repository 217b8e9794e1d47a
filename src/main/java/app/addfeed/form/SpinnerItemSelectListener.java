/*
 * Copies the label of the chosen spinner item into RoomDetailsFragment: action 0 sets restriction,
 * and any other action sets floorLevel. The spinner's adapter must hold FilterOption items or the
 * cast fails. onNothingSelected does nothing, so the last stored label stays.
 */
package app.addfeed.form;

import android.view.View;
import android.widget.AdapterView;

import model.FilterOption;

public final class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final RoomDetailsFragment owner;

    public SpinnerItemSelectListener(RoomDetailsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case 0:
                // position indexes the adapter, so the value stored is the label shown, not the
                // FilterOption id.
                owner.restriction = ((FilterOption) parent.getItemAtPosition(position)).label;
                break;
            default:
                owner.floorLevel = ((FilterOption) parent.getItemAtPosition(position)).label;
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
