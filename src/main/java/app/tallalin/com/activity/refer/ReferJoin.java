/*
 * Screen for entering a referral code, with join and skip buttons and a header bar. onCreate binds
 * the four views, keeps the source extra from the intent and prepares a progress dialog. Each
 * control then gets its own ReferJoinClickListener mode: 0 for skip, 1 for the header bar, 2 for
 * join. The dialog is only created here, not shown.
 */
package app.tallalin.com.activity.refer;

import app.tallalin.com.R;

import refer.ui.ReferJoinClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import binding.ReferJoinBinding;

import app.tallalin.com.app.ui.HeaderBar;


import base.BaseActivity;

public class ReferJoin extends BaseActivity {
   public ReferJoinBinding binding;
   public ProgressDialog progressDialog;
   /**
    * Null when the launching intent has no source extra.
    */
   public String source;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.refer_join, null, false);
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id = R.id.joinButton;
      Button firstButton = view.findViewById(id);
      if (firstButton != null) {
         id = R.id.skipButton;
         Button secondButton = view.findViewById(id);
         if (secondButton != null) {
            id = R.id.referInput;
            EditText codeInput = view.findViewById(id);
            if (codeInput != null) {
               id = R.id.actionHeaderBar;
               HeaderBar headerBar = view.findViewById(id);
               if (headerBar != null) {
                  LinearLayout root = (LinearLayout) view;
                  this.binding = new ReferJoinBinding(root, firstButton, secondButton, codeInput, headerBar);
                  this.setContentView(root);
                  this.source = this.getIntent().getStringExtra("source");
                  this.progressDialog = new ProgressDialog(this);
                  // Prepared with its message so the listeners can show it later.
                  this.progressDialog.setMessage("Loading...");
                  ((Button)this.binding.skipButton).setOnClickListener(new ReferJoinClickListener(this,0));

                  // The header bar takes its listener through a public field, not through
                  // setOnClickListener.
                  ReferJoinClickListener headerListener = new ReferJoinClickListener(this,1);
                  ((HeaderBar)this.binding.headerBar).clickListener = headerListener;
                  ((Button)this.binding.joinButton).setOnClickListener(new ReferJoinClickListener(this,2));
                  return;
               }
            }
         }
      }
      // id names the first view that was not found, because each step overwrites it before its
      // lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
