/*
 * Keeps one lazily made shared instance and the web view set on it; getIntance is synchronized so
 * racing first calls still create only one instance.
 */
package com.client.sdk;

import android.webkit.WebView;

/**
 * 供网页js调用的对象，X5WebView将其注册为js接口
 */
public class GameClientSDK {
	private static GameClientSDK instance;
	private WebView webView;

	public static synchronized GameClientSDK getIntance() {
		if (instance == null) {
			instance = new GameClientSDK();
		}
		return instance;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}
}
