package com.client.X5client;

import android.webkit.WebChromeClient;

/**
 * X5WebView的WebChromeClient，使用默认行为
 */
public class X5WebChromeClient extends WebChromeClient {
}
