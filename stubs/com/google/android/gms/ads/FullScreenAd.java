// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * What the app-open, interstitial and rewarded ads share: a loaded ad is shown once, as a plain
 * dialog on the activity that names its type and unit id.
 */
public abstract class FullScreenAd {
	private static final int ERROR_CODE_NOT_SHOWN = 1;
	private final String type;
	private final String adUnitId;
	private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
	};
	private boolean shown;

	protected FullScreenAd(String type, String adUnitId) {
		this.type = type;
		this.adUnitId = adUnitId;
	}

	public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
		this.fullScreenContentCallback = fullScreenContentCallback;
	}

	/**
	 * Puts the ad up on the activity. When it is closed, onClosed runs before the dismissal is
	 * reported.
	 */
	protected void present(Activity activity, Runnable onClosed) {
		FullScreenContentCallback callback = fullScreenContentCallback;
		if (shown || activity == null) {
			String why = shown ? "The ad has already been shown." : "There is no activity to show the ad on.";
			callback.onAdFailedToShowFullScreenContent(
				new AdError(ERROR_CODE_NOT_SHOWN, why, "com.google.android.gms.ads"));
			return;
		}
		shown = true;
		AlertDialog dialog = new AlertDialog.Builder(activity)
			.setTitle(type)
			.setMessage(adUnitId)
			.setPositiveButton("Close", null)
			.create();
		dialog.setOwnerActivity(activity);
		dialog.setOnDismissListener(d -> {
			onClosed.run();
			callback.onAdDismissedFullScreenContent();
		});
		dialog.show();
		callback.onAdShowedFullScreenContent();
	}
}
