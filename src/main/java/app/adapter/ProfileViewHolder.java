/*
 * Finds the views of a purchase row and hides its action button. The row is clickable: a tap
 * passes the ProfileModel at the row's current adapter position to the adapter's listener. That
 * listener's default onItemClick opens the listing's details using the item's id, name, subtitle
 * and source.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;

import model.ProfileModel;

/** A purchase row (layout element); a tap goes to the adapter's listener. */
public final class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView name;
    public final TextView subtitle;
    public final ImageView avatar;
    public final TextView statusView;
    public final View badge;
    public final MultiTypeAdapter adapter;

    public ProfileViewHolder(MultiTypeAdapter adp, @NonNull View rowView) {
        super(rowView);
        this.adapter = adp;
        this.name = rowView.findViewById(R.id.title_view);
        this.subtitle = rowView.findViewById(R.id.subtitle_view);
        this.avatar = rowView.findViewById(R.id.search_thumbnail);
        this.statusView = rowView.findViewById(R.id.status_view);
        this.badge = rowView.findViewById(R.id.status_background);
        rowView.findViewById(R.id.action_view).setVisibility(View.GONE);
        rowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = this.getAdapterPosition();
        // A tap is ignored while the row has no adapter position or when no listener is set. The
        // item at that position must be a ProfileModel, or the cast throws.
        if (position != RecyclerView.NO_POSITION && this.adapter.listener != null) {
            this.adapter.listener.onItemClick((ProfileModel) this.adapter.items.get(position));
        }
    }
}
