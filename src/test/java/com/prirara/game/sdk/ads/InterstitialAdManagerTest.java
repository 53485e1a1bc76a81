package com.prirara.game.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.prirara.game.forge.AppTestBase;
import com.prirara.game.forge.MainActivity;
import com.prirara.game.sdk.MagicGameSdkConfig;

import org.junit.Test;

public class InterstitialAdManagerTest extends AppTestBase {
	@Test
	public void showsTheLoadedAdThenLoadsTheNext() {
		MainActivity activity = launch().get();
		idle(1000);
		InterstitialAdManager.getInstance().showInterstitial();
		Dialog first = shownAd();
		assertEquals(activity, first.getOwnerActivity());
		close(first);
		idle(1000);
		InterstitialAdManager.getInstance().showInterstitial();
		// An ad can show only once, so a different dialog means a new ad was loaded after the
		// first closed.
		assertNotSame(first, shownAd());
		assertNotNull(shownAd());
	}

	@Test
	public void withNothingLoadedShowsNothingAndLoads() {
		MagicGameSdkConfig config = MagicGameSdkConfig.getInstance();
		String id = config.admobInterstitialAdId;
		// The load at launch fails on the empty id; restoring the id before show lets the load
		// that show starts succeed.
		config.admobInterstitialAdId = "";
		launch();
		config.admobInterstitialAdId = id;
		InterstitialAdManager.getInstance().showInterstitial();
		assertNull(shownAd());
		idle(1000);
		InterstitialAdManager.getInstance().showInterstitial();
		assertNotNull(shownAd());
	}

	@Test
	public void failedLoadAsksAgain() {
		MagicGameSdkConfig config = MagicGameSdkConfig.getInstance();
		String id = config.admobInterstitialAdId;
		// The launch load fails on this malformed id; the retry reads the restored id and loads.
		config.admobInterstitialAdId = "interstitial";
		launch();
		config.admobInterstitialAdId = id;
		idle(1000);
		InterstitialAdManager.getInstance().showInterstitial();
		assertNotNull(shownAd());
	}
}
