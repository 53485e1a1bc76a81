// Stand-in for the User Messaging Platform of Google Mobile Ads, which Maven Central does not serve.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
	private static final ConsentInformation consentInformation = new ConsentInformation();

	private UserMessagingPlatform() {
	}

	/** The one consent information of the process. */
	public static ConsentInformation getConsentInformation(Context context) {
		return consentInformation;
	}
}
