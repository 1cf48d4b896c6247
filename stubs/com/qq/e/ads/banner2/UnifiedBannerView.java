// Stand-in for the ad SDK, an ad service that cannot be had here: loads answer on the main thread.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** A plain dark-blue placeholder with a word; a tap on it closes the banner. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        TextView word = new TextView(activity);
        word.setText("Banner ad (tap to close)");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x1f, 0x3a, 0x93));
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap here reports onADClosed, unlike the real banner, where a tap on the ad reports a
        // click.
        setOnClickListener(v -> listener.onADClosed());
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = AdError.forLoad(posId);
            if (error != null) {
                listener.onNoAD(error);
            } else {
                listener.onADReceive();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
