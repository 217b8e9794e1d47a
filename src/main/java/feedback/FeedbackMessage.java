package feedback;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/** A short message in a styled box (the style gives its colours), shown as a toast. */
public final class FeedbackMessage {

    /** duration is Toast's: 0 short, 1 long. */
    public static Toast make(Context context, int duration, int style, CharSequence text) {
        TextView view = new TextView(context, null, 0, style);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
