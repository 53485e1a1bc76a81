/*
 * Base for the Robolectric tests. Before each test it clears the ad-manager and androidx.startup
 * singletons so that each test builds them afresh. After each test it closes every activity it
 * launched and unregisters the application from ProcessLifecycleOwner. Its helpers launch tracked
 * activities, send the process to the background and back, advance the main looper, count log
 * lines and find the ad dialog on screen.
 */
package com.prirara.game.forge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.prirara.game.sdk.MagicGameApplication;
import com.prirara.game.sdk.ads.BannerAdManager;
import com.prirara.game.sdk.ads.InterstitialAdManager;
import com.prirara.game.sdk.ads.RewardAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test is a new process: Robolectric creates MagicGameApplication from the manifest, and
 * the androidx.startup provider that Android would create starts ProcessLifecycleOwner.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Every controller from launch(), so that endProcess can close them all.
	 */
	private final List<ActivityController<MainActivity>> launched = new ArrayList<>();
	protected MagicGameApplication app;

	@Before
	public void startProcess() throws ReflectiveOperationException {
		// The ad managers and androidx.startup are process singletons; the JVM outlives a test's process.
		forget(BannerAdManager.class, "mInstance");
		forget(InterstitialAdManager.class, "mInstance");
		forget(RewardAdManager.class, "mInstance");
		// Cleared before the provider is set up, so that AppInitializer builds a fresh instance
		// and runs its initializers again.
		forget(AppInitializer.class, "sInstance");
		app = (MagicGameApplication) RuntimeEnvironment.getApplication();
		// Runs the androidx.startup initializers as the manifest provider would at process start,
		// which starts ProcessLifecycleOwner.
		Robolectric.setupContentProvider(InitializationProvider.class);
	}

	private static void forget(Class<?> singleton, String instanceField) throws ReflectiveOperationException {
		Field instance = singleton.getDeclaredField(instanceField);
		instance.setAccessible(true);
		// A null target sets the static field, so the next getInstance builds a new instance.
		instance.set(null, null);
	}

	@After
	public void endProcess() {
		for (ActivityController<MainActivity> controller : launched) {
			controller.close();
		}
		// Lets callbacks posted while closing run before the next test begins.
		idle(1000);
		// ProcessLifecycleOwner outlives the test, so without this the old application would still
		// hear lifecycle events in the next test.
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
	}

	protected ActivityController<MainActivity> launch() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		launched.add(controller);
		return controller;
	}

	/** Stops every activity long enough for the process to leave the foreground, then starts one. */
	protected static void toBackgroundAndBack(ActivityController<MainActivity> restarted,
		ActivityController<?>... others) {
		for (ActivityController<?> other : others) {
			other.pause().stop();
		}
		restarted.pause().stop();
		// ProcessLifecycleOwner reports the stop after a delay; waiting a second lets the process
		// count as backgrounded before the restart.
		idle(1000);
		restarted.restart().resume();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static long logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> message.equals(log.msg)).count();
	}

	protected static Dialog shownAd() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog still showing counts; if the latest dialog was dismissed, this gives null.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	protected static void close(Dialog ad) {
		ad.dismiss();
		// Dialog posts its dismiss listener to the main looper, so idling runs the ad's close
		// handling and any load it starts.
		idle(0);
	}
}
