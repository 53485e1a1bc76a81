package com.prirara.game.sdk.base;

/**
 * What the game hears of a rewarded ad that RewardAdManager shows.
 */
public interface IAdsCallBack {
	void onOpen();

	void onRewarded();
}
