package dialogs;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import feed.GenericClickListener;

/**
 * The app's message dialog. Built with (activity, message, cancelable, type, listener) it shows
 * itself: an icon for the type (1 success, 2 error, 3 a question), a title (hidden until a
 * caller fills it), the message and the button, which closes it and then calls the listener.
 * addButton(text, dismiss, listener) adds a further button.
 */
public final class MessageDialog {
    public final Button button;
    public final TextView title;
    public final AlertDialog dialog;
    public final LinearLayout buttons;

    public MessageDialog(Activity activity, String message, boolean cancelable, int type, View.OnClickListener listener) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(type == 1 ? android.R.drawable.ic_dialog_info
                : type == 2 ? android.R.drawable.ic_delete : android.R.drawable.ic_dialog_alert);
        root.addView(icon);
        TextView title = new TextView(activity);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setVisibility(View.GONE);
        root.addView(title);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(text);
        this.buttons = new LinearLayout(activity);
        this.buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(this.buttons);
        Button button = new Button(activity);
        button.setText(type == 3 ? android.R.string.cancel : android.R.string.ok);
        this.buttons.addView(button);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).setCancelable(cancelable).create();
        this.button = button;
        this.title = title;
        this.dialog = dialog;
        button.setOnClickListener(new GenericClickListener(3, this, listener));
        dialog.show();
    }

    /** Adds a button; with dismiss set, a click closes the dialog before calling the listener. */
    public MessageDialog addButton(String text, boolean dismiss, View.OnClickListener listener) {
        Button button = new Button(this.buttons.getContext());
        button.setText(text);
        button.setOnClickListener(dismiss ? new GenericClickListener(3, this, listener) : listener);
        this.buttons.addView(button);
        return this;
    }
}
