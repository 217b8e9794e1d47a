/*
 * Finds and keeps the views of a row among the account's own listings: title, subtitle, thumbnail,
 * status text and its background, the action button and a badge. It sets no click listener, so any
 * tap handling comes from the code that binds the row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;

/** A row of the account's own listings (layout element): status chip, item menu button, badge. */
public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final TextView statusView;
    public final View statusBackground;
    public final View actionView;
    public final View badge;
    public final MultiTypeAdapter adapter;

    public ReviewViewHolder(MultiTypeAdapter adp, @NonNull View rowView) {
        super(rowView);
        this.adapter = adp;
        this.title = rowView.findViewById(R.id.title_view);
        this.subtitle = rowView.findViewById(R.id.subtitle_view);
        this.thumbnail = rowView.findViewById(R.id.search_thumbnail);
        this.statusView = rowView.findViewById(R.id.status_view);
        this.statusBackground = rowView.findViewById(R.id.status_background);
        // The action view stays visible here, unlike in ProfileViewHolder, which hides the same
        // id.
        this.actionView = rowView.findViewById(R.id.action_view);
        this.badge = rowView.findViewById(R.id.badge_view);
    }
}
