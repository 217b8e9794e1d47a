/*
 * Shows the support contact screen. onCreate binds three layouts, a header bar and two text views,
 * then reads support_number from AppPreferences. It writes that value into a text view, or hides a
 * layout when no number is stored. Click handlers are attached only after setContentView: two
 * SupportClickListener modes and a GenericClickListener that gets the stored value as read. The
 * mail text is a fixed string set in code. A missing view stops creation with a
 * NullPointerException naming it.
 */
package app.tallalin.com.activity;

import app.tallalin.com.R;

import feed.SupportClickListener;
import feed.GenericClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.SixViewBinding;

import app.thumbnail.AppPreferences;

import app.tallalin.com.app.ui.HeaderBar;


import base.BaseActivity;

public class Support extends BaseActivity {
   public SixViewBinding binding;
   public static final int DEFAULT_VALUE = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(R.layout.support, null, false);
      // Each required view is looked up in turn; the first missing one is reported by name.
      int id = R.id.liveSupportLayout;
      LinearLayout firstLayout = view.findViewById(id);
      if (firstLayout != null) {
         id = R.id.mailLayout;
         LinearLayout secondLayout = view.findViewById(id);
         if (secondLayout != null) {
            id = R.id.phoneLayout;
            LinearLayout thirdLayout = view.findViewById(id);
            if (thirdLayout != null) {
               id = R.id.header_bar;
               HeaderBar headerBar = view.findViewById(id);
               if (headerBar != null) {
                  id = R.id.mailText;
                  TextView firstText = view.findViewById(id);
                  if (firstText != null) {
                     id = R.id.phoneText;
                     TextView secondText = view.findViewById(id);
                     if (secondText != null) {
                        LinearLayout root = (LinearLayout) view;
                        this.binding = new SixViewBinding(root, firstLayout, firstText, secondLayout, thirdLayout, headerBar, secondText);
                        this.setContentView(root);
                        AppPreferences preferences = AppPreferences.getInstance(this);
                        String phoneData = preferences.getValue("support_number");
                        // A null value and the stored string "none" both mean no number. The
                        // layout at binding.e is then hidden instead of filled.
                        if(phoneData != null && !phoneData.equals("none")) {
                           ((TextView) this.binding.g).setText(phoneData);
                        } else {
                           ((LinearLayout) this.binding.e).setVisibility(View.GONE);
                        }

                        // Mode 0 is used for this listener and mode 1 for the mailLayout listener
                        // below; the number is the only difference between the two instances.
                        SupportClickListener clickListener = new SupportClickListener(this,0);
                        ((LinearLayout) this.binding.b).setOnClickListener(clickListener);
                        ((TextView) this.binding.c).setText("support@portal.example");
                        // Looks mailLayout up again in the activity's content instead of going
                        // through the binding; this works only because setContentView has already
                        // run.
                        this.findViewById(R.id.mailLayout).setOnClickListener(new SupportClickListener(this,1));
                        // phoneData is passed unchanged, including null or "none"; in those two
                        // cases the listener goes onto the layout that was just hidden.
                        GenericClickListener genericClickListener = new GenericClickListener(0,this,phoneData);
                        ((LinearLayout) this.binding.e).setOnClickListener(genericClickListener);
                        return;
                     }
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
