package app.adapter;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.R;

/** A details section row (element_table): the section title and the table its pairs fill. */
public final class DetailsViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TableLayout table;

    public DetailsViewHolder(@NonNull View rowView) {
        super(rowView);
        this.title = rowView.findViewById(R.id.details_title);
        this.table = rowView.findViewById(R.id.details_table);
    }
}
