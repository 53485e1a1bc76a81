/*
 * Loads Google Mobile Ads app-open ads and shows one each time the whole app process returns to
 * the foreground. attachBaseContext fills the shared ad-unit config before onCreate runs. onCreate
 * registers this object for per-activity callbacks and as a process lifecycle observer, then
 * builds the inner ad manager. onActivityStarted records the current activity unless an ad is on
 * screen, and the process onStart hands that activity to the manager. The manager holds one cached
 * ad, its load time and the isLoadingAd and isShowingAd flags, all changed from the load and
 * full-screen callbacks.
 */
package com.prirara.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MagicGameApplication extends Application
	implements Application.ActivityLifecycleCallbacks,DefaultLifecycleObserver {
	private static final String TAG = "MyApplication";
	/**
	 * Built in onCreate; onStart and onActivityStarted dereference it, so they depend on onCreate
	 * having run first.
	 */
	private AppOpenAdManager appOpenAdManager;
	@Override
	public void onCreate(){
		super.onCreate();
		this.registerActivityLifecycleCallbacks(this);
		// Process-level observer: onStart fires when the app as a whole moves to the foreground,
		// not on every activity start.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		appOpenAdManager = new AppOpenAdManager();
	}

	@Override
	public void onStart(@NonNull LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStart(owner);
		// Passes the activity most recently recorded by onActivityStarted, not the lifecycle
		// owner.
		appOpenAdManager.showAdIfAvailable(currentActivity);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so the ad unit ids are read from the asset config before the ad
		// manager or any activity uses them.
		MagicGameSdkConfig.getInstance().init(base);
	}

	private class AppOpenAdManager {
		private static final String LOG_TAG = "AppOpenAdManager";
		/**
		 * Reloads triggered from showAdIfAvailable only go ahead when its canRequestAds returns
		 * true.
		 */
		private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
		private AppOpenAd appOpenAd = null;
		private boolean isLoadingAd = false;
		private boolean isShowingAd = false;
		/**
		 * Wall-clock milliseconds at which the cached ad arrived; 0 until the first successful
		 * load.
		 */
		private long loadTime = 0;

		public AppOpenAdManager() {
			this.googleMobileAdsConsentManager =
				GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
		}

		private void loadAd(Context context) {
			// Do not load ad if there is an unused ad or one is already loading.
			if (isLoadingAd || isAdAvailable()) {
				return;
			}
			// An empty ad unit id disables app-open ads; the loading flag is not set, so later
			// calls check the id again.
			if("".equals(MagicGameSdkConfig.getInstance().admobOpenAdId)) {
				return;
			}
			// 加载开屏广告开关打开
			isLoadingAd = true;
			AdRequest request = new AdRequest.Builder().build();
			AppOpenAd.load(
				context, MagicGameSdkConfig.getInstance().admobOpenAdId, request,
				new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAdLoaded(AppOpenAd ad) {
						appOpenAd = ad;
						isLoadingAd = false;
						// Stamped so that isAdAvailable can expire the ad after four hours.
						loadTime = (new Date()).getTime();

						Log.d(LOG_TAG, "onAdLoaded.");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Clearing the flag lets the next showAdIfAvailable call start a fresh
						// load; no retry happens here.
						isLoadingAd = false;

						Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
					}
				});
		}

		private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
			long dateDifference = (new Date()).getTime() - this.loadTime;
			long numMilliSecondsPerHour = 3600000;
			// Example with numHours 4: the limit is 14,400,000 ms, so an ad loaded 3.5 hours
			// (12,600,000 ms) ago still counts and one loaded 5 hours ago does not.
			return (dateDifference < (numMilliSecondsPerHour * numHours));
		}

		private boolean isAdAvailable() {
			// An ad older than four hours counts as absent, so loadAd may replace it even though
			// appOpenAd is still non-null.
			return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
		}

		private void showAdIfAvailable(Activity activity){
			// No-op listener for shows triggered by the process returning to the foreground, where
			// nothing waits on the result.
			showAdIfAvailable(activity,new OnShowAdCompleteListener(){

				@Override
				public void onShowAdComplete() {

				}
			});
		}
		private void showAdIfAvailable(
			Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
			// If the app open ad is already showing, do not show the ad again.
			if (isShowingAd) {
				Log.d(LOG_TAG, "The app open ad is already showing.");
				return;
			}

			// If the app open ad is not available yet, invoke the callback then load the ad.
			if (!isAdAvailable()) {
				Log.d(LOG_TAG, "The app open ad is not ready yet.");
				// The listener hears completion at once, so callers never wait on an ad that is
				// not ready.
				onShowAdCompleteListener.onShowAdComplete();
				if (googleMobileAdsConsentManager.canRequestAds()) {
					// Loads with the tracked current activity as context, not the activity passed
					// in.
					loadAd(currentActivity);
				}
				return;
			}

			Log.d(LOG_TAG, "Will show ad.");
			appOpenAd.setFullScreenContentCallback(
				new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Dropping the reference keeps the same ad from being shown twice and
						// makes isAdAvailable false, so loadAd will fetch a new one.
						appOpenAd = null;
						isShowingAd = false;

						Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");

						onShowAdCompleteListener.onShowAdComplete();
						if (googleMobileAdsConsentManager.canRequestAds()) {
							loadAd(activity);
						}
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						appOpenAd = null;
						isShowingAd = false;

						Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());

						onShowAdCompleteListener.onShowAdComplete();
						if (googleMobileAdsConsentManager.canRequestAds()) {
							loadAd(activity);
						}
					}

					@Override
					public void onAdShowedFullScreenContent() {
						Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
					}
				});
			// Set before show, so another foreground event during display returns early and
			// onActivityStarted leaves currentActivity unchanged.
			isShowingAd = true;
			appOpenAd.show(activity);
		}

	}
	private Activity currentActivity;

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
		// While an app-open ad is on screen the stored activity is left as it was.
		if (!appOpenAdManager.isShowingAd) {
			currentActivity = activity;
		}
	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {

	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {

	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {

	}
	/** Interface definition for a callback to be invoked when an app open ad is complete. */
	public interface OnShowAdCompleteListener {
		void onShowAdComplete();
	}

	/**
	 * Public entry points delegating to the inner manager; this loadAd does not consult
	 * canRequestAds, unlike the reloads inside showAdIfAvailable.
	 */
	public void loadAd(Activity activity){
		this.appOpenAdManager.loadAd(activity);
	}
	public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener){
		this.appOpenAdManager.showAdIfAvailable(activity,onShowAdCompleteListener);
	}
}
