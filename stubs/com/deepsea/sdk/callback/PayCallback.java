// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.sdk.callback;

public interface PayCallback {
    void onPaySuccess(int _index, String _strSuccess);

    void onPayFailed(int _index, String _strFailed);

    void onPayError(String _strError);
}
