/*
 * Referral screen that shows the user's referral stats and a promo card, with controls to create
 * or join a referral. onCreate checks every required view, including those inside the included
 * promo card. It builds one ContainerMainBinding for the card and one for the whole screen,
 * nesting the first in the second, then attaches ReferStatsClickListener modes 0 to 3. Stats are
 * loaded in onResume, not onCreate, so they are fetched again each time the screen returns.
 * loadStats clears items and queues a GET request whose reply and error both go to a
 * ReferStatsResponseListener.
 */
package app.tallalin.com.activity.refer;

import com.android.volley.Request;
import app.tallalin.com.R;

import app.adapter.ContentAdapter;

import network.CallbackAdapter;

import layout.ContainerMainBinding;

import app.thumbnail.AppPreferences;
import app.thumbnail.RequestManager;

import refer.ui.ReferStatsClickListener;
import refer.ui.ReferStatsResponseListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tallalin.com.app.ui.HeaderBar;

import com.android.volley.toolbox.StringRequest;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import base.BaseActivity;

import java.util.ArrayList;

public class ReferStats extends BaseActivity {
   public ContentAdapter adapter;
   public ContainerMainBinding binding;
   /**
    * Created in onCreate, which always runs before the first onResume, so loadStats finds it set.
    */
   public ArrayList items;
   public ProgressDialog progressDialog;
   public String inviteText;
   /**
    * Starts as "none"; this class does not assign it again.
    */
   public String referCode = "none";
   public static final int DEFAULT_VALUE = 0;

   /**
    * Empties items first, then appends the AppPreferences query parameters to the fixed endpoint
    * path and queues the request on the shared RequestManager.
    */
   public final void loadStats() {
      this.items.clear();
      AppPreferences appPreferences = AppPreferences.getInstance(this);
      appPreferences.getClass();
      String url = "https://portal.example/v1/user/refer_stats.php" + AppPreferences.getQueryParams();
      ReferStatsResponseListener responseListener = new ReferStatsResponseListener(this,0);
      // The trailing 2 and 3 are the only difference between the success and error CallbackAdapter
      // instances around the one listener.
      StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackAdapter(responseListener,2), new CallbackAdapter(responseListener,3));
      RequestManager.getInstance(this).add(request);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.refer_stats, null, false);
      // Each required view is looked up in turn; views of the included card are
      // checked against the card itself and reported from there when missing.
      int id = R.id.createReferButton;
      // Any missing view breaks out of this labeled block to the final throw, with id still naming
      // that view.
      lookup: {
         Button firstButton = view.findViewById(id);
         if (firstButton == null) {
            break lookup;
         }
         id = R.id.joinReferButton;
         Button secondButton = view.findViewById(id);
         if (secondButton == null) {
            break lookup;
         }
         id = R.id.referIdInput;
         EditText codeInput = view.findViewById(id);
         if (codeInput == null) {
            break lookup;
         }
         id = R.id.header_bar;
         HeaderBar headerBar = view.findViewById(id);
         if (headerBar == null) {
            break lookup;
         }
         id = R.id.createReferCard;
         CardView firstCard = view.findViewById(id);
         if (firstCard == null) {
            break lookup;
         }
         id = R.id.joinCard;
         CardView secondCard = view.findViewById(id);
         if (secondCard == null) {
            break lookup;
         }
         id = R.id.promoCard;
         View cardView = view.findViewById(id);
         if (cardView == null) {
            break lookup;
         }
         // A separate cardId is used inside the card, so a failure there can be reported through
         // the card's own resources.
         int cardId = R.id.copyCodeButton;
         cardLookup: {
            ImageButton imageButton = cardView.findViewById(cardId);
            if (imageButton == null) {
               break cardLookup;
            }
            cardId = R.id.shareCodeButton;
            MaterialButton materialButton = cardView.findViewById(cardId);
            if (materialButton == null) {
               break cardLookup;
            }
            // The card root is cast here and passed twice to the card binding: as its root and as
            // a later argument.
            MaterialCardView cardRoot = (MaterialCardView) cardView;
            cardId = R.id.promoLayout;
            LinearLayout cardLayout = cardView.findViewById(cardId);
            if (cardLayout == null) {
               break cardLookup;
            }
            cardId = R.id.promoText1;
            TextView firstText = cardView.findViewById(cardId);
            if (firstText == null) {
               break cardLookup;
            }
            cardId = R.id.promoText2;
            TextView secondText = cardView.findViewById(cardId);
            if (secondText == null) {
               break cardLookup;
            }
            cardId = R.id.promoText3;
            TextView thirdText = cardView.findViewById(cardId);
            if (thirdText == null) {
               break cardLookup;
            }
            cardId = R.id.promoText4;
            TextView fourthText = cardView.findViewById(cardId);
            if (fourthText == null) {
               break cardLookup;
            }
            cardId = R.id.promoText5;
            TextView fifthText = cardView.findViewById(cardId);
            if (fifthText == null) {
               break cardLookup;
            }
            cardId = R.id.promoText6;
            TextView sixthText = cardView.findViewById(cardId);
            if (sixthText == null) {
               break cardLookup;
            }
            // The same binding class wraps both the card and the screen; the last argument, 4 here
            // and 2 below, is what sets the two constructions apart.
            ContainerMainBinding cardBinding = new ContainerMainBinding(cardRoot, imageButton, materialButton, cardRoot,
                  cardLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, 4);
            // Outer lookups resume inside the card block. A failure from here on breaks out of
            // lookup, skipping the card's throw, and reaches the outer one.
            id = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
               break lookup;
            }
            id = R.id.emptyText;
            TextView firstLabel = view.findViewById(id);
            if (firstLabel == null) {
               break lookup;
            }
            id = R.id.totalJoinText;
            TextView secondLabel = view.findViewById(id);
            if (secondLabel == null) {
               break lookup;
            }
            LinearLayout root = (LinearLayout) view;
            this.binding = new ContainerMainBinding(root, firstButton, secondButton, codeInput, headerBar,
                  firstCard, secondCard, cardBinding, recyclerView, firstLabel, secondLabel, 2);
            this.setContentView(root);
            ((RecyclerView) this.binding.recycler).setHasFixedSize(true);
            ((RecyclerView) this.binding.recycler).setLayoutManager(new LinearLayoutManager(this));
            this.items = new ArrayList<>();
            // Only created with its message here; not shown.
            ProgressDialog dialog = new ProgressDialog(this);
            this.progressDialog = dialog;
            dialog.setMessage("Checking...");
            this.adapter = new ContentAdapter(this);
            ((Button) this.binding.secondaryButton).setOnClickListener(new ReferStatsClickListener(this, 0));
            ((Button) this.binding.primaryButton).setOnClickListener(new ReferStatsClickListener(this,1));
            ((ImageButton) ((ContainerMainBinding) this.binding.card).primaryButton).setOnClickListener(new ReferStatsClickListener(this,2));
            ((MaterialButton) ((ContainerMainBinding) this.binding.card).secondaryButton).setOnClickListener(new ReferStatsClickListener(this,3));
            // Reached only when every view exists and all four listeners are set. Modes 0 and 1 go
            // to the two screen buttons, 2 to the card's ImageButton and 3 to its MaterialButton,
            // both reached through the nested card binding.
            return;
         }
         // cardId names the first missing child of the card.
         throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(cardId)));
      }
      // Reached from any break lookup, including the recycler and label checks inside the card
      // block.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final void onResume() {
      // Every resume, including the first one after onCreate, clears items and sends a new stats
      // request.
      super.onResume();
      this.loadStats();
   }
}
