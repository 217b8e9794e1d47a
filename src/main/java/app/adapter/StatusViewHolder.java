/*
 * Finds and keeps a transaction row's title, subtitle, detail text, status icon and status text,
 * plus the owning adapter. No listener is set, so taps do nothing unless a binder adds one.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;

/** A transaction row (layout element_status). */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final TextView detailView;
    public final ImageView icon;
    public final TextView statusView;
    public final MultiTypeAdapter adapter;

    public StatusViewHolder(MultiTypeAdapter adp, @NonNull View rowView) {
        super(rowView);
        this.adapter = adp;
        this.title = rowView.findViewById(R.id.title_view);
        this.subtitle = rowView.findViewById(R.id.subtitle_view);
        this.detailView = rowView.findViewById(R.id.detail_text);
        this.icon = rowView.findViewById(R.id.status_icon);
        this.statusView = rowView.findViewById(R.id.status_view);
    }
}
