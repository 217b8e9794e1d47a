package androidx.fragment.app;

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
 * itself: an icon for the type (1 success, 2 error, 3 a question), a title f (hidden until a
 * caller fills it), the message and the button d, which closes it and then calls the listener.
 * a(text, dismiss, listener) adds a further button. i is the shown AlertDialog.
 */
public final class g_2 {
    public Object d;
    public Object f;
    public Object i;
    public LinearLayout buttons;
    /** Kind 3: ReferJoin's binding (root, d the join button, f the skip button, the code input, i the header). */
    public Object root;
    public Object referInput;

    public g_2(View root, Object d, Object f, Object referInput, Object i, int kind) {
        this.root = root;
        this.f = f;
        this.d = d;
        this.referInput = referInput;
        this.i = i;
    }

    public g_2(Activity activity, String message, boolean cancelable, int type, View.OnClickListener listener) {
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
        this.d = button;
        this.f = title;
        this.i = dialog;
        button.setOnClickListener(new GenericClickListener(3, this, listener));
        dialog.show();
    }

    /** Adds a button; with dismiss set, a click closes the dialog before calling the listener. */
    public g_2 a(String text, boolean dismiss, View.OnClickListener listener) {
        Button button = new Button(this.buttons.getContext());
        button.setText(text);
        button.setOnClickListener(dismiss ? new GenericClickListener(3, this, listener) : listener);
        this.buttons.addView(button);
        return this;
    }
}
