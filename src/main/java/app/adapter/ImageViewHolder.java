package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

// Holds a single image; no click handling.
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    /**
     * image is left null here; the creator must assign it before binding.
     */
    public ImageViewHolder(final View view) {
        super(view);
    }
}
