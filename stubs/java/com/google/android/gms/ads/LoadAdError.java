// Stand-in for Google Mobile Ads' LoadAdError: the stand-in ads always load, so none is made;
// the type is here for the load callbacks.
package com.google.android.gms.ads;

public class LoadAdError {
}
