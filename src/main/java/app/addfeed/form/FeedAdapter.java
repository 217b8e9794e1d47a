/*
 * Shows the entries of the listing_types string array as a two-column grid of cards. Each
 * onCreateView rebuilds the item list from resources. It then hands the list, along with this
 * fragment, to ClickCallback, which serves as the grid's adapter.
 */
package app.addfeed.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;
import app.tallalin.com.activity.AddNewFeed;

import click.ClickCallback;

import java.util.ArrayList;

import model.FeedItem;

/** First step of the post form: the listing types as cards; a tap stores "type" and opens the next step. */
public class FeedAdapter extends Fragment {
    public final ArrayList<FeedItem> items = new ArrayList<>();
    public AddNewFeed fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.type_select, container, false);
        // The host activity must be an AddNewFeed, or this cast throws.
        this.fragment = (AddNewFeed) getActivity();
        // Clearing first keeps the list from doubling when the view is recreated while the
        // fragment instance survives.
        this.items.clear();
        for (String type : getResources().getStringArray(R.array.listing_types)) {
            this.items.add(new FeedItem(type));
        }
        RecyclerView list = view.findViewById(R.id.type_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(new ClickCallback(this, this.items));
        return view;
    }
}
