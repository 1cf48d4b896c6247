package com.sdk.main;

import android.widget.Toast;

import com.videoadvertise.AdVideoCallback;

/**
 * Same behaviour as VideoAdToastCallback: each message becomes a short toast, and the integer
 * argument is unused.
 */
class VideoAdToastCallback2 implements AdVideoCallback {
    final MainActivity activity;

    VideoAdToastCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaySuccess(int i, String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlayFail(int i, String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
