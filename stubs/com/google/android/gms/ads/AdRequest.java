// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
