package com.prirara.game.sdk.base;

import java.util.Map;

/**
 * The SDK's settings as read from its config file, by key.
 */
public class SDKParams {
	private final Map<String, String> params;

	public SDKParams(Map<String, String> params) {
		this.params = params;
	}

	public boolean contains(String key) {
		return params.containsKey(key);
	}

	public String getString(String key) {
		return params.get(key);
	}
}
