/*
 * Binds a RecyclerView to one of two row kinds, set once in mode by whichever constructor ran. In
 * mode 0 each row shows an image Uri; in mode 1 each row shows a ReferUserItem's title, optional
 * subtitle and detail. The three fields change meaning with mode, and onCreateViewHolder,
 * onBindViewHolder and getItemCount all switch on mode, so any change to one branch has to match
 * the field meanings the other methods assume.
 */
package app.adapter;

import app.tallalin.com.R;
import model.ReferUserItem;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter {
    public final Object source;
    public Object inflater;

    public final int mode;

    /**
     * Mode 0: source holds the row list, and each element must be a Uri because binding casts it.
     * The LayoutInflater is made once here and reused for every row.
     */
    public ContentAdapter(@NonNull Context context, List path) {
        mode = 0;
        source = path;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View viewRow;
        RecyclerView.ViewHolder holder;

        switch (mode) {
            case 0:
                // ImageViewHolder does not look up its own view, so the pic ImageView is found and
                // assigned right after inflation.
                viewRow = ((LayoutInflater) inflater).inflate(R.layout.element_pictured, viewGroup, false);
                ImageViewHolder hol = new ImageViewHolder(viewRow);
                hol.image = viewRow.findViewById(R.id.pic);
                holder = hol;
                break;
            default:
                // In mode 1 source is the Context, so a new LayoutInflater is obtained from it for
                // each row.
                viewRow = LayoutInflater.from((Context) source).inflate(R.layout.element_subtitled, viewGroup, false);
                ContentViewHolder subtitledHolder = new ContentViewHolder(viewRow);
                subtitledHolder.title = viewRow.findViewById(R.id.item_title);
                subtitledHolder.subtitle = viewRow.findViewById(R.id.item_subtitle);
                subtitledHolder.detail = viewRow.findViewById(R.id.detail_view);
                holder = subtitledHolder;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                ImageViewHolder v_holder = (ImageViewHolder) holder;
                Uri image = (Uri) ((List) source).get(position);
                v_holder.image.setImageURI(image);
                break;
            default:
                ContentViewHolder holderC = (ContentViewHolder) holder;
                ReferUserItem item = (ReferUserItem) ((ArrayList) inflater).get(position);

                // "none" means no subtitle, and the view is hidden. item.subtitle must be
                // non-null for equals.
                if (!item.subtitle.equals("none")) {
                    holderC.subtitle.setText(item.subtitle);
                    holderC.subtitle.setVisibility(View.VISIBLE);
                } else {
                    holderC.subtitle.setVisibility(View.GONE);
                }

                holderC.title.setText(item.title);
                holderC.detail.setText(item.detail);

                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return ((List) source).size();
            default:
                return ((ArrayList) inflater).size();
        }
    }

    /**
     * Mode 1 does not set inflater. Binding and getItemCount read the rows from inflater as an
     * ArrayList of ReferUserItem, so it must hold that list before the RecyclerView asks for
     * items.
     */
    public ContentAdapter(@NonNull Context ctx) {
        mode = 1;
        source = ctx;
    }

}
