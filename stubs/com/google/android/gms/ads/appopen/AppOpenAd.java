// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
	private AppOpenAd(String adUnitId) {
		super("App open ad", adUnitId);
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest,
		AppOpenAdLoadCallback loadCallback) {
		AdLoadCallback.answer(adUnitId, new AppOpenAd(adUnitId), loadCallback);
	}

	public void show(Activity activity) {
		present(activity, () -> {
		});
	}

	public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
	}
}
