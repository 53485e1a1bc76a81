/*
 * Places one bottom-aligned banner ad over the content of the activity passed to init and toggles
 * its visibility. init builds the view tree only when a banner ad unit id is configured, so show,
 * hide and loadBannerAd do nothing until then. A failed load immediately requests another.
 */
package com.prirara.game.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.prirara.game.sdk.MagicGameSdkConfig;

public class BannerAdManager {
    public static final String TAG = "BannerAdManager";
    private static BannerAdManager mInstance;
    /**
     * Stored as a Context but cast to Activity when the banner is attached, so init must receive
     * an Activity.
     */
    private Context mActivity = null;
    private AdView mAdView;
    private LinearLayout bannerLayout;
    public static BannerAdManager getInstance() {
        if (null == mInstance) {
            mInstance = new BannerAdManager();
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mActivity = context;
        // An empty id skips both steps, leaving mAdView and bannerLayout null.
        if (!"".equals(MagicGameSdkConfig.getInstance().admobBannerAdId)) {
            initBannerAd();
            loadBannerAd();
        }
    }

    private void initBannerAd() {
        bannerLayout = new LinearLayout(mActivity);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        mAdView = new AdView(mActivity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(MagicGameSdkConfig.getInstance().admobBannerAdId);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Each failure sends a new request at once, with no delay between attempts.
                loadBannerAd();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdImpression() {
                super.onAdImpression();
            }

            public void onAdClicked() {
                super.onAdClicked();
            }

            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }

            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        bannerLayout.addView(mAdView);
        // FrameLayout params match the activity's content frame that addContentView adds into;
        // gravity BOTTOM pins the full-width banner to the bottom edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        ((Activity) mActivity).addContentView(bannerLayout, layoutParams);
    }

    public void loadBannerAd() {
        if (mAdView == null) {
            return;
        }
        Log.i("AdManager", "加载横幅广告");
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    public void show() {
        if (bannerLayout == null) {
            return;
        }
        bannerLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (bannerLayout == null) {
            return;
        }
        // INVISIBLE keeps the banner's space in the layout, unlike GONE.
        bannerLayout.setVisibility(View.INVISIBLE);
    }

}
