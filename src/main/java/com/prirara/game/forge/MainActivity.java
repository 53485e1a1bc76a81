/*
 * Launcher activity whose creation sets up the banner, interstitial and rewarded ad managers on
 * itself, in that order, after the base Activity setup.
 */
package com.prirara.game.forge;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.game.sdk.ads.BannerAdManager;
import com.prirara.game.sdk.ads.InterstitialAdManager;
import com.prirara.game.sdk.ads.RewardAdManager;

/**
 * The launcher activity: it starts the ad managers on itself.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tests find the banner as a bottom-gravity LinearLayout holding an AdView inside the
		// content view.
		BannerAdManager.getInstance().init(this);
		InterstitialAdManager.getInstance().init(this);
		RewardAdManager.getInstance().init(this);
	}
}
