package util;

import app.tallalin.com.activity.FeedDetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Locale;

import model.ChipItem;

/**
 * Shared helpers.
 */
public final class FeedUtils {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Puts the text on the clipboard under the label and says so. */
    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    /** The items whose text contains the query, ignoring case, in list order. */
    public static <T> ArrayList<T> filter(String query, ArrayList<T> items) {
        ArrayList<T> found = new ArrayList<>();
        String q = query.toLowerCase(Locale.ROOT);
        for (T item : items) {
            if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(q)) {
                found.add(item);
            }
        }
        return found;
    }

    public static ArrayList<ChipItem> filterSuggestions(String query, ArrayList<ChipItem> items) {
        return filter(query, items);
    }

    /** Replaces the group's chips with one checkable chip per item, showing its text. */
    public static void showChips(Context context, ArrayList<?> items, ChipGroup group) {
        group.removeAllViews();
        for (Object item : items) {
            Chip chip = new Chip(context);
            chip.setText(String.valueOf(item));
            chip.setCheckable(true);
            group.addView(chip);
        }
    }

    /**
     * Opens a listing in FeedDetails from a list other than the feed (no distance): item is the
     * reply's list item, whose image, image_path and video_path are as feed_list.php gives them.
     */
    public static void openDetails(Context context, int id, String title, String location, JSONObject item) {
        openDetails(context, id, title, location, "none", item.optInt("image"), item.optString("image_path", "none"), item.optString("video_path", "none"));
    }

    /** Opens a listing in FeedDetails with the extras it reads. */
    public static void openDetails(Context context, int id, String title, String location, String distance, int image,
                                   String imagePath, String videoPath) {
        context.startActivity(new Intent(context, FeedDetails.class).putExtra("_id", id).putExtra("_title", title)
                .putExtra("_location", location).putExtra("_distance", distance).putExtra("_image", image)
                .putExtra("_imagePath", imagePath).putExtra("_videoPath", videoPath));
    }
}
