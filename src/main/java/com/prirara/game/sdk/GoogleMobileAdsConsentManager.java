/*
 * Lazily built process-wide singleton over the User Messaging Platform consent information, which
 * callers ask whether ads may be requested.
 */
package com.prirara.game.sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Singleton that tells whether the user's consent lets the app request ads.
 */
public class GoogleMobileAdsConsentManager {
	private static GoogleMobileAdsConsentManager mInstance;
	private final ConsentInformation consentInformation;

	private GoogleMobileAdsConsentManager(Context context) {
		this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
	}

	public static GoogleMobileAdsConsentManager getInstance(Context context) {
		// The context of the first call builds the instance; contexts passed later are ignored.
		if (null == mInstance) {
			mInstance = new GoogleMobileAdsConsentManager(context);
		}
		return mInstance;
	}

	public boolean canRequestAds() {
		// True when consent is obtained or not required, and false when it is required or unknown.
		return consentInformation.canRequestAds();
	}
}
