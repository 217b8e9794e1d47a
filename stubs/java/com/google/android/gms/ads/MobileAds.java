// Stand-in for Google Mobile Ads' MobileAds: the ad service can't be had here, so there is
// nothing to start; ads from this package load at once without it.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
