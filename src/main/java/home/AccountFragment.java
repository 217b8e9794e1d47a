/*
 * Builds the account screen from one GET to user/my_feed.php. onCreateView wires the menu rows,
 * the status chips and the list, then queues the request; CallbackAdapter routes its outcome to
 * the three handler methods. onJsonResponse sets the name, balance and refer code and refills
 * allItems in place. Each handler returns early once the fragment's view is gone.
 */
package home;

import com.android.volley.Request;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.chip.ChipGroup;

import app.adapter.MultiTypeAdapter;
import app.feed.detail.AccountMenuClickListener;
import app.feed.detail.FilterChipStateListener;
import app.tallalin.com.R;
import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import listener.ResponseErrorListener;

import model.FacilityItem;

import network.CallbackAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The account tab: name, balance and refer code, the menu (AccountMenuClickListener 0-7) and the
 * user's own listings (user/my_feed.php) with the status chips (FilterChipStateListener).
 */
public class AccountFragment extends Fragment implements ResponseErrorListener {
    /**
     * The last reply's refer_code; it stays "" until a reply arrives, and an empty code is shown
     * as "-".
     */
    public String referCode = "";
    /**
     * The same list is handed to the adapter, so replies clear and refill it in place rather than
     * replacing it.
     */
    public ArrayList allItems = new ArrayList();
    public MultiTypeAdapter adapter;
    public View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = inflater.inflate(R.layout.account_fragment, container, false);
        LinearLayout menu = this.root.findViewById(R.id.account_menu);
        // Each menu child gets a listener carrying its position, so reordering the children
        // changes which action a row triggers.
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).setOnClickListener(new AccountMenuClickListener(this, i));
        }
        LinearLayout chips = this.root.findViewById(R.id.chip_container);
        ((ChipGroup) this.root.findViewById(R.id.status_chips)).setOnCheckedStateChangeListener(new FilterChipStateListener(this, chips));
        this.adapter = new MultiTypeAdapter(this.requireContext(), 1);
        this.adapter.setItems(this.allItems);
        RecyclerView list = this.root.findViewById(R.id.my_feed_list);
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list.setAdapter(this.adapter);
        // Called only for its effect; the returned instance is unused, and the next line reads the
        // query string statically.
        AppPreferences.getInstance(this.requireContext());
        String url = "https://rentals.example/v1/user/my_feed.php" + AppPreferences.getQueryParams();
        // The first CallbackAdapter is the reply listener and the second the error listener, so a
        // reply reaches onJsonResponse or onJsonError and a failure reaches onVolleyError.
        RequestManager.getInstance(this.requireContext()).add(new StringRequest(Request.Method.GET, url, new CallbackAdapter(this, 2), new CallbackAdapter(this, 3)));
        return this.root;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        // A reply can arrive after the view is destroyed; updating root's views then would change
        // a layout that is no longer shown.
        if (this.getView() == null) return;
        this.referCode = response.optString("refer_code");
        ((TextView) this.root.findViewById(R.id.account_name)).setText(response.optString("name"));
        ((TextView) this.root.findViewById(R.id.account_balance)).setText(this.getString(R.string.balance_fmt, response.optString("balance", "0")));
        ((TextView) this.root.findViewById(R.id.account_refer)).setText(this.getString(R.string.refer_fmt, this.referCode.isEmpty() ? "-" : this.referCode));
        this.allItems.clear();
        JSONArray feed = response.optJSONArray("feed");
        for (int i = 0; feed != null && i < feed.length(); i++) {
            JSONObject o = feed.optJSONObject(i);
            this.allItems.add(new FacilityItem(o.optInt("id"), o.optString("title"), o.optString("location"),
                    o.optString("thumbnail"), o.optInt("status"), o.optString("badge", "none")).from(o));
        }
        this.adapter.items = this.allItems;
        this.adapter.notifyDataSetChanged();
        // If the list is empty and the reply has no message, optString gives "", which shows the
        // empty view but keeps its old text.
        this.showEmpty(this.allItems.isEmpty() ? response.optString("message") : null);
    }

    @Override
    public void onJsonError(JSONException e) {
        if (this.getView() != null) this.showEmpty("Unexpected reply from the server");
    }

    @Override
    public void onVolleyError(VolleyError error) {
        if (this.getView() != null) this.showEmpty(this.getString(R.string.no_internet));
    }

    /** Shows the message in place of the list; null hides it. */
    public void showEmpty(String message) {
        // A null message hides the view, "" shows it without changing its text, and any other text
        // replaces the text.
        TextView empty = this.root.findViewById(R.id.my_feed_empty);
        empty.setVisibility(message == null ? View.GONE : View.VISIBLE);
        if (message != null && !message.isEmpty()) empty.setText(message);
    }
}
