// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here.
package com.deepsea.sdk.callback;

import com.deepsea.login.LoginResult;

public interface LoginCallback {
    void onLoginSuccess(int _index, LoginResult result);

    void onLoginFailed(int _index, String _strFailed);

    void onLoginError(String _strError);
}
