// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.sdk.callback;

public interface LogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed();
}
