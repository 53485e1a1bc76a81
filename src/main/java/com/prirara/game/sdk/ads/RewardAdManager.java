/*
 * Keeps one rewarded ad loaded and shows it on request, reporting to an IAdsCallBack.
 * loadRewardedAd fetches only when no load is in flight, an ad unit is configured and no ad is
 * cached. show either displays the cached ad or tells the user it is not ready and starts a load.
 * While showing, it forwards onOpen when the ad appears and onRewarded when the user earns the
 * reward. Once the ad is dismissed or fails to show, it is cleared and another load starts.
 */
package com.prirara.game.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.prirara.game.sdk.MagicGameSdkConfig;
import com.prirara.game.sdk.base.IAdsCallBack;

public class RewardAdManager {
    public static final String TAG = "RewardAdManager";
    private static RewardAdManager mInstance;
    private Context mActivity = null;
    private RewardedAd rewardedAd;
    /**
     * Package-private, unlike the other fields; true from the start of a request until either load
     * callback runs.
     */
    boolean isLoadingRewardedAd;
    /**
     * Callback of the latest show call; it stays set after the ad closes and is replaced by the
     * next show.
     */
    private IAdsCallBack mCallBack;
    public static RewardAdManager getInstance() {
        if (null == mInstance) {
            mInstance = new RewardAdManager();
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mActivity = context;
        loadRewardedAd();
    }
    private void loadRewardedAd() {
        if (isLoadingRewardedAd) {
            return;
        }
        if ("".equals(MagicGameSdkConfig.getInstance().admobRewardAdId)) {
            return;
        }
        if (rewardedAd == null) {
            isLoadingRewardedAd = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mActivity, MagicGameSdkConfig.getInstance().admobRewardAdId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.getMessage());
                    // A failure only clears state; the next load is started when show finds no ad.
                    rewardedAd = null;
                    isLoadingRewardedAd = false;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    RewardAdManager.getInstance().rewardedAd = ad;
                    Log.d(TAG, "onAdLoaded");
                    isLoadingRewardedAd = false;
                }
            });
        }
    }

    public void show(Activity activity,IAdsCallBack callback) {
        if (rewardedAd == null) {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            // With no ad, the caller's callback is not invoked at all; only a short toast appears.
            Toast.makeText(activity,"The rewarded ad wasn't ready yet.",Toast.LENGTH_SHORT).show();
            loadRewardedAd();
            return;
        }else{
            // The activity passed here replaces the init context, so later reloads use it as their
            // context.
            this.mActivity = activity;
            this.mCallBack = callback;
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(TAG, "onAdShowedFullScreenContent");
                    if(mCallBack != null) {
                        mCallBack.onOpen();
                    }
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(TAG, "onAdFailedToShowFullScreenContent");
                    // mCallBack receives nothing in this case; it just stops hearing about this
                    // ad.
                    rewardedAd = null;
                    loadRewardedAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    Log.d(TAG, "onAdDismissedFullScreenContent");
                    loadRewardedAd();
                }
            });
            // The reward listener runs independently of the full-screen callbacks, and mCallBack
            // gets no call when the ad closes.
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    if(mCallBack != null) {
                        mCallBack.onRewarded();
                    }
                }
            });
        }
    }
}
