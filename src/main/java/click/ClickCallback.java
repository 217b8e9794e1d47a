package click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardViewHolder;
import app.tallalin.com.R;

import java.util.ArrayList;
import java.util.List;

import model.FeedItem;

/**
 * The cards of a list of types. A tap goes to holder (the screen listening, see
 * GenericClickListener case 1); selectedViews holds the one card marked as chosen.
 */
public final class ClickCallback extends RecyclerView.Adapter<CardViewHolder> {
    public final Object holder;
    public final List items;
    public final ArrayList<View> selectedViews = new ArrayList<>();

    public ClickCallback(Object holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.type_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardHolder, int position) {
        cardHolder.title.setText(((FeedItem) this.items.get(position)).type);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
