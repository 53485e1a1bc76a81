// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}

	public void onAdOpened() {
	}

	public void onAdImpression() {
	}

	public void onAdClicked() {
	}

	public void onAdSwipeGestureClicked() {
	}

	public void onAdClosed() {
	}
}
