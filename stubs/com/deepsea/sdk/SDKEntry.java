// Stand-in for the game SDK (sign-in, billing and role reports), which cannot be had here:
// plain dialogs sign in, show the user centre and ask before exit; billing always answers unpaid
// unless a test sets it paid.
package com.deepsea.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.deepsea.bean.GameRoleBean;
import com.deepsea.bean.PayInfo;
import com.deepsea.login.LoginResult;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;

public class SDKEntry {
    private static final String TAG = "SDKEntry";
    private static final SDKEntry INSTANCE = new SDKEntry();

    private LogoutCallback logoutCallback;
    private String account;
    private boolean paid;

    public static SDKEntry getSdkInstance() {
        return INSTANCE;
    }

    /** For tests only: makes billing answer paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void initSdk(Activity activity, InitCallback callback, boolean landscape) {
        Log.i(TAG, "initSdk landscape=" + landscape);
        callback.onInitSuccess(0, "init success");
    }

    public void setSDKLogoutListener(Activity activity, LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void login(Activity activity, final LoginCallback callback) {
        final EditText accountField = new EditText(activity);
        accountField.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(accountField)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = accountField.getText().toString().trim();
                    if (name.isEmpty()) {
                        callback.onLoginFailed(1, "account is empty");
                    } else {
                        account = name;
                        callback.onLoginSuccess(0, new LoginResult(name));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void uploadUserInfo(Activity activity, GameRoleBean roleBean) {
        Log.i(TAG, "uploadUserInfo " + roleBean);
    }

    public void pay(PayInfo payInfo, PayCallback callback, Activity activity) {
        String order = "game_no=" + payInfo.getGame_no() + ",pay_money=" + payInfo.getPay_money();
        if (paid) {
            callback.onPaySuccess(0, "paid uid=" + payInfo.getUid() + "," + order);
        } else {
            callback.onPayFailed(1, "unpaid " + order);
        }
    }

    public void showUserCenter(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("User center")
                .setMessage(account == null ? "Nobody is signed in" : "Signed in as " + account)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void logOut() {
        boolean signedIn = account != null;
        account = null;
        if (logoutCallback == null) {
            return;
        }
        Log.i(TAG, "logOut " + (signedIn ? "onLogoutSuccess" : "onLogoutFailed"));
        if (signedIn) {
            logoutCallback.onLogoutSuccess();
        } else {
            logoutCallback.onLogoutFailed();
        }
    }

    public void exitGame(Activity activity, final ExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onExit(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onExit(false))
                .show();
    }

    public void sdkOnCreate(Activity activity) {
        Log.i(TAG, "sdkOnCreate");
    }

    public void sdkOnStart(Activity activity) {
        Log.i(TAG, "sdkOnStart");
    }

    public void sdkOnStop(Activity activity) {
        Log.i(TAG, "sdkOnStop");
    }

    public void sdkOnPause(Activity activity) {
        Log.i(TAG, "sdkOnPause");
    }

    public void sdkOnDestroy(Activity activity) {
        Log.i(TAG, "sdkOnDestroy");
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "handleResult requestCode=" + requestCode + ",resultCode=" + resultCode);
    }
}
