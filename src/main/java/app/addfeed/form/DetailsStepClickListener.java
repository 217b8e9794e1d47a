/*
 * Handles the clicks on the address step of the add-feed form, with the action code given at
 * construction choosing what a click does. Action 0 checks the district, area, contact,
 * description and map coordinate in that order and stops at the first gap. When every check
 * passes, it writes the values into the host activity's formData map and moves the view pager to
 * page 4. Action 1 moves the pager to page 2, and any other code starts a location permission
 * request through PermissionRequester.
 */
package app.addfeed.form;

import android.widget.Toast;
import app.tallalin.com.R;

import android.Manifest;
import android.view.View;

import feedback.FeedbackMessage;

import app.permission.PermissionCallback;

import callback.PermissionCancelCallback;

import app.permission.PermissionRequester;

public final class DetailsStepClickListener implements View.OnClickListener {
    /**
     * Fixed per instance and chooses the branch of onClick, so one class can serve several buttons
     * on the same fragment.
     */
    public final int action;
    public final AddFeedFragment owner;

    public DetailsStepClickListener(AddFeedFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Every field is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                String district = owner.binding.districtInput.getText().toString().trim();
                String area = owner.binding.areaInput.getText().toString().trim();
                String sctrVal = owner.binding.sectorInput.getText().toString().trim();
                String road = owner.binding.roadInput.getText().toString().trim();
                String house = owner.binding.houseInput.getText().toString().trim();
                String contact = owner.binding.contactInput.getText().toString().trim();
                String describe = owner.binding.describeInput.getText().toString().trim();
                // Hides the map warning first, so it shows again only if this click fails on the
                // coordinate check.
                owner.binding.mapRequired.setVisibility(View.GONE);

                // Only the first failing field gets an error mark and a message; the fields after
                // it are not looked at on this click.
                if (district.isEmpty()) {
                    owner.binding.districtInput.setError(owner.getString(R.string.district_required));
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_SHORT, R.style.FeedbackMessageError, owner.getString(R.string.district_required)).show();
                } else if (area.isEmpty()) {
                    owner.binding.areaInput.setError(owner.getString(R.string.area_required));
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_SHORT, R.style.FeedbackMessageError, owner.getString(R.string.area_required)).show();
                } else if (contact.isEmpty()) {
                    owner.binding.contactInput.setError(owner.getString(R.string.contact_required));
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, owner.getString(R.string.contact_required)).show();
                } else if (describe.isEmpty()) {
                    owner.binding.describeInput.setError(owner.getString(R.string.describe_required));
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, owner.getString(R.string.describe_required)).show();
                } else if (owner.coordinate == null) {
                    owner.binding.mapRequired.setVisibility(View.VISIBLE);
                    FeedbackMessage.make(owner.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, owner.getString(R.string.map_required)).show();
                } else {
                    // Join the optional house, road and sector parts into one address
                    StringBuilder addrBuilder = new StringBuilder();
                    // separator records whether a part has already been written, so the joiner
                    // goes only between parts and never before the first; for example, house "12"
                    // and sector "B" give "House: 12 ,Sector: B".
                    boolean separator = false;
                    if (!house.isEmpty()) {
                        addrBuilder.append("House: ").append(house);
                        separator = true;
                    }
                    if (!road.isEmpty()) {
                        addrBuilder.append(separator ? " ," : "");
                        addrBuilder.append("Road: ").append(road);
                        separator = true;
                    }
                    if (!sctrVal.isEmpty()) {
                        addrBuilder.append(separator ? " ," : "");
                        addrBuilder.append("Sector: ").append(sctrVal);
                    }
                    String address = addrBuilder.toString();
                    // When house, road and sector are all blank, the stored address is the literal
                    // "none" rather than an empty string.
                    if (address.isEmpty()) address = "none";

                    // formData belongs to the host activity, not this fragment, so every step of
                    // the form writes into the same map.
                    owner.activity.formData.put("district", district);
                    owner.activity.formData.put("area", area);
                    owner.activity.formData.put("address", address);
                    owner.activity.formData.put("contact", contact);
                    owner.activity.formData.put("describe", describe);

                    if (owner.coordinate != null) {
                        owner.activity.formData.put("c_lat", String.valueOf(owner.coordinate.latitude));
                        owner.activity.formData.put("c_lon", String.valueOf(owner.coordinate.longitude));
                    } else {
                        owner.activity.formData.put("c_lat", "none");
                        owner.activity.formData.put("c_lon", "none");
                    }

                    // Reached only after all checks pass, so the pager does not advance from this
                    // step with a required field left empty.
                    owner.activity.binding.viewPager.setCurrentItem(4);
                }
                break;
            case 1:
                // Goes back without reading or checking any input.
                owner.activity.binding.viewPager.setCurrentItem(2);
                break;
            default:
                // Fine and coarse location are requested together in one request.
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

                // Ask for location permission, explaining why it is needed
                PermissionRequester.instance.request(owner.getActivity(), perms,
                        new app.permission.PermissionGrantedRunnable(owner, 27), true,
                        "Location Permission Required",
                        "We need location permission to show you nearby places",
                        "Grant",
                        "No, thanks",
                        new PermissionCallback(1),
                        new PermissionCancelCallback(owner, 18));
                break;
        }
    }
}
