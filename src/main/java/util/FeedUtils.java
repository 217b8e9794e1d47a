package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Shared helpers, imported under several packages; this is the one class.
 */
public final class FeedUtils {

    /** Puts the text on the clipboard under the label and says so. */
    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
