// Stand-in for the ad SDK, an ad service that cannot be had here: loads answer on the main thread.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
