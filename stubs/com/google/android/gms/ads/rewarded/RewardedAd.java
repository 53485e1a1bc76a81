// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
	private final RewardItem rewardItem = new RewardItem() {
	};

	private RewardedAd(String adUnitId) {
		super("Rewarded ad", adUnitId);
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest,
		RewardedAdLoadCallback loadCallback) {
		AdLoadCallback.answer(adUnitId, new RewardedAd(adUnitId), loadCallback);
	}

	/** The reward is reported when the ad is closed, before the dismissal. */
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		present(activity, () -> listener.onUserEarnedReward(rewardItem));
	}
}
