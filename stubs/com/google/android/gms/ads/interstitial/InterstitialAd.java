// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
	private InterstitialAd(String adUnitId) {
		super("Interstitial ad", adUnitId);
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest,
		InterstitialAdLoadCallback loadCallback) {
		AdLoadCallback.answer(adUnitId, new InterstitialAd(adUnitId), loadCallback);
	}

	public void show(Activity activity) {
		present(activity, () -> {
		});
	}
}
