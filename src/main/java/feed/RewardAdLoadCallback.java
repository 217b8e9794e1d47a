/*
 * Receives the result of loading a rewarded ad and stores it on the activity that asked for it:
 * kind 0 writes AddNewFeed's rewardedAd, any other kind writes FeedDetails'. A failed load clears
 * that field to null, dropping any ad it held before.
 */
package feed;

import android.util.Log;

import app.tallalin.com.activity.AddNewFeed;
import app.tallalin.com.activity.FeedDetails;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    /**
     * Must be an AddNewFeed for kind 0 and a FeedDetails otherwise, or the casts throw
     * ClassCastException.
     */
    public final AppCompatActivity target;
    public final int kind;

    public RewardAdLoadCallback(AppCompatActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                // Handle the error.
                Log.d("Ads", loadAdError.toString());
                ((AddNewFeed) target).rewardedAd = null;
                break;
            default:
                // Handle the error.
                Log.d("Ads", loadAdError.toString());
                ((FeedDetails) target).rewardedAd = null;
                break;
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            case 0:
                ((AddNewFeed) target).rewardedAd = rewardedAd;
                Log.d("Ads", "Ad was loaded.");
                break;
            default:
                ((FeedDetails) target).rewardedAd = rewardedAd;
                Log.d("Ads", "Ad was loaded.");
                break;
        }
    }
}
