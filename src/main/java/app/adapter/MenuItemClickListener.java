/*
 * Handles the popup menu of one listing, identified by itemId. Delete sends a GET request whose
 * success and error callbacks both return to this object through CallbackAdapter. Any other option
 * opens details for the matching adapter item. On a response without the error flag, matching
 * items get status 0 and the list redraws. Every response's message is shown as a toast, and JSON
 * or network failures show the no-internet text.
 */
package app.adapter;

import com.android.volley.Request;
import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.tallalin.com.R;
import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import listener.ResponseErrorListener;

import model.FacilityItem;

import network.CallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import util.FeedUtils;

/**
 * The item menu of one of the user's listings: details opens it, delete asks the server to remove
 * it (the item then shows as in delete review, status 0).
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener, ResponseErrorListener {
    public final MultiTypeAdapter adapter;
    public final int itemId;

    public MenuItemClickListener(MultiTypeAdapter adapter, int itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Context context = this.adapter.context;
        if (menuItem.getItemId() == R.id.option_delete) {
            AppPreferences.getInstance(context);
            String url = "https://rentals.example/v1/user/feed_delete.php" + AppPreferences.getQueryParams() + "&fid=" + this.itemId;
            // Two CallbackAdapter wrappers, with codes 2 and 3, route the request's response and
            // error back into this listener.
            RequestManager.getInstance(context).add(new StringRequest(Request.Method.GET, url, new CallbackAdapter(this, 2), new CallbackAdapter(this, 3)));
            return true;
        }
        // Every option other than delete reaches this loop. Each item is cast to FacilityItem, so
        // the adapter must hold only those, and each item with a matching id opens a details
        // screen.
        for (Object o : this.adapter.items) {
            FacilityItem item = (FacilityItem) o;
            if (item.id == this.itemId) {
                FeedUtils.openDetails(context, item.id, item.title, item.subtitle, item.source);
            }
        }
        return true;
    }

    @Override
    public void onJsonResponse(JSONObject response) {
        // optBoolean gives false for a missing key, so a response without "error" counts as
        // success.
        if (!response.optBoolean("error")) {
            for (Object o : this.adapter.items) {
                if (((FacilityItem) o).id == this.itemId) ((FacilityItem) o).status = 0;
            }
            // The whole list is redrawn because the changed row's position is not tracked.
            this.adapter.notifyDataSetChanged();
        }
        Toast.makeText(this.adapter.context, response.optString("message"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onJsonError(JSONException e) {
        Toast.makeText(this.adapter.context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        Toast.makeText(this.adapter.context, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }
}
