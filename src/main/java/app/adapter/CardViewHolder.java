/*
 * Holds one card row's title and logo views along with the given ClickCallback, and makes the
 * whole row clickable through a GenericClickListener built from code 1, this holder and the row's
 * deleted_tag layout. That listener gets this holder, whose callback, title and image fields are
 * public.
 */
package app.adapter;

import feed.GenericClickListener;
import click.ClickCallback;

import app.tallalin.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView image;

    public final ClickCallback callback;


    public CardViewHolder(@NonNull ClickCallback cb, @NonNull View rowView) {
        super(rowView);
        callback = cb;
        title = rowView.findViewById(R.id.card_name);
        image = rowView.findViewById(R.id.card_logo);
        RelativeLayout tag = rowView.findViewById(R.id.deleted_tag);

        rowView.setOnClickListener(new GenericClickListener(1, this, tag));
    }
}
