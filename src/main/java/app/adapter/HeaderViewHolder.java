/*
 * Binds a notification row's title and subtitle views and makes the whole row clickable. On a tap
 * it takes the adapter item at the row's current position as a BoldRowModel. It then starts
 * NotificationMessageView with that item's subtitle as the message and "notice" as the source.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;
import app.tallalin.com.activity.NotificationMessageView;

import model.BoldRowModel;

/** A notification row (layout element_expanded); a tap opens the whole message. */
public final class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView subtitleView;
    public final MultiTypeAdapter adapter;

    public HeaderViewHolder(MultiTypeAdapter adp, @NonNull View rowView) {
        super(rowView);
        this.adapter = adp;
        this.titleView = rowView.findViewById(R.id.title_view);
        this.subtitleView = rowView.findViewById(R.id.subtitle_view);
        rowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = this.getAdapterPosition();
        // NO_POSITION is reported while a row is being removed or rebound. Skipping it avoids
        // reading an item that no longer matches the row.
        if (position != RecyclerView.NO_POSITION) {
            BoldRowModel model = (BoldRowModel) this.adapter.items.get(position);
            this.adapter.context.startActivity(new Intent(this.adapter.context, NotificationMessageView.class)
                    .putExtra("AUTH_MESSAGE", model.subtitle).putExtra("SOURCE", "notice"));
        }
    }
}
