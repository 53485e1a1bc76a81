/*
 * Rewarded-ad tests. Showing reports open at once and rewarded when the ad is closed, then a new
 * ad loads. With none ready, show raises a toast, the callback hears nothing and a load starts.
 */
package com.prirara.game.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.prirara.game.forge.AppTestBase;
import com.prirara.game.sdk.MagicGameSdkConfig;
import com.prirara.game.sdk.base.IAdsCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RewardAdManagerTest extends AppTestBase {
	private final List<String> heard = new ArrayList<>();
	private final IAdsCallBack callBack = new IAdsCallBack() {
		@Override
		public void onOpen() {
			heard.add("open");
		}

		@Override
		public void onRewarded() {
			heard.add("rewarded");
		}
	};

	@Test
	public void showOpensThenRewardsThenLoadsTheNext() {
		Activity activity = launch().get();
		idle(1000);
		RewardAdManager.getInstance().show(activity, callBack);
		assertEquals(List.of("open"), heard);
		close(shownAd());
		// The reward comes from the close handler, which runs before the dismissal is reported.
		assertEquals(List.of("open", "rewarded"), heard);
		idle(1000);
		RewardAdManager.getInstance().show(activity, callBack);
		assertNotNull(shownAd());
	}

	@Test
	public void notReadyToastsAndLoads() {
		MagicGameSdkConfig config = MagicGameSdkConfig.getInstance();
		String id = config.admobRewardAdId;
		// The launch load fails on the empty id; the id is restored so that the load started by
		// show succeeds.
		config.admobRewardAdId = "";
		Activity activity = launch().get();
		config.admobRewardAdId = id;
		RewardAdManager.getInstance().show(activity, callBack);
		assertEquals("The rewarded ad wasn't ready yet.", ShadowToast.getTextOfLatestToast());
		assertNull(shownAd());
		// No callback fires when nothing is shown.
		assertEquals(List.of(), heard);
		idle(1000);
		RewardAdManager.getInstance().show(activity, callBack);
		assertNotNull(shownAd());
	}
}
