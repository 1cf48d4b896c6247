// Stand-in for the ad SDK, an ad service that cannot be had here: loads answer on the main thread.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onADOpened();

    void onNoAD(AdError adError);

    void onVideoCached();
}
