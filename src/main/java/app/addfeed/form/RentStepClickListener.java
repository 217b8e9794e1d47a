/*
 * Handles the rent step's buttons. Action 0 checks the rent and advance inputs and, when they
 * pass, stores them with the chosen period in the host's formData and moves the pager to page 3.
 * Any other action goes back to page 1.
 */
package app.addfeed.form;

import android.widget.Toast;
import app.tallalin.com.R;

import android.view.View;
import android.widget.EditText;

import feedback.FeedbackMessage;

public final class RentStepClickListener implements View.OnClickListener {
    public final int action;
    public final RentDetailsFragment owner;

    public RentStepClickListener(RentDetailsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Both values are read as trimmed text and stored as strings, with no parsing to
                // numbers.
                String rentValue = ((EditText) owner.binding.rentInput).getText().toString().trim();
                String advancePrice = ((EditText) owner.binding.advanceInput).getText().toString().trim();

                // The length checks run first, so an over-long value is flagged even when the
                // other field is empty; 11 or more characters are refused and 10 pass.
                if (rentValue.length() > 10){
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "Rent price is too high").show();
                    ((EditText) owner.binding.rentInput).setError("Rent price is too high");
                } else if (advancePrice.length() > 10){
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "Advance price is too high").show();
                    ((EditText) owner.binding.advanceInput).setError("Advance price is too high");
                } else if (rentValue.isEmpty() || rentValue.equals("0")) {
                    // Only the literal string "0" is refused for rent, so "00" passes; the advance
                    // may be "0" and only has to be non-empty.
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, owner.getString(R.string.rent_required)).show();
                    ((EditText) owner.binding.rentInput).setError(owner.getString(R.string.rent_required));
                } else if (advancePrice.isEmpty()) {
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, owner.getString(R.string.advance_required)).show();
                    ((EditText) owner.binding.advanceInput).setError(owner.getString(R.string.advance_required));
                } else {
                    owner.host.formData.put("rent_price", rentValue);
                    owner.host.formData.put("advance", advancePrice);
                    // rentPeriod is "Monthly" unless a period button was checked.
                    owner.host.formData.put("rent_period", owner.rentPeriod);
                    owner.host.binding.viewPager.setCurrentItem(3);
                }
                break;
            default:
                owner.host.binding.viewPager.setCurrentItem(1);
                break;
        }
    }
}
