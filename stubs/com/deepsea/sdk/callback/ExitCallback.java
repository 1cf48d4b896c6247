// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.sdk.callback;

public interface ExitCallback {
    void onExit(boolean needExit);
}
