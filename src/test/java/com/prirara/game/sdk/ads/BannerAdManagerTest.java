/*
 * Banner tests. The banner sits at the bottom of the content view and gets a background once
 * loaded. It hides and shows through its visibility, nothing is added without an id, and a failed
 * load is asked again.
 */
package com.prirara.game.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirara.game.forge.AppTestBase;
import com.prirara.game.sdk.MagicGameSdkConfig;

import org.junit.Test;

public class BannerAdManagerTest extends AppTestBase {
	@Test
	public void bannerLoadsAtTheBottomAndHides() {
		ViewGroup content = launch().get().findViewById(android.R.id.content);
		LinearLayout banner = (LinearLayout) content.getChildAt(0);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		idle(1000);
		// The AdView sets its background colour only when its load succeeds.
		assertNotNull(banner.getChildAt(0).getBackground());

		BannerAdManager.getInstance().hide();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		BannerAdManager.getInstance().show();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void noBannerIdAddsNothing() {
		MagicGameSdkConfig.getInstance().admobBannerAdId = "";
		ViewGroup content = launch().get().findViewById(android.R.id.content);
		BannerAdManager.getInstance().hide();
		BannerAdManager.getInstance().show();
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void failedLoadAsksAgain() {
		// A malformed id makes each load fail 200 ms later, so a manager that retries logs its
		// banner-load line more than twice within a second.
		MagicGameSdkConfig.getInstance().admobBannerAdId = "banner";
		launch();
		idle(1000);
		assertTrue(logged("AdManager", "加载横幅广告") > 2);
	}
}
