package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** The app's code-switched listener: code is the case, host the object that built it. */
public final class MultiListener implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy,
        com.google.android.gms.tasks.OnSuccessListener, androidx.lifecycle.Observer {
    public final int code;
    public final Object host;

    public MultiListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.code) {
            case 23:
                // ContainerMain's messaging token, kept in the app's preferences.
                if (task.isSuccessful()) {
                    app.thumbnail.AppPreferences.getInstance((android.content.Context) this.host);
                    app.thumbnail.AppPreferences.preferences.edit().putString("fcm_token", (String) task.getResult()).apply();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.code) {
            case 28:
                // FeedFragment's pull to refresh: the feed loads again with the same query.
                ((app.feed.detail.FeedFragment) this.host).loadFeed();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.code) {
            case 24:
                // FilterFeedActivity's tabs take the titles in page order.
                tab.setText(((app.tallalin.com.activity.FilterFeedActivity) this.host).tabTitles[position]);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.code) {
            case 25:
                // LocationSelect's my location: the camera moves to the last known location.
                app.tallalin.com.activity.LocationSelect select = (app.tallalin.com.activity.LocationSelect) this.host;
                android.location.Location location = (android.location.Location) result;
                if (location != null) {
                    select.moveCamera(new com.google.android.gms.maps.model.LatLng(location.getLatitude(), location.getLongitude()), true);
                } else {
                    android.widget.Toast.makeText(select, "Current Location Not Found, Try later", android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.code) {
            case 26:
                // The post form's rent step: the currency the server names for the country, if any.
                app.addfeed.form.RentDetailsFragment rent = (app.addfeed.form.RentDetailsFragment) this.host;
                String currency = value == null ? "" : ((org.json.JSONObject) value).optString("currency");
                if (rent.binding != null && !currency.isEmpty()) {
                    ((android.widget.TextView) rent.binding.rentCurrency).setText(currency);
                    ((android.widget.TextView) rent.binding.advanceCurrency).setText(currency);
                }
                break;
            default:
                break;
        }
    }
}
