/*
 * Lists the user's transactions of one type and lets a chip group switch between types. onCreate
 * binds the chips, list and empty text, may take the starting type from the intent, registers
 * ChipSelectionListener and makes the first load. loadTransactions clears items and sends a GET
 * request whose URL carries transactionType. Reply and error both go to one
 * PermissionCancelCallback made with this activity. loadTransactions uses items, so it must not
 * run before onCreate has created that list.
 */
package app.tallalin.com.activity;

import com.android.volley.Request;
import app.tallalin.com.R;

import feed.ChipSelectionListener;

import app.adapter.MultiTypeAdapter;

import network.CallbackAdapter;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import callback.PermissionCancelCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.FiveViewBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import base.BaseActivity;

import java.util.ArrayList;

public class Transactions extends BaseActivity {
   public MultiTypeAdapter adapter;
   public FiveViewBinding binding;
   public ArrayList items;
   /**
    * Sent as written in the type query parameter; the transType intent extra can replace it.
    */
   public String transactionType = "Deposit";

   /**
    * Can run again after transactionType changes. The list is emptied before the request is sent,
    * so it holds nothing while the reply is pending.
    */
   public final void loadTransactions() {
      this.items.clear();
      AppPreferences.getInstance(this).getClass();
      // With the default type the URL ends in "&type=Deposit", after whatever getQueryParams
      // returns.
      String url = "https://portal.example/v1/user/trans.php" + AppPreferences.getQueryParams() + "&type=" + this.transactionType;
      PermissionCancelCallback responseListener = new PermissionCancelCallback(this, 14);
      StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackAdapter(responseListener, 2), new CallbackAdapter(responseListener, 3));
      RequestManager.getInstance(this).add(request);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.transactions, null, false);
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id = R.id.transactionChips;
      ChipGroup chipGroup = view.findViewById(id);
      if (chipGroup != null) {
         id = R.id.chip8;
         Chip firstChip = view.findViewById(id);
         if (firstChip != null) {
            id = R.id.chip9;
            Chip secondChip = view.findViewById(id);
            if (secondChip != null) {
               id = R.id.transactionList;
               RecyclerView recyclerView = view.findViewById(id);
               if (recyclerView != null) {
                  id = R.id.transactionEmptyText;
                  TextView textView = view.findViewById(id);
                  if (textView != null) {
                     LinearLayout root = (LinearLayout) view;
                     this.binding = new FiveViewBinding(root, chipGroup, firstChip, secondChip, recyclerView, textView, 3);
                     this.setContentView(root);
                     ((RecyclerView) this.binding.f).setHasFixedSize(true);
                     ((RecyclerView) this.binding.f).setLayoutManager(new LinearLayoutManager(this));
                     this.items = new ArrayList<>();
                     this.adapter = new MultiTypeAdapter(this,5);
                     // A web page's openTrans names the type to show first.
                     if (this.getIntent().hasExtra("transType")) {
                        this.transactionType = this.getIntent().getStringExtra("transType");
                        // The second chip is checked only when the type equals "withdraw" in any
                        // letter case, e.g. "Withdraw". Any other value, or a null extra, unchecks
                        // it, and the value is still sent as the type.
                        secondChip.setChecked("withdraw".equalsIgnoreCase(this.transactionType));
                     }
                     ((ChipGroup) this.binding.c).setOnCheckedStateChangeListener(new ChipSelectionListener(this));
                     // This first load uses the type settled above, either "Deposit" or the
                     // intent's value.
                     this.loadTransactions();
                     return;
                  }
               }
            }
         }
      }
      // id names the first view that was not found, because each step overwrites it before its
      // lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
