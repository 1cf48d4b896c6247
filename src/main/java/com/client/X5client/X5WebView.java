package com.client.X5client;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.client.sdk.GameClientSDK;
import com.client.util.GameClientUtil;
import com.zqaxx.wdzsf.R;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class X5WebView extends WebView {
	private Context mContext;
	private String httpMsg = "";
	private HttpMsgHandler mHandler;
	/**
	 * Retries left after a failed probe. Starting at 3, one failed first probe plus three failed
	 * retries (four probes in all) lead to the dialog; only the dialog's confirm button sets it
	 * back to 3.
	 */
	private int reloadErrorTime = 3;
	/**
	 * Delay before the probe result is handled on the main thread, so retries are spaced by about
	 * 1.5 s on top of the probe's own time.
	 */
	private long reloadDelayMillis =  1500;
	/**
	 * Used as both the connect and the read timeout of the probe, so an unreachable host fails
	 * within about 4 s for each phase.
	 */
	private int timeoutDelayMillis =  4000;
	/**
	 * Address from the latest getStatusMsg call; both the probe thread and the handler read it, so
	 * a newer call changes the address that a pending check will load or re-probe.
	 */
	private String urlStr;


	/**
	 * Starts true, so the first http load is always probed. Only a successful probe sets it false,
	 * and no probe runs while it is false, so it stays false from then on.
	 */
	private boolean networkError = true;
	private Activity activity;
	private static final String TAG = "Tag";

	public X5WebView(Activity activity, AttributeSet attrs) {
		super(activity, attrs);
		this.activity = activity;
		webConfigurationInit(activity);
	}

	public X5WebView(Context context) {
		super(context);
		webConfigurationInit(context);
	}
    //JS接口名（Base64编码）
    private String gameClient  = "ZHluYW1pY1NESw==";
	private GameClientSDK gameClientSDK;
	private X5WebChromeClient webChromeClient=null;
    private X5WebViewClient client = null;
	/**
	 * Shared setup for both constructors. The Activity constructor assigns activity before this
	 * runs and the Context one does not, and that field is what X5WebViewClient receives. The view
	 * is handed to the GameClientSDK singleton and then registered for page script under the name
	 * that setDecrypt decodes from the Base64 text in gameClient.
	 */
	private void webConfigurationInit(Context context) {
		mContext = context;
		gameClientSDK = GameClientSDK.getIntance();
		gameClientSDK.setWebView(this);

		webChromeClient = new X5WebChromeClient();
		client = new X5WebViewClient(activity);
		// 设置WebViewClient
		this.setWebViewClient(client);
		// 设置WebChromeClient
		this.setWebChromeClient(webChromeClient);

		WebSettings webSetting = this.getSettings();
		webSetting.setJavaScriptEnabled(true);// 设置使用够执行JS脚本
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(false);// 不支持缩放
		webSetting.setBuiltInZoomControls(true);// 启用内置缩放控件
		webSetting.setUseWideViewPort(true);	// 设置此属性，可任意比例缩放
		webSetting.setSupportMultipleWindows(true);// 支持多窗口
		webSetting.setAppCacheEnabled(true);// 设置启用缓存,默认是关闭
		webSetting.setGeolocationEnabled(true); //允许使用定位

		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setDomStorageEnabled(true);// 使用localStorage则必须打开
		webSetting.setDatabaseEnabled(true);// 启用数据库
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);// 设置播放Flash插件
		webSetting.setBlockNetworkImage(false);// 是否显示网络图像

		// Android 5.0 之上使用
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 5.0
			// Compatibility mode lets an https page load some http subresources instead of
			// blocking all mixed content.
			webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		String ua = webSetting.getUserAgentString();
		// Appends a fixed suffix to the platform's default user agent rather than replacing it, so
		// all the default tokens are kept.
		webSetting.setUserAgentString(ua+"/921android");

		//使用默认缓存策略
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		// Storage paths point into app-private directories, which getDir creates when they are
		// missing.
		webSetting.setAppCachePath(getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
		webSetting.setDatabasePath(getContext().getDir("databases", Context.MODE_PRIVATE).getPath());
		webSetting.setGeolocationDatabasePath(getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webSetting.setMediaPlaybackRequiresUserGesture(false);
		}
		//通过js调用调用Android原生代码，逻辑还是回到了android里面
		this.addJavascriptInterface(gameClientSDK, setDecrypt(gameClient));
	}


	/**
	 * 设置消息处理器
	 * 
	 * @param mHandler
	 */
	public void setMessageHandler(Handler mHandler) {
		// Forwards to the WebViewClient created in webConfigurationInit, which every constructor
		// runs, so client is set by then.
		client.setMessageHandler(mHandler);
	}

	/**
	 * 注册供js调用的接口
	 * 
	 * @param object
	 *            供js调用的对象 ,供js调用,实现自由交互。
	 * @param name
	 *            js中访问该对象使用的名称
	 */
	@Override
	public void addJavascriptInterface(Object object, String name) {
		super.addJavascriptInterface(object, name);
	}

	/**
	 * 高层判断地址数据，进行请求控制
	 * 
	 * @param url
	 *            请求的地址
	 */
	@Override
	public void loadUrl(String url) {
		if (url.startsWith("javascript")) {
			super.loadUrl(url);
		} else if (url.startsWith("file:///")) {
			super.loadUrl(url);
		} else {
			// Only non-script, non-file URLs reach this point; while networkError is true the load
			// waits for the probe result, otherwise it goes straight through.
			if (networkError) {
				getStatusMsg(url);// 捕获网络错误用
			} else {
				super.loadUrl(url);
			}
		}
	}

	/**
	 * 跳过网络检查，直接调用基础WebView的加载
	 * 
	 * @param url
	 *            要加载的地址
	 */
	void superLoadUrl(String url) {
		// Loads without consulting networkError; the handler uses this once a probe has passed.
		super.loadUrl(url);
	}

	/**
	 * 在后台线程检查地址的状态码
	 * 
	 * @param url
	 *            要检查的地址
	 */
	public void getStatusMsg(String url) {
		// Kept in a field rather than passed to the thread, because the handler later loads or
		// re-probes the same address.
		urlStr = url;
        new CheckUrlThread().start();
	}

	private class CheckUrlThread extends Thread {
		@Override
		public
		void run() {
			// Gives this worker thread a looper; the result handler itself is bound to the main
			// looper further down.
			Looper.prepare();
			HttpURLConnection http=null;
			int code=0;
			try {
				// Only the status code is read, never the body, and the finally block disconnects
				// whether or not the request succeeded.
				http = (HttpURLConnection) new URL(urlStr).openConnection();
				http.setConnectTimeout(timeoutDelayMillis);
				http.setReadTimeout(timeoutDelayMillis);
				code = http.getResponseCode(); // 请求失败时保持为0
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (http != null) {
					http.disconnect();
				}
			}
			//队列执行,跳转至主线程
			mHandler = new HttpMsgHandler(Looper.getMainLooper());
			mHandler.removeMessages(0);
			Message msg = new Message();
			msg.arg1 = code;
			mHandler.sendMessageDelayed(msg, reloadDelayMillis);
		}
	}

	/**
	 * Decodes with NO_WRAP and reads the bytes as UTF-8, logs the result, and returns an empty
	 * string only if that charset is reported unsupported.
	 */
	public String setDecrypt(String gameClient ) {

        String decodeWord = "";
        try {
            decodeWord = new String(Base64.decode(gameClient, Base64.NO_WRAP),"utf-8");
            Log.i(TAG, "decode words = " + decodeWord);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeWord;

	}

	/**
	 * Main-thread end of the probe: it sorts the status code into load, retry or dialog.
	 */
	private class HttpMsgHandler extends Handler {
		public HttpMsgHandler(Looper mLooper) {
			super(mLooper);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The view's context must be an Activity, because it is cast here and used for the
			// strings and the dialog.
			Activity ac = (Activity) getContext();
			final String confirm = ac.getString(R.string.confirm);
			final String hint = ac.getString(R.string.hint);
			httpMsg = "";
			// Only 0 (no response) and 404 count as failures; any other code, such as 302 or 500,
			// leaves httpMsg empty and the page is loaded.
			if (msg.arg1 == 0) {
				httpMsg += ac.getText(R.string.setting_error);
			}
			if (msg.arg1 == 404) {
				httpMsg = ac.getText(R.string.notfound_error)+"-code:"+msg.arg1;
			}
			if (httpMsg.equals("")) {
		        networkError = false;
		    	superLoadUrl(urlStr); // 加载资源文件
			} else {
				// Trace with reloadErrorTime 3: failures seen at 3, 2 and 1 each re-probe and
				// decrement, and the next failure sees 0 and shows the dialog.
				if (reloadErrorTime>0) {
			    	networkError = true;
			    	getStatusMsg(urlStr);// 捕获网络错误用
			    	Log.e("SHLog", "getStatusMsg:-code:"+msg.arg1+"-reloadErrorTime-"+reloadErrorTime);
			    	reloadErrorTime--;
				}else{
					GameClientUtil.ShowAlertDialog(ac, hint, httpMsg, confirm, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 点击确定后重启当前页面
							dialog.dismiss();
							// The retry budget is reset before the Activity is finished and
							// relaunched with its own Intent.
							reloadErrorTime = 3;
							if (mContext != null) {
								Activity ac = (Activity) mContext;
								ac.finish();
								Intent intent = ac.getIntent();
								ac.startActivity(intent);
							}
						}
					});
				}
			}
		}
	}

}
