/*
 * Shows the user's notifications in a RecyclerView, using data from a server response. onCreate
 * checks and binds the header, list and empty-text views, and chooses the header's back listener
 * by whether the launching Intent carries "Notify_Message". It then prepares an empty list and a
 * MultiTypeAdapter and queues a GET request. The request's success and error callbacks share one
 * PermissionCancelCallback built with this activity.
 */
package app.tallalin.com.activity;

import com.android.volley.Request;
import app.tallalin.com.R;

import holder.TakebackCallback;

import feed.NotificationClickListener;

import app.adapter.MultiTypeAdapter;

import network.CallbackAdapter;

import callback.PermissionCancelCallback;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.app.ui.HeaderBar;

import com.android.volley.toolbox.StringRequest;


import base.BaseActivity;

import java.util.ArrayList;

public class Notification extends BaseActivity {

    public TakebackCallback binding;
    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    public ArrayList notifications;
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing if one of them is missing
        View root = getLayoutInflater().inflate(R.layout.notification, null, false);
        // missingId is reassigned before each lookup and becomes the exception message if that
        // lookup returns null.
        int missingId = 2131362208;
        HeaderBar headerBar = root.findViewById(R.id.header_bar);
        if (headerBar != null) {
            missingId = 2131362468;
            RecyclerView list = root.findViewById(R.id.recyclerView);
            if (list != null) {
                missingId = 2131362641;
                TextView emptyText = root.findViewById(R.id.emptyText);
                if (emptyText != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    binding = new TakebackCallback(rootLayout, headerBar, list, emptyText, 8);
                    setContentView(rootLayout);

                    // A "Notify_Message" extra selects listener index 0 instead of 1, so the back
                    // action depends on how the screen was opened.
                    if(getIntent() != null && getIntent().hasExtra("Notify_Message")) {
                        ((HeaderBar) binding.headerBar).backListener = new NotificationClickListener(Notification.this,0);
                    }else {
                        ((HeaderBar) binding.headerBar).backListener = new NotificationClickListener(Notification.this,1);
                    }

                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

                    notifications = new ArrayList<>();
                    adapter = new MultiTypeAdapter(Notification.this,2);

                    // Unlike the other screens' requests, this one adds no item id, only the
                    // shared query parameters from AppPreferences.
                    String api = "https://rentals.example/v1/user/notify.php" + AppPreferences.getInstance(Notification.this).getQueryParams();
                    PermissionCancelCallback handler = new PermissionCancelCallback(this, 12);
                    // Following Volley's StringRequest argument order, adapter 2 is the response
                    // listener and adapter 3 the error listener; both share the handler built with
                    // 12.
                    CallbackAdapter responseListener = new CallbackAdapter(handler, 2);
                    CallbackAdapter errorListener = new CallbackAdapter(handler, 3);

                    //Request Made to server here
                    StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                            api,
                            responseListener,
                            errorListener);
                    // The response arrives asynchronously, after onCreate has returned.
                    RequestManager.getInstance(Notification.this).add(jsonObjReq);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
