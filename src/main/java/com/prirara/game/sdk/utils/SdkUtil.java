package com.prirara.game.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SdkUtil {
	private static final String TAG = "SdkUtil";

	/**
	 * Reads the named asset as a properties file. An asset that can't be read gives an empty map.
	 */
	public static Map<String, String> getAssetPropConfig(Context context, String fileName) {
		Map<String, String> config = new HashMap<>();
		try (InputStream in = context.getAssets().open(fileName)) {
			Properties properties = new Properties();
			properties.load(in);
			for (String name : properties.stringPropertyNames()) {
				config.put(name, properties.getProperty(name));
			}
		} catch (IOException e) {
			Log.e(TAG, "Can't read " + fileName, e);
		}
		return config;
	}
}
