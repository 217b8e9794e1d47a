/*
 * Saves the chosen app language and opens the Welcome screen: kind 0 stores "en" and any other
 * kind stores "bn", both under "app_lang" in the "device_local01" preferences.
 */
package feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.tallalin.com.activity.LanguageChanger;
import app.tallalin.com.activity.Welcome;

public final class LanguageClickListener implements View.OnClickListener  {
    public final LanguageChanger activity;
    public final int kind;

    public LanguageClickListener(LanguageChanger activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0: {
                SharedPreferences.Editor editor = activity.getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit();
                editor.putString("app_lang", "en");
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the Welcome screen started next already reads the new value.
                editor.apply();
                activity.startActivity(new Intent(activity, Welcome.class));
                return;
            }
            default: {
                SharedPreferences.Editor editor = activity.getSharedPreferences("device_local01", Context.MODE_PRIVATE).edit();
                editor.putString("app_lang", "bn");
                editor.apply();
                activity.startActivity(new Intent(activity, Welcome.class));
            }
        }

    }
}
