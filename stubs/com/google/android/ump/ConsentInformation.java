// Stand-in for the User Messaging Platform of Google Mobile Ads, which Maven Central does not serve.
package com.google.android.ump;

/**
 * The user's consent. It starts as not required, as for a user outside the regions that ask for
 * consent; only a test's own call changes it.
 */
public final class ConsentInformation {
	private int consentStatus = ConsentStatus.NOT_REQUIRED;

	ConsentInformation() {
	}

	/** Ads may be requested when consent is obtained or not required. */
	public boolean canRequestAds() {
		return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
	}

	/** For tests only. */
	public void setConsentStatus(int consentStatus) {
		this.consentStatus = consentStatus;
	}

	public interface ConsentStatus {
		int UNKNOWN = 0;
		int REQUIRED = 1;
		int NOT_REQUIRED = 2;
		int OBTAINED = 3;
	}
}
