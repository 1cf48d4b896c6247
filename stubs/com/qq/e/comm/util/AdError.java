// Stand-in for the ad SDK, an ad service that cannot be had here: loads answer on the main thread.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error for a load, or null when the SDK is initialised and the ad unit id is given. */
    public static AdError forLoad(String posId) {
        String appId = com.qq.e.comm.managers.GDTADManager.getInstance().getAppId();
        if (appId == null || appId.isEmpty()) {
            return new AdError(2001, "SDK not initialised");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "empty ad unit id");
        }
        return null;
    }
}
