/*
 * Robolectric tests of app start. They check that the config holds four well-formed ad unit ids
 * read from its asset, and that launching MainActivity puts a banner AdView in the content view.
 * They also check that within a second each full-screen manager logs one successful load, and that
 * getParam falls back to an empty string.
 */
package com.prirara.game.forge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.prirara.game.sdk.MagicGameSdkConfig;
import com.prirara.game.sdk.utils.SdkUtil;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
	@Test
	public void launchReadsTheIdsAndStartsTheManagers() {
		MagicGameSdkConfig config = MagicGameSdkConfig.getInstance();
		assertEquals("ca-app-pub-3940256099942544/6300978111", config.admobBannerAdId);
		assertEquals("ca-app-pub-3940256099942544/1033173712", config.admobInterstitialAdId);
		assertEquals("ca-app-pub-3940256099942544/9257395921", config.admobOpenAdId);
		assertEquals("ca-app-pub-3940256099942544/5224354917", config.admobRewardAdId);

		MainActivity activity = launch().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(((LinearLayout) content.getChildAt(0)).getChildAt(0) instanceof AdView);
		// Each load is answered 200 ms after its request, so one second lets every pending load
		// finish.
		idle(1000);
		assertEquals(1, logged("InterstitialAdManager", "onAdLoaded"));
		assertEquals(1, logged("RewardAdManager", "onAdLoaded"));
		assertEquals(1, logged("AppOpenAdManager", "onAdLoaded."));
	}

	@Test
	public void getParamGivesTheAssetValueElseEmpty() {
		assertEquals("ca-app-pub-3940256099942544/9257395921",
			MagicGameSdkConfig.getInstance().getParam("admobOpenAdId"));
		assertEquals("", MagicGameSdkConfig.getInstance().getParam("admobNativeAdId"));
		// A config built directly rather than through getInstance gives empty even for a key the
		// asset has.
		assertEquals("", new MagicGameSdkConfig().getParam("admobOpenAdId"));
		// A missing asset raises an IOException, which is caught and leaves the map empty.
		assertTrue(SdkUtil.getAssetPropConfig(app, "absent.properties").isEmpty());
	}
}
