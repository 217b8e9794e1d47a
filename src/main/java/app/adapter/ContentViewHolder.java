package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of title, subtitle and detail texts; ContentAdapter assigns the views. */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public TextView detail;

    public ContentViewHolder(View view) {
        super(view);
    }
}
