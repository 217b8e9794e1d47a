// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: told by RewardedAd.show that the
// reward was earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
