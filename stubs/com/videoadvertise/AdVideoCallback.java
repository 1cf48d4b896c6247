// Stand-in for the ad adapter base of the game SDK, which cannot be had here.
package com.videoadvertise;

public interface AdVideoCallback {
    void onPlaySuccess(int code, String s);

    void onPlayFail(int code, String s);
}
