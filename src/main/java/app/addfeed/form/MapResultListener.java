/*
 * Serves the address step in two roles, chosen by the action code. As a chip-group listener, it
 * copies the picked suggestion chip into the district input (action 0) or the area input (other
 * codes) and then clears the suggestions. As an activity-result callback, it takes the map
 * screen's result. A returned coordinate is stored on the owning fragment, where
 * DetailsStepClickListener requires it before moving on. An optional preview image is scaled into
 * a fixed 340 by 250 bitmap for the map preview, and a result without a coordinate clears the
 * stored one and restores the default map icon.
 */
package app.addfeed.form;

import app.tallalin.com.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import model.Coordinate;

public final class MapResultListener implements ChipGroup.OnCheckedChangeListener, ActivityResultCallback {
    public final int action;
    public final AddFeedFragment owner;

    public MapResultListener(AddFeedFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (action) {
            case 0:
                // The lookup can give null, for example when nothing is checked, so the text is
                // copied only for a real chip.
                Chip sectCh = (Chip) group.findViewById(checkedId);
                // Set selected Chip text to district
                if (sectCh != null) {
                    owner.binding.districtInput.setText(sectCh.getText());
                    // Set cursor to end of the district input text
                    EditText sect = owner.binding.districtInput;
                    // Puts the cursor after the copied text, so further typing adds to it.
                    sect.setSelection(sect.getText().length());
                    // Removing every chip clears the suggestion list once a choice is made.
                    owner.binding.districtChipGroup.removeAllViews();
                }
                break;
            default:
                Chip areaCh = (Chip) group.findViewById(checkedId);
                // Set selected Chip text to area
                if (areaCh != null) {
                    owner.binding.areaInput.setText(areaCh.getText());
                    // Set cursor to end of the area text input
                    EditText area = owner.binding.areaInput;
                    area.setSelection(area.getText().length());
                    owner.binding.areaChipGroup.removeAllViews();
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult mapCoordinate = (ActivityResult) result;
        int resultCode = mapCoordinate.getResultCode();
        Intent data = mapCoordinate.getData();

        // Cancelled results and results with no Intent both only show a toast; the coordinate and
        // preview already stored are left as they were.
        if (resultCode == Activity.RESULT_CANCELED || data == null) {
            Toast.makeText(owner.getContext(), "Map Coordinate Null", Toast.LENGTH_SHORT).show();
        } else {
            // The coordinate_passed flag, not the mere presence of the extra, decides whether a
            // coordinate came back.
            if (data.getBooleanExtra("coordinate_passed", false)) {
                owner.coordinate = (Coordinate) data.getSerializableExtra("coordinate");

                if (data.getBooleanExtra("map_prev_passed", false)) {
                    byte[] mapPrevBytes = data.getByteArrayExtra("map_prev");

                    // An empty byte array is skipped, which leaves the previous preview in place
                    // while the new coordinate is still stored.
                    if (mapPrevBytes.length > 0){
                        // Convert bytes into bitmap
                        Bitmap mapBmp = BitmapFactory.decodeByteArray(mapPrevBytes, 0, mapPrevBytes.length);

                        // Scale the map down and center it on a 340 x 250 area
                        float scaleFactor = 0.4f;
                        // At scale 0.4 a 600 x 400 map becomes 240 x 160, so left = (340 - 240) /
                        // 2 = 50 and top = (250 - 160) / 2 = 45, which centres it; a map wider
                        // than 850 pixels gives a negative left, and its edges fall outside the
                        // canvas.
                        float newWidth = mapBmp.getWidth() * scaleFactor;
                        float newHeight = mapBmp.getHeight() * scaleFactor;

                        float left = (340 - newWidth) / 2f;
                        float top = (250 - newHeight) / 2f;
                        RectF targetRect = new RectF(left, top, left + newWidth, top + newHeight);

                        // Create a new 340 x 250 bitmap to draw the scaled map bitmap onto
                        // at the calculated position
                        Bitmap newBitmap = Bitmap.createBitmap(340, 250,
                                mapBmp.getConfig() != null ? mapBmp.getConfig() : Bitmap.Config.ARGB_8888);
                        // The canvas draws straight into newBitmap, so the drawBitmap call below
                        // fills the bitmap that is then shown.
                        Canvas canvas = new Canvas(newBitmap);

                        // Draw the scaled map bitmap onto the new bitmap
                        canvas.drawBitmap(mapBmp, null, targetRect, null);

                        // Set the new bitmap to the image view
                        owner.binding.mapPreview.setImageBitmap(newBitmap);
                    }
                }
            } else {
                // With the coordinate set to null, the details step again asks for a map pick
                // before it moves on.
                owner.coordinate = null;
                owner.binding.mapPreview.setImageResource(R.drawable.icon_map_set);
            }
        }
    }
}
