// Stand-in for the ad SDK, an ad service that cannot be had here: loads answer on the main thread.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    /** How long a loaded video may wait before it is shown. */
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private static boolean closedEarly;

    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // Unlike the real SDK, no ad is requested over the network here. The load passes or fails
        // only through AdError.forLoad, which needs an app id given to initWith and a non-empty
        // posId.
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.forLoad(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    /** Test hook: the viewer closes each video before its reward point. */
    public static void setClosedEarly(boolean early) {
        closedEarly = early;
    }

    /** Plays the whole video at once: shown, exposed, rewarded, completed and closed; closed early, no reward. */
    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        if (!closedEarly) {
            listener.onReward();
            listener.onVideoComplete();
        }
        listener.onADClose();
    }
}
