/*
 * Keeps at most one loaded interstitial ad ready and shows it over the activity given to init.
 * loadInterstitialAd is the single path for fetching. It returns early when no ad unit is
 * configured, when a load is in flight, or when an ad is already cached. After the ad is
 * dismissed, fails to show or fails to load, state is cleared and a new load starts, so an ad is
 * normally waiting for the next showInterstitial call.
 */
package com.prirara.game.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prirara.game.sdk.MagicGameSdkConfig;

public class InterstitialAdManager {
    public static final String TAG = "InterstitialAdManager";
    private static InterstitialAdManager mInstance;
    /**
     * Stored as Context, used as the load context and cast to Activity to show the ad, so init
     * needs an Activity.
     */
    private Context mActivity = null;
    private InterstitialAd interstitialAd;
    private boolean isLoadingInterstitialAd;
    public static InterstitialAdManager getInstance() {
        if (null == mInstance) {
            mInstance = new InterstitialAdManager();
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mActivity = context;
        loadInterstitialAd();
    }

    public void showInterstitial() {
        Log.i(TAG, "显示插页广告");
        if (interstitialAd != null) {
            // The reference is cleared only by the full-screen callback, so this ad stays cached
            // until it is dismissed or fails to show.
            interstitialAd.show((Activity) mActivity);
        } else {
            // Nothing is shown on this call when no ad is ready; the load only prepares one for a
            // later call.
            loadInterstitialAd();
        }
    }

    public void loadInterstitialAd() {
        if ("".equals(MagicGameSdkConfig.getInstance().admobInterstitialAdId)) {
            return;
        }
        // With the flag set next, repeated calls are harmless: only one request is outstanding at
        // a time and a cached ad is not replaced.
        if (isLoadingInterstitialAd || interstitialAd != null) {
            return;
        }
        isLoadingInterstitialAd = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, MagicGameSdkConfig.getInstance().admobInterstitialAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Assigned through the singleton, which is this same instance.
                InterstitialAdManager.getInstance().interstitialAd = ad;
                isLoadingInterstitialAd = false;
                Log.i(TAG, "onAdLoaded");
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        InterstitialAdManager.getInstance().interstitialAd = null;
                        Log.d(TAG, "The ad was dismissed.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        InterstitialAdManager.getInstance().interstitialAd = null;
                        Log.d(TAG, "The ad failed to show.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                interstitialAd = null;
                isLoadingInterstitialAd = false;
                String error = String.format(
                    "domain: %s, code: %d, message: %s",
                    loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Log.i(TAG, "加载插页失败:" + error);
                // The cached reference and loading flag are reset first, so this call passes its
                // guards and sends a new request straight away.
                loadInterstitialAd();
            }
        });
    }
}
