/*
 * Adapts a RecyclerView to one of six row kinds, chosen by the viewType field that each
 * constructor fixes: listings, reviews, bold-when-unread headers, profiles, key-value tables and
 * status rows. onCreateViewHolder inflates the layout and holder for that kind. onBindViewHolder
 * casts items.get(position) to the matching model class and fills the holder, so items must hold
 * only that class or binding throws ClassCastException. Most holders are given this adapter as an
 * argument. items is filled by the first constructor or by setItems and must be non-null before
 * the list is laid out.
 */
package app.adapter;

import app.tallalin.com.R;
import feed.GenericClickListener;
import model.BoldRowModel;
import model.CardModel;
import model.DetailsModel;
import model.FacilityItem;
import model.ProfileModel;
import model.StatusModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.Iterator;


import org.json.JSONObject;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public ArrayList items; // The items we want to display in the RecyclerView.
    public final Context context;

    /**
     * Row kind fixed at construction: 0 from the activity constructor, 4 from the one-argument
     * constructor, any value from the two-argument one. Any value outside 0 to 4 falls to the
     * status-row branch.
     */
    public final int viewType;

    /**
     * Shared TableRow params for mode 4 cells, with zero width and weight 1, so the key and value
     * cells split a row's width evenly. Only the one-argument constructor creates it.
     */
    public Object layoutParams;
    public FeedFragmentCallback callback;
    public AdapterListener listener;

    /**
     * Mode 0. A null results list leaves items null, so setItems has to run before the
     * RecyclerView counts rows.
     */
    public MultiTypeAdapter(@NonNull FragmentActivity frag, ArrayList results) {
        viewType = 0;
        context = frag;
        // If the list is not null, set the items to the items variable of the class.
        if (results != null) {
            items = results;
        }
    }

    /**
     * Picks any mode but sets neither items nor layoutParams.
     */
    public MultiTypeAdapter(@NonNull Context ctx, int type) {
        viewType = type;
        context = ctx;
    }

    public MultiTypeAdapter(@NonNull Context ctx) {
        viewType = 4;
        context = ctx;
        layoutParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Only mode 0 turns null into an empty list and calls notifyDataSetChanged. Every other mode
     * stores arr as given, null included, and does not notify the RecyclerView that the data
     * changed.
     */
    public void setItems(ArrayList arr) {
        switch (viewType) {
            case 0:
                if (arr == null) items = new ArrayList();
                else items = arr;

                notifyDataSetChanged();
                break;
            case 1:
                items = arr;
                break;
            case 2:
                items = arr;
                break;
            case 3:
                items = arr;
                break;
            case 4:
                items = arr;
                break;
            default:
                items = arr;
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so a null items throws NullPointerException here.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int pos;

        switch (viewType) {
            case 1:
                pos = position;
                break;
            default:
                pos = super.getItemViewType(position);
        }
        return pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewRow;
        int rowLayoutResId;

        switch (this.viewType) {
            case 0:
                rowLayoutResId = R.layout.element_detailed;
                viewRow = LayoutInflater.from(context).inflate(rowLayoutResId, parent, false);
                return new DetailViewHolder(this, viewRow);
            case 1:
                rowLayoutResId = R.layout.element;
                viewRow = LayoutInflater.from(context).inflate(rowLayoutResId, parent, false);
                return new ReviewViewHolder(this, viewRow);
            case 2:
                rowLayoutResId = R.layout.element_expanded;
                viewRow = LayoutInflater.from(context).inflate(rowLayoutResId, parent, false);
                return new HeaderViewHolder(this, viewRow);
            case 3:
                rowLayoutResId = R.layout.element;
                viewRow = LayoutInflater.from(context).inflate(rowLayoutResId, parent, false);
                return new ProfileViewHolder(this, viewRow);
            case 4:
                rowLayoutResId = R.layout.element_table;
                viewRow = LayoutInflater.from(context).inflate(rowLayoutResId, parent, false);
                // Only the table holder is built without a reference to this adapter.
                return new DetailsViewHolder(viewRow);
            default:
                rowLayoutResId = R.layout.element_status;
                viewRow = LayoutInflater.from(context).inflate(rowLayoutResId, parent, false);
                return new StatusViewHolder(this, viewRow);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                DetailViewHolder hlder = (DetailViewHolder) holder;
                CardModel listing = (CardModel) items.get(position);

                hlder.titleView.setText(listing.type);
                hlder.subtitleView.setText(listing.location);
                // Glide clears any earlier request on the same ImageView, so a recycled row does
                // not keep loading its previous item's thumbnail. The placeholder shows until the
                // new image cross-fades in over 300 ms.
                Glide.with(context)
                        .load(listing.thumbnail)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder_image)
                                .fitCenter())
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(hlder.thumbnail);
                // The string "none" means no distance or video and hides the view; any other value
                // shows it. distance and videoPath must be non-null, since equals is called on them.
                if (!listing.distance.equals("none")) {
                    hlder.labelView.setText(listing.distance);
                    hlder.labelView.setVisibility(View.VISIBLE);
                } else {
                    hlder.labelView.setVisibility(View.GONE);
                }
                if (!listing.videoPath.equals("none")) {
                    hlder.badge.setVisibility(View.VISIBLE);
                } else {
                    hlder.badge.setVisibility(View.GONE);
                }
                break;
            case 1:
                ReviewViewHolder vHolder = (ReviewViewHolder) holder;
                FacilityItem facilityItem = (FacilityItem) items.get(position);

                vHolder.title.setText(facilityItem.title);
                vHolder.subtitle.setText(facilityItem.subtitle);
                // Builds the same 300 ms cross-fade as mode 0, but through a
                // DrawableCrossFadeFactory; crossFade updates reviewFade in place.
                DrawableTransitionOptions reviewFade = new DrawableTransitionOptions();
                reviewFade.crossFade(new DrawableCrossFadeFactory.Builder(300).build());
                Glide.with(context)
                        .load(facilityItem.imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder_image)
                                .fitCenter())
                        .transition(reviewFade)
                        .into(vHolder.thumbnail);
                // Status 0 and 3 share the #FF5722 tint but show different text. A value outside 0
                // to 3 leaves the text and tint the recycled holder had from its earlier item.
                switch (facilityItem.status) {
                    case 0:
                        vHolder.statusView.setText("Delete Review");

                        vHolder.statusBackground.
                                setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF5722")));
                        break;
                    case 1:
                        vHolder.statusView.setText("Active");

                        vHolder.statusBackground
                                .setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.dark_green)));
                        break;
                    case 2:
                        vHolder.statusView.setText("Advanced");

                        vHolder.statusBackground
                                .setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.gray)));
                        break;
                    case 3:
                        vHolder.statusView.setText("In Review");
                        vHolder.statusBackground.
                                setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF5722")));
                        break;
                }
                // A new listener is set on every bind, so the action view always carries the item
                // now at this position, with code 2 and this adapter.
                View.OnClickListener liss = new GenericClickListener(2, this, facilityItem);

                vHolder.actionView.setOnClickListener(liss);
                // badge must be non-null because equals is called on it; only the exact string
                // "none" hides the badge.
                if (!facilityItem.badge.equals("none")) {
                    vHolder.badge.setVisibility(View.VISIBLE);
                } else {
                    vHolder.badge.setVisibility(View.GONE);
                }
                break;
            case 2:
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                BoldRowModel model = (BoldRowModel) items.get(position);

                // Both branches set the typeface, so a recycled row that was bold for an unread
                // item returns to normal for a read one.
                if (!model.read) {
                    vh.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    vh.subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    vh.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    vh.subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                vh.titleView.setText(model.title);
                vh.subtitleView.setText(model.subtitle);
                break;
            case 3:
                ProfileViewHolder pHolder = (ProfileViewHolder) holder;
                ProfileModel profile = (ProfileModel) items.get(position);

                pHolder.name.setText(profile.name);
                pHolder.subtitle.setText(profile.subtitle);
                DrawableTransitionOptions profileFade = new DrawableTransitionOptions();
                profileFade.crossFade(new DrawableCrossFadeFactory.Builder(300).build());
                Glide.with(context)
                        .load(profile.imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder_image)
                                .fitCenter())
                        .transition(profileFade)
                        .into(pHolder.avatar);

                // profile.status must not be null, because a switch on a null String throws
                // NullPointerException. "Advanced" tints the badge gray and "Unlocked" clears the
                // tint; other values leave statusView unchanged.
                switch (profile.status) {
                    case "Advanced":
                        pHolder.statusView.setText("Advanced");

                        pHolder.badge.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.gray)));
                        break;
                    case "Unlocked":
                        pHolder.statusView.setText("Unlocked");
                        // Back to the layout's green, which a recycled "Advanced" row had tinted.
                        pHolder.badge.setBackgroundTintList(null);
                        break;
                }
                break;
            case 4:
                // Builds one table row for each key in the item's details object, with the key
                // cell first and the value cell second.
                DetailsViewHolder details = (DetailsViewHolder) holder;
                DetailsModel details_model = (DetailsModel) items.get(position);

                // counter counts every row, locked ones included, and its parity picks the stripe
                // color of unlocked rows.
                int counter = 0;
                details.title.setText(details_model.title);
                // A recycled holder still holds the rows of its earlier item.
                details.table.removeAllViews();
                // Any exception, including one from a null details object, ends the loop early.
                try {
                    JSONObject json = details_model.details;

                    // Rows appear in the order keys() yields them.
                    Iterator<String> iter = json.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        String value = json.getString(key);
                        TextView keyView, valueView;
                        boolean isLocked = false;
                        // Only the exact value "::LOCKED" marks a row as locked, and that value is
                        // never written into a cell.
                        if (value.equals("::LOCKED")) {
                            isLocked = true;
                        }
                        // Inflated with a null parent, so the layout_ attributes on the table_row
                        // root are not applied.
                        TableRow tableRow = (TableRow) LayoutInflater.from(context).inflate(R.layout.table_row, null);

                        keyView = new TextView(context);
                        keyView.setText(key);
                        keyView.setTextColor(context.getResources().getColor(R.color.black));
                        keyView.setLayoutParams((TableRow.LayoutParams) layoutParams);
                        tableRow.addView(keyView);

                        if (isLocked) {
                            // The locked cell is the blurred_text_view layout as inflated, with no
                            // text taken from the value, and the whole row gets the locked_row
                            // color.
                            valueView = (TextView) LayoutInflater.from(context).inflate(R.layout.blurred_text_view, null);
                            tableRow.setBackgroundResource(R.color.locked_row);
                        } else {
                            valueView = new TextView(context);
                            valueView.setTextColor(context.getResources().getColor(R.color.black));
                            valueView.setText(value);
                        }

                        // Both cells of every row get the same layoutParams instance.
                        valueView.setLayoutParams((TableRow.LayoutParams) layoutParams);
                        tableRow.addView(valueView);

                        // Unlocked rows alternate by parity. For keys a, b (locked) and c, row a
                        // has counter 0 and is whitesmoke, b is locked_row, and c has counter 2
                        // and is whitesmoke again, because the locked row still advanced counter.
                        if (!isLocked) {
                        if (counter % 2 == 1) {
                            tableRow.setBackgroundResource(R.color.light_gray);
                        } else {
                            tableRow.setBackgroundResource(R.color.whitesmoke);
                        }
                        }
                        details.table.addView(tableRow);
                        counter++;
                    }
                } catch (Exception e) {
                    // Ignored: rows added so far are kept.
                }
                break;

            default:
                StatusViewHolder holdDetails = (StatusViewHolder) holder;
                StatusModel sModel = (StatusModel) items.get(position);

                holdDetails.title.setText(sModel.title);
                holdDetails.subtitle.setText(sModel.subtitle);

                // A null detail shows the no_image icon instead, and the detail text is empty.
                if (sModel.detail != null) {
                    holdDetails.detailView.setText(sModel.detail);
                    // Clearing the icon resets a recycled row that showed no_image for an earlier
                    // item with a null detail.
                    holdDetails.icon.setImageDrawable(null);
                } else {
                    holdDetails.detailView.setText("");
                    holdDetails.icon.setImageResource(R.drawable.no_image);
                }


                // Only 0, 1 and 3 have cases. Any other status, 2 included, leaves the text and
                // color the holder had from its earlier item. Only the Canceled text starts with a
                // space.
                switch (sModel.status) {
                    case 0:
                        holdDetails.statusView.setText(" • Canceled");

                        holdDetails.statusView.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
                        break;
                    case 1:
                        holdDetails.statusView.setText("• Approved");

                        holdDetails.statusView
                                .setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.dark_green)));
                        break;
                    case 3:
                        holdDetails.statusView.setText("• Pending");

                        holdDetails.statusView
                                .setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
                        break;
                }
                break;
        }
    }
}
