/*
 * Shows the ad SDK's message as a short toast on the owning activity, for both playback success
 * and failure; the code argument is ignored.
 */
package com.sdk.main;

import android.widget.Toast;

import com.videoadvertise.AdVideoCallback;

class VideoAdToastCallback implements AdVideoCallback {
    final MainActivity activity;

    VideoAdToastCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaySuccess(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlayFail(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
