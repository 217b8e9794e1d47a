/*
 * Serves several screens, with code choosing the behaviour and first and second holding
 * case-specific objects. As a chip group listener, code 1 writes the checked facility labels into
 * the media step's form data. Code 2 sets FeedFragment's type from the checked label and reloads
 * the feed. As an activity result callback, code 3 applies or resets the property or location
 * filter from the returned intent, updates labels and the active filter count, then reloads. Any
 * other code does nothing.
 */
package app.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.addfeed.form.FeedMediaFragment;
import app.feed.detail.FeedFragment;
import app.filter.FilterPreferenceEditor;

import java.util.List;

/** The app's code-switched chip and activity-result listener: host, code and two held values. */
public final class FeedEventListener implements ChipGroup.OnCheckedStateChangeListener, ActivityResultCallback<ActivityResult> {
    public final Object host;
    public final int code;
    /**
     * Cases 1 and 2 hold a reusable StringBuilder here; case 3 holds the property filter's
     * preferences editor.
     */
    public final Object first;
    /**
     * Cases 1 and 2 hold the view that contains the chips here; case 3 holds the location filter's
     * preferences editor.
     */
    public final Object second;

    public FeedEventListener(Object host, int code, Object first, Object second) {
        this.host = host;
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        switch (this.code) {
            case 1: {
                // The media step's facility chips: their labels, comma-ended, are the listing's facilities.
                StringBuilder facilities = (StringBuilder) this.first;
                // The builder is reused across callbacks, so it is emptied first. Checking chips
                // "Lift" and "Parking" stores "Lift,Parking,".
                facilities.setLength(0);
                for (int id : checkedIds) {
                    facilities.append(((Chip) ((View) this.second).findViewById(id)).getText()).append(',');
                }
                ((FeedMediaFragment) this.host).feedActivity.formData.put("facilities", facilities.toString());
                break;
            }
            case 2: {
                // FeedFragment's type chips: the checked chip's label is the feed's type ("" = all).
                FeedFragment feed = (FeedFragment) this.host;
                StringBuilder type = (StringBuilder) this.first;
                // Labels are joined without a separator, so several checked chips would run
                // together. With none checked the type becomes "".
                type.setLength(0);
                for (int id : checkedIds) {
                    type.append(((Chip) ((View) this.second).findViewById(id)).getText());
                }
                feed.feedType = type.toString();
                feed.loadFeed();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.code) {
            case 3: {
                // FilterFeedActivity's result: a tab's filter applied or reset, then the feed reloads.
                Intent data = result.getData();
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    break;
                }
                FeedFragment feed = (FeedFragment) this.host;
                // Records whether each filter group was active before this result. The capture
                // happens before the fields change, so the later comparisons can detect the
                // switch.
                boolean property = !(feed.room + feed.bathrooms + feed.balconies + feed.facilities).isEmpty();
                boolean location = !(feed.district + feed.area).isEmpty();
                if ("filter".equals(data.getStringExtra("filter_apply"))) {
                    feed.room = text(data, "bedroom");
                    feed.bathrooms = text(data, "bathroom");
                    feed.balconies = text(data, "balcony");
                    feed.facilities = text(data, "facility");
                } else if ("filter".equals(data.getStringExtra("filter_reset"))) {
                    feed.room = feed.bathrooms = feed.balconies = feed.facilities = "";
                    ((FilterPreferenceEditor) this.first).clear();
                } else if ("location".equals(data.getStringExtra("filter_apply"))) {
                    feed.district = text(data, "District");
                    feed.area = text(data, "Area");
                } else if ("location".equals(data.getStringExtra("filter_reset"))) {
                    feed.district = feed.area = "";
                    ((FilterPreferenceEditor) this.second).clear();
                } else {
                    // A result that names neither filter changes nothing and skips the reload.
                    break;
                }
                // Room, bathroom and balcony count one each when set, and facilities count one per
                // comma-separated entry. For example, bedroom "2", balcony "1" and facility
                // "Lift,Gym," give 4, shown as "Filter (4)". split drops the trailing empty entry.
                int chosen = (feed.room.isEmpty() ? 0 : 1) + (feed.bathrooms.isEmpty() ? 0 : 1) + (feed.balconies.isEmpty() ? 0 : 1)
                        + (feed.facilities.isEmpty() ? 0 : feed.facilities.split(",").length);
                feed.views.filterText.setText(chosen == 0 ? "Filter" : "Filter (" + chosen + ")");
                // Area takes precedence over district, and district over the default "Location".
                feed.views.locationText.setText(feed.area.isEmpty() ? (feed.district.isEmpty() ? "Location" : feed.district) : feed.area);
                // Called only when the property group switches state: true when it becomes active,
                // false when it is emptied.
                if (property != (chosen > 0)) {
                    feed.updateFilterCount(chosen > 0);
                }
                if (location != !(feed.district + feed.area).isEmpty()) {
                    // Here !location is the new state: a switch from inactive to active passes
                    // true, and the reverse passes false.
                    feed.updateFilterCount(!location);
                }
                feed.loadFeed();
                break;
            }
            default:
                break;
        }
    }

    /** The extra's text, "" when absent. */
    private static String text(Intent data, String key) {
        // Reads a String or any other CharSequence extra, and turns an absent one into "".
        CharSequence value = data.getCharSequenceExtra(key);
        return value == null ? "" : value.toString();
    }
}
