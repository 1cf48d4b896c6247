/*
 * Forwards each finished page load to the handler set by setMessageHandler, as a message with what
 * 0 and the address as obj; with no handler set, loads go unreported.
 */
package com.client.X5client;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * X5WebView的WebViewClient：页面加载完成后通知消息处理器（Message.obj为地址）
 */
public class X5WebViewClient extends WebViewClient {
	private Handler mHandler;

	public X5WebViewClient(Activity activity) {
	}

	public void setMessageHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (mHandler != null) {
			mHandler.sendMessage(mHandler.obtainMessage(0, url));
		}
	}
}
