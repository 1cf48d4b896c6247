/*
 * Runs X5WebView inside a Robolectric activity against a loopback HttpServer whose handlers count
 * every request, so the count equals the status checks the view made. An http address is loaded
 * only after a check succeeds. A 404 answer is checked four times in all and then ends in an alert
 * whose button restarts the activity, while a refused connection ends in the setting error alert.
 * javascript and file addresses skip the check, and the view registers the shared GameClientSDK as
 * its script bridge and forwards page finishes to a handler.
 */
package com.client.X5client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.client.sdk.GameClientSDK;
import com.sun.net.httpserver.HttpServer;
import com.zqaxx.wdzsf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** X5WebView in an Activity, as in the README's example, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class X5WebViewTest {

    /**
     * Each test gets a fresh activity and view, since JUnit builds a new instance of this class
     * for every test method; the view is created with no attribute set.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final X5WebView webView = new X5WebView(activity, null);
    private final AtomicInteger checks = new AtomicInteger();
    /**
     * Set only by serve, so it stays null in tests that start no server.
     */
    private HttpServer server;

    private String serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            checks.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            checks.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes the server at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /** Runs the main looper, whose clock the status checks' delays follow, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 30 s of wall time, because the checks go over real sockets. Each round
        // sleeps 20 ms so the server thread can answer, then moves the paused main looper 300 ms
        // ahead so posted and delayed work fires. If the condition still fails, the assertion
        // reports timed out.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String lastLoaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * The alert appears only once the checks end, so this polls for any dialog and then returns
     * the latest, cast to the platform AlertDialog.
     */
    private AlertDialog alertAfterChecks() throws InterruptedException {
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void reachablePageLoadsAfterCheck() throws Exception {
        activity.setContentView(webView);
        String url = serve() + "/ok";
        webView.loadUrl(url);
        // Null right after loadUrl shows that an http address is not loaded at once, only after
        // its check answers; the count of 1 below shows that one check sufficed.
        assertNull(lastLoaded());
        waitUntil(() -> url.equals(lastLoaded()));
        assertEquals(1, checks.get());
    }

    @Test
    public void notFoundIsCheckedFourTimesThenAlertRestartsActivity() throws Exception {
        webView.loadUrl(serve() + "/missing");
        AlertDialog alert = alertAfterChecks();
        // Four hits on /missing show the view retried the 404 until four checks were made. No page
        // was loaded, and the alert text is the notfound_error string followed by -code:404.
        assertEquals(4, checks.get());
        assertNull(lastLoaded());
        assertEquals(activity.getString(R.string.notfound_error) + "-code:404", shadowOf(alert).getMessage().toString());
        // The button finishes this activity and starts a new one for the same component as its
        // launch intent; idling runs the work the click posted.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent().getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void unreachableEndsInSettingError() throws Exception {
        // Binding port 0 and closing the socket again leaves a port that was just free and has no
        // listener, so every connection is refused and every check fails.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        webView.loadUrl("http://127.0.0.1:" + port + "/");
        AlertDialog alert = alertAfterChecks();
        // Unlike the 404 case, the message has no code suffix, since no status was ever received.
        assertEquals(activity.getString(R.string.setting_error), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void javascriptAndFileUrlsLoadAtOnce() {
        // No idling is needed, because these schemes are loaded within loadUrl itself, with no
        // check and no server.
        webView.loadUrl("javascript:void(0)");
        assertEquals("javascript:void(0)", lastLoaded());
        webView.loadUrl("file:///android_asset/index.html");
        assertEquals("file:///android_asset/index.html", lastLoaded());
    }

    @Test
    public void bridgeIsRegisteredAndPageFinishReachesHandler() throws Exception {
        // gameClient is private, so reflection reads it. setDecrypt turns its value into the name
        // the bridge is registered under, and the object found under that name must be the same
        // shared instance that getIntance returns.
        Field name = X5WebView.class.getDeclaredField("gameClient");
        name.setAccessible(true);
        assertSame(GameClientSDK.getIntance(),
                shadowOf(webView).getJavascriptInterface(webView.setDecrypt((String) name.get(webView))));

        // A one-element array lets the anonymous handler store the message's obj for the assertion
        // below.
        final Object[] finished = {null};
        webView.setMessageHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                finished[0] = msg.obj;
            }
        });
        // Calls the installed client directly; its message is only queued on the paused main
        // looper, so idle must run before the handler sees the address.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/index.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/index.html", finished[0]);
    }
}
