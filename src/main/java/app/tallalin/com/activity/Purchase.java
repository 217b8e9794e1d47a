/*
 * Builds the purchase screen and sends one GET request for the user's purchases. It inflates the
 * layout, checks that the header bar, the list and the empty-state text exist, and wraps them in a
 * PurchaseBinding. The request goes through the shared RequestManager queue. Its success and error
 * callbacks both pass through one PermissionCancelCallback made with this activity, so this class
 * never handles the reply itself. If a required view is missing, creation fails with that view's
 * resource name.
 */
package app.tallalin.com.activity;

import com.android.volley.Request;
import app.tallalin.com.R;

import binding.PurchaseBinding;

import app.adapter.AdapterListener;
import app.adapter.MultiTypeAdapter;

import network.CallbackAdapter;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import callback.PermissionCancelCallback;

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

public class Purchase extends BaseActivity implements AdapterListener {
   public MultiTypeAdapter adapter;
   public PurchaseBinding binding;
   /**
    * Created empty in onCreate; nothing in this class adds to it.
    */
   public ArrayList items;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.purchase, null, false);
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id = R.id.header_bar;
      HeaderBar headerBar = view.findViewById(id);
      if (headerBar != null) {
         id = R.id.purchaseList;
         RecyclerView recyclerView = view.findViewById(id);
         if (recyclerView != null) {
            id = R.id.purchaseEmptyText;
            TextView textView = view.findViewById(id);
            if (textView != null) {
               LinearLayout root = (LinearLayout) view;
               this.binding = new PurchaseBinding(root, headerBar, recyclerView, textView, 8);
               this.setContentView(root);
               ((RecyclerView) this.binding.recycler).setHasFixedSize(true);
               ((RecyclerView) this.binding.recycler).setLayoutManager(new LinearLayoutManager(this));
               this.items = new ArrayList();
               this.adapter = new MultiTypeAdapter(this,3);
               // This activity implements AdapterListener, so the adapter's callbacks come back to
               // it.
               this.adapter.listener = this;
               AppPreferences.getInstance(this).getClass();
               // getInstance(this) runs first and its result is only null-checked through
               // getClass; then the static getQueryParams is appended to the fixed endpoint path.
               String url = "https://portal.example/v1/user/purchase.php" + AppPreferences.getQueryParams();
               PermissionCancelCallback responseListener = new PermissionCancelCallback(this,13);
               // One listener serves both outcomes; the second argument, 2 here and 3 for the
               // error adapter below, is all that tells the two CallbackAdapter instances apart.
               CallbackAdapter response = new CallbackAdapter(responseListener,2);
               StringRequest request = new StringRequest(Request.Method.GET, url, response, new CallbackAdapter(responseListener,3));
               RequestManager.getInstance(this).add(request);
               return;
            }
         }
      }
      // Reached only when a lookup fails; id still holds the resource that was being looked up at
      // that moment.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

}
