// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

/**
 * The load callback of every ad type. Here too is the one place where a request is answered.
 */
public abstract class AdLoadCallback<AdT> {
	/** How long a request takes to be answered, as over a network. */
	public static final long ANSWER_MILLIS = 200;
	private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
	private static final int ERROR_CODE_INVALID_REQUEST = 1;

	public void onAdLoaded(AdT ad) {
	}

	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}

	/**
	 * Answers a request on the main looper a short while after the call, never inside it: a
	 * well-formed unit id loads the ad, any other fails.
	 */
	public static <AdT> void answer(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
				callback.onAdLoaded(ad);
			} else {
				callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST,
					"Malformed ad unit id: " + adUnitId, "com.google.android.gms.ads"));
			}
		}, ANSWER_MILLIS);
	}
}
