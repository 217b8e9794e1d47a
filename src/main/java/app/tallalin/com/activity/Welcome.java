/*
 * Entry screen that applies the saved language and then either moves on to ContainerMain or shows
 * the welcome layout. The branding01 flag in the device_local01 preferences decides. When it is
 * set, this activity starts ContainerMain and finishes. Otherwise it wires the get-started button
 * to a HolderClickListener and starts an ActivityTask.
 */
package app.tallalin.com.activity;

import android.content.Context;
import app.tallalin.com.R;

import app.thumbnail.AppPreferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import listener.HolderClickListener;

import base.BaseActivity;

import java.util.Locale;

import task.ActivityTask;

public class Welcome extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Apply the saved app language before any layout is shown.
      SharedPreferences preferences = this.getSharedPreferences("device_local01", Context.MODE_PRIVATE);
      // Falls back to "en" when nothing is stored. The code becomes both the process default
      // locale and the resources' locale.
      String loc = preferences.getString("app_lang", "en");
      Locale locale = new Locale(loc);
      Configuration conf = new Configuration(this.getResources().getConfiguration());
      Locale.setDefault(locale);
      conf.setLocale(locale);
      this.getResources().updateConfiguration(conf, this.getResources().getDisplayMetrics());
      AppPreferences.getInstance(this).getClass();
      // A missing flag counts as false, so with nothing stored the welcome layout is shown.
      if(AppPreferences.context.getSharedPreferences("device_local01", Context.MODE_PRIVATE).getBoolean("branding01", false)) {
         Intent intent = new Intent(this, ContainerMain.class);
         this.startActivity(intent);
         // Finishing removes this screen from the back stack, so Back does not return to it.
         this.finish();
      } else {
         this.setContentView(R.layout.welcome);
         HolderClickListener clickListener = new HolderClickListener(this,4);
         this.findViewById(R.id.getStartedButton).setOnClickListener(clickListener);
         ActivityTask fetcher = new ActivityTask(this,2);
         fetcher.start();
      }
   }
}
