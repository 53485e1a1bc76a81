// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner-sized view that shows a plain solid bar once its ad has loaded.
 */
public class AdView extends View {
	private AdSize adSize = AdSize.BANNER;
	private String adUnitId;
	private AdListener adListener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		AdLoadCallback.answer(adUnitId, this, new AdLoadCallback<AdView>() {
			@Override
			public void onAdLoaded(AdView ad) {
				setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
				adListener.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				adListener.onAdFailedToLoad(loadAdError);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
			resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
