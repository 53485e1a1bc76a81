/*
 * Tests of the application's app-open ads. Returning from the background shows the ad loaded
 * earlier on the current activity. A failed or finished show reports complete to the listener, and
 * a new ad loads. With no ad ready, the listener hears at once, and no ad is requested without
 * consent.
 */
package com.prirara.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.prirara.game.forge.AppTestBase;
import com.prirara.game.forge.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class MagicGameApplicationTest extends AppTestBase {
	private final List<String> heard = new ArrayList<>();
	private final MagicGameApplication.OnShowAdCompleteListener listener = () -> heard.add("complete");

	@Test
	public void comingBackToTheForegroundShowsTheAdLoadedBefore() {
		ActivityController<MainActivity> first = launch();
		idle(1000);
		// The first launch shows nothing; only a return to the foreground does.
		assertNull(shownAd());

		toBackgroundAndBack(first);
		Dialog ad = shownAd();
		assertEquals(first.get(), ad.getOwnerActivity());
		ActivityController<MainActivity> second = launch();
		// Starting a second activity while the ad is up leaves the first as the current one.
		assertEquals(first.get(), ReflectionHelpers.getField(app, "currentActivity"));

		close(ad);
		idle(1000);
		toBackgroundAndBack(first, second);
		// An ad shows once, so a different dialog proves that a fresh ad was loaded during the
		// idle second.
		assertNotSame(ad, shownAd());
		assertNotNull(shownAd());
	}

	@Test
	public void failureToShowLoadsTheNext() {
		Activity activity = launch().get();
		idle(1000);
		// A null activity makes the show fail, which reports complete at once.
		app.showAdIfAvailable(null, listener);
		assertEquals(List.of("complete"), heard);

		idle(1000);
		app.showAdIfAvailable(activity, listener);
		// While the ad is still showing, complete is not heard again; dismissing it adds the
		// second one.
		assertEquals(List.of("complete"), heard);
		close(shownAd());
		assertEquals(List.of("complete", "complete"), heard);
	}

	@Test
	public void withNoAdReadyTheListenerHearsAtOnceAndLoadAdLoadsOne() {
		MagicGameSdkConfig config = MagicGameSdkConfig.getInstance();
		String id = config.admobOpenAdId;
		// An empty id fails the unit id pattern, so the load at launch fails.
		config.admobOpenAdId = "";
		Activity activity = launch().get();
		idle(1000);
		app.showAdIfAvailable(activity, listener);
		assertEquals(List.of("complete"), heard);
		assertNull(shownAd());

		config.admobOpenAdId = id;
		app.loadAd(activity);
		idle(1000);
		app.showAdIfAvailable(activity, listener);
		assertNotNull(shownAd());
	}

	@Test
	public void anAdIsRequestedOnlyWithConsent() {
		ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
		// The consent object is one static instance shared by all tests, so the finally block
		// restores it.
		consent.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED);
		try {
			ActivityController<MainActivity> controller = launch();
			idle(1000);
			toBackgroundAndBack(controller);
			assertNull(shownAd());

			consent.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
			// This return requests an ad now that consent allows it; the return a second later
			// shows that ad.
			toBackgroundAndBack(controller);
			idle(1000);
			toBackgroundAndBack(controller);
			assertNotNull(shownAd());
		} finally {
			consent.setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED);
		}
	}
}
