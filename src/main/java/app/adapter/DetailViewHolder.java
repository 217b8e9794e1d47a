/*
 * Caches the views of one detailed row (title, subtitle, label, thumbnail and badge) so the owning
 * adapter's mode 0 binding can fill them without repeated lookups, and keeps that adapter in a
 * public field. A HolderClickListener, given this holder and the code 5, handles clicks anywhere
 * on the row.
 */
package app.adapter;

import app.tallalin.com.R;
import listener.HolderClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView labelView;
    public final ImageView thumbnail;


    public final ImageView badge;
    public final MultiTypeAdapter adapter;

    public DetailViewHolder(MultiTypeAdapter adp, @NonNull View rowView) {
        super(rowView);
        adapter = adp;
        titleView = rowView.findViewById(R.id.title_view);
        subtitleView = rowView.findViewById(R.id.subtitle_view);
        labelView = rowView.findViewById(R.id.label_view);
        thumbnail = rowView.findViewById(R.id.search_thumbnail);
        badge = rowView.findViewById(R.id.badge_view);


        rowView.setOnClickListener(new HolderClickListener(this, 5));
    }
}
