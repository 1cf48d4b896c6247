// Stand-in for the ad SDK, an ad service that cannot be had here: loads answer on the main thread.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

/** Serves a video ad (pattern type 2), shown as a plain dialog with a word and a close button. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private AlertDialog dialog;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The video settings are ignored here, unlike the real ad, which applies them to its video.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * This is always 2 here, while the real ad reports the pattern of the ad it loaded.
     */
    public int getAdPatternType() {
        return 2;
    }

    public void loadAD() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = AdError.forLoad(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            if (!destroyed) {
                listener.onVideoCached();
            }
        });
    }

    public void show() {
        if (destroyed || dialog != null) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Interstitial video ad")
                .setCancelable(false)
                .setPositiveButton("Close", (d, which) -> close())
                .show();
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void showAsPopupWindow() {
        show();
    }

    /** Closes the ad if it is open; its listener hears onADClosed on the main thread. */
    public void close() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        dialog = null;
        mainHandler.post(() -> {
            if (!destroyed) {
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
