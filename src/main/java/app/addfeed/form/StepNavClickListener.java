/*
 * Handles the room step's buttons. Action 0 returns the pager to page 0. Any other action reads
 * the floor size and the three picker counts, requires a property type, stores the step's values
 * as strings in the host's formData and then moves to page 2.
 */
package app.addfeed.form;

import android.widget.Toast;
import app.tallalin.com.R;

import android.view.View;

import feedback.FeedbackMessage;

public final class StepNavClickListener implements View.OnClickListener {
    public final int action;
    public final RoomDetailsFragment owner;

    public StepNavClickListener(RoomDetailsFragment owner, int action){
        this.action = action;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.host.binding.viewPager.setCurrentItem(0);
                break;
            default:
                // The floor size is stored trimmed and unchecked, so it may be empty.
                String flr_size = owner.binding.floorSizeInput.getText().toString().trim();
                int rmQtt = owner.binding.roomPicker.getValue();
                int bathQtt = owner.binding.bathroomPicker.getValue();
                int balconyQtt = owner.binding.balconyPicker.getValue();
                // The property type is the only required value; when it is missing, typeError is
                // shown and the pager stays on this page.
                if (owner.propertyType == null || owner.propertyType.isEmpty()) {
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "Select Property Type").show();
                    owner.binding.typeError.setVisibility(View.VISIBLE);
                } else  {
                    owner.host.formData.put("rm_type", owner.propertyType);
                    // Counts become strings, so a room picker at 3 stores "3".
                    owner.host.formData.put("rm_total", String.valueOf(rmQtt));
                    owner.host.formData.put("bathroom", String.valueOf(bathQtt));
                    owner.host.formData.put("balcony", String.valueOf(balconyQtt));
                    // floorLevel and restriction are put in as they are, so they are null if their
                    // spinner never reported a selection.
                    owner.host.formData.put("flr_level", owner.floorLevel);
                    owner.host.formData.put("flr_size", flr_size);
                    owner.host.formData.put("restriction", owner.restriction);
                    owner.host.binding.viewPager.setCurrentItem(2);
                }
                break;
        }
    }
}
