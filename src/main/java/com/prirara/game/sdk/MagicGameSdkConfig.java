/*
 * Holds the ad unit ids for the whole process, read once from the magic_sdk_config.properties
 * asset. init must run before any ad manager reads the ids. Until then, and for any key missing
 * from the file, each id is the empty string, which the ad managers treat as turning that ad type
 * off.
 */
package com.prirara.game.sdk;

import android.content.Context;

import com.prirara.game.sdk.base.SDKParams;
import com.prirara.game.sdk.utils.SdkUtil;

import java.util.Map;

public class MagicGameSdkConfig {
    private static MagicGameSdkConfig mInstance;
    protected SDKParams sdkParams;
    public String admobRewardAdId = "";
    public String admobBannerAdId = "";
    public String admobInterstitialAdId = "";
    public String admobOpenAdId = "";
    public static MagicGameSdkConfig getInstance() {
        if (null == mInstance) {
            mInstance = new MagicGameSdkConfig();
        }
        return mInstance;
    }
    public void init(Context context) {
        this.sdkParams = getSDKParams(context);
        this.admobBannerAdId = this.getParam("admobBannerAdId");
        this.admobInterstitialAdId = this.getParam("admobInterstitialAdId");
        this.admobOpenAdId = this.getParam("admobOpenAdId");
        this.admobRewardAdId = this.getParam("admobRewardAdId");

    }
    public SDKParams getSDKParams(Context context) {
        Map<String, String> configMap = SdkUtil.getAssetPropConfig(context,
            "magic_sdk_config.properties");
        return new SDKParams(configMap);
    }
    public String getParam(String key){
        // Null sdkParams means init has not run yet; a missing key yields the empty string rather
        // than null.
        if (this.sdkParams != null && sdkParams.contains(key)){
            return this.sdkParams.getString(key);
        }
        return "";
    }
}
