package task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.tallalin.com.activity.LanguageChanger;
import app.tallalin.com.activity.Welcome;

import java.util.Locale;

/**
 * A screen's start-up work off the main thread, told apart by the code.
 * 2: Welcome's, and ContainerMain's when a signed-in start skips Welcome's. Stores
 * "device_country", the name of the country the phone is in (network, then SIM, then locale),
 * which later screens read; on a first run, with no "app_lang" saved yet, Welcome's opens
 * LanguageChanger in Welcome's place.
 */
public final class ActivityTask extends Thread {
    public final Object host;
    public final int code;

    public ActivityTask(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void run() {
        switch (this.code) {
            case 2: {
                final android.app.Activity welcome = (android.app.Activity) this.host;
                TelephonyManager phone = (TelephonyManager) welcome.getSystemService(Context.TELEPHONY_SERVICE);
                String iso = phone.getNetworkCountryIso();
                if (iso == null || iso.isEmpty()) {
                    iso = phone.getSimCountryIso();
                }
                if (iso == null || iso.isEmpty()) {
                    iso = Locale.getDefault().getCountry();
                }
                String country = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
                SharedPreferences preferences = welcome.getSharedPreferences("device_local01", Context.MODE_PRIVATE);
                preferences.edit().putString("device_country", country).apply();
                if (welcome instanceof Welcome && !preferences.contains("app_lang")) {
                    welcome.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            welcome.startActivity(new Intent(welcome, LanguageChanger.class));
                            welcome.finish();
                        }
                    });
                }
                break;
            }
        }
    }
}
