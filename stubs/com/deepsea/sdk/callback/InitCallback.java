// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.sdk.callback;

public interface InitCallback {
    void onInitSuccess(int _index, String _strSuccess);

    void onInitFailed(int _index, String _strFailed);

    void onInitError(String _strError);
}
