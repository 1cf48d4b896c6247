/*
 * Demo screen that wires a game SDK and a video-ad SDK to buttons so each SDK call can be
 * triggered by hand. onCreate binds the buttons, initialises the game SDK and registers its logout
 * listener, then initialises the ad SDK. onClick sends login, role upload, payment, user-center,
 * logout and ad requests with fixed test data. The login result feeds the uid used by payment, and
 * the lifecycle, activity-result and back-press callbacks are forwarded to the game SDK.
 */
package com.sdk.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.czy.rh.R;
import com.deepsea.bean.AdInfo;
import com.deepsea.bean.GameRoleBean;
import com.deepsea.bean.PayInfo;
import com.deepsea.login.LoginResult;
import com.deepsea.sdk.SDKEntry;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;
import com.pelrimex.YouLiangHui;
import com.videoadvertise.AdVideo;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Default uid sent with payments until a login reports success with index 0; any other success
     * index leaves it unchanged.
     */
    private String uid = "10086";
    private String uname = "";

    private SDKEntry sdk;
    private AdVideo adVideo;

    private Button login_btn;
    private Button upload_btn;
    private Button pay_btn;
    private Button logOut;
    private Button upgrade_btn;  //升级
    private Button userCenter;

    private Button enter_game;

    /**
     * One bean shared by the three upload buttons; each tap overwrites every field it sets before
     * sending, so values never carry over between types.
     */
    private GameRoleBean roleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, otherwise Android throws when the
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);

        // The layout must contain every id looked up here, since the results are dereferenced
        // without a null check.
        login_btn = findViewById(R.id.radio);
        upload_btn = findViewById(com.zqaxx.wdzsf.R.id.nto_sh_tv_tip);
        pay_btn = findViewById(R.id.search_mag_icon);
        logOut = findViewById(R.id.reg_agree);
        userCenter = findViewById(com.zqaxx.wdzsf.R.id.nto_sh_tv_update_show);
        enter_game = findViewById(com.zqaxx.wdzsf.R.id.fill);
        upgrade_btn = findViewById(com.zqaxx.wdzsf.R.id.nto_sh_tv_fill_real_name);
        upgrade_btn.setOnClickListener(this);
        enter_game.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        upload_btn.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
        logOut.setOnClickListener(this);
        userCenter.setOnClickListener(this);
        findViewById(R.id.reward_video_btn).setOnClickListener(this);
        findViewById(R.id.banner_btn).setOnClickListener(this);
        findViewById(R.id.interstitial_btn).setOnClickListener(this);


        // The SDK instance is fetched once and reused by every click handler and lifecycle
        // forwarder below.
        sdk = SDKEntry.getSdkInstance();

        roleBean = new GameRoleBean();

        // Init results are ignored, so a click before or after a failed init still reaches the
        // SDK.
        sdk.initSdk(MainActivity.this, new InitCallback() {
            @Override
            public void onInitSuccess(int _index, String _strSuccess) {

            }

            @Override
            public void onInitFailed(int _index, String _strFailed) {

            }

            @Override
            public void onInitError(String _strError) {

            }


        }, true);

        // Forwards onCreate after init, matching the other lifecycle hooks forwarded further down.
        sdk.sdkOnCreate(MainActivity.this);
        sdk.setSDKLogoutListener(MainActivity.this, new LogoutCallback() {
            @Override
            public void onLogoutSuccess() {

            }

            @Override
            public void onLogoutFailed() {

            }
        });

        // The application-level ad init runs before the activity-level one, and both finish before
        // any ad button can be tapped.
        adVideo = new YouLiangHui();
        adVideo.advertiseInitInApplication(getApplication());
        adVideo.advertiseInit(this);
    }

    /** Test ad request of the given type and ad unit, like the screen's other test data. */
    private AdInfo testAdInfo(String type, String adUnitId) {
        AdInfo adInfo = new AdInfo();
        adInfo.setType(type);
        adInfo.setPos("1");
        adInfo.setAdUnitId(adUnitId);
        adInfo.setAd_channel("ylh");
        return adInfo;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.radio:
                // Only a success with index 0 stores the uid; failure and error just show the
                // message.
                sdk.login(MainActivity.this, new LoginCallback() {

                    @Override
                    public void onLoginSuccess(int _index, LoginResult result) {

                        if (_index == 0) {
                            uid = result.getUid();
                            Toast.makeText(MainActivity.this, "LoginSuccessed:uid=" + uid, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onLoginFailed(int _index, String _strFailed) {
                        Toast.makeText(MainActivity.this, "LoginFailed:msg=" + _strFailed, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onLoginError(String _strError) {
                        Toast.makeText(MainActivity.this, "LoginError:msg=" + _strError, Toast.LENGTH_LONG).show();
                    }
                });

                break;
            // The upload, upgrade and enter-game buttons send the same test role and differ only
            // in type: 1, 2 and 3.
            case com.zqaxx.wdzsf.R.id.nto_sh_tv_tip:
                roleBean.setType("1");
                roleBean.setRoleid("11");
                roleBean.setRolename("测试");
                roleBean.setLevel("1");
                roleBean.setServer_id("1");
                roleBean.setServer_name("1");
                roleBean.setHasGold("10");
                roleBean.setVip("1");
                // Creation time is the current epoch milliseconds as text, so it changes on every
                // tap.
                roleBean.setRoleCreateTime(System.currentTimeMillis() + "");
                roleBean.setSword("1000");
                roleBean.setExt("ext");
                sdk.uploadUserInfo(MainActivity.this, roleBean);
                break;

            case com.zqaxx.wdzsf.R.id.nto_sh_tv_fill_real_name:
                roleBean.setType("2");
                roleBean.setRoleid("11");
                roleBean.setRolename("测试");
                roleBean.setLevel("1");
                roleBean.setServer_id("1");
                roleBean.setServer_name("1");
                roleBean.setHasGold("10");
                roleBean.setVip("1");
                roleBean.setRoleCreateTime(System.currentTimeMillis() + "");
                roleBean.setSword("1000");
                roleBean.setExt("ext");
                sdk.uploadUserInfo(MainActivity.this, roleBean);
                break;

            case com.zqaxx.wdzsf.R.id.fill:
                roleBean.setType("3");
                roleBean.setRoleid("11");
                roleBean.setRolename("测试");
                roleBean.setLevel("1");
                roleBean.setServer_id("1");
                roleBean.setServer_name("1");
                roleBean.setHasGold("10");
                roleBean.setVip("1");
                roleBean.setRoleCreateTime(System.currentTimeMillis() + "");
                roleBean.setSword("1000");
                roleBean.setExt("ext");
                sdk.uploadUserInfo(MainActivity.this, roleBean);
                break;

            case R.id.search_mag_icon:
                PayInfo pinfo = new PayInfo();
                // Uses the uid from the last successful login, or the default if none has
                // succeeded yet.
                pinfo.setUid(uid);
                pinfo.setRole_id("11");
                pinfo.setRole_name("测试");
                pinfo.setRole_level("1");
                pinfo.setServer_id("1");
                pinfo.setServer_name("1");
                // The game order number is the current time in milliseconds, so two payments in
                // the same millisecond would share a number.
                pinfo.setGame_no(System.currentTimeMillis() + "");
                pinfo.setPay_money("64800");
                pinfo.setOrder_desc("1000钻石");
                pinfo.setOrder_name("钻石");
                pinfo.setProduct_name("钻石");
                pinfo.setExt("2222");

                // Only success shows a toast with the code and message; failed and error results
                // are silently dropped.
                sdk.pay(pinfo, new PayCallback() {
                    @Override
                    public void onPaySuccess(int _index, String _strSuccess) {
                        Toast.makeText(MainActivity.this, "code="
                                + _index + ",msg=" + _strSuccess, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPayFailed(int _index, String _strFailed) {

                    }

                    @Override
                    public void onPayError(String _strError) {

                    }
                }, MainActivity.this);
                break;

            case com.zqaxx.wdzsf.R.id.nto_sh_tv_update_show:
                sdk.showUserCenter(MainActivity.this);

                break;

            case R.id.reg_agree:
                sdk.logOut();

                break;

            case R.id.reward_video_btn:
                // Each ad button builds a fresh request whose type is 1, 2 or 3, matching the load
                // call, and a new toast callback.
                adVideo.loadRewardVideoAdA(this, testAdInfo("1", "7000000001"), new VideoAdToastCallback(this));
                break;

            case R.id.banner_btn:
                adVideo.loadBannerExpressAd(this, testAdInfo("2", "7000000002"), new VideoAdToastCallback(this));
                break;

            case R.id.interstitial_btn:
                adVideo.loadInteractionExpressAd(this, testAdInfo("3", "7000000003"), new VideoAdToastCallback(this));
                break;
            default:
                break;
        }

    }

    @Override
    protected void onStart() {
        // The SDK is notified before the superclass call in onStart, onStop and onDestroy, but
        // after it in onPause.
        sdk.sdkOnStart(MainActivity.this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        sdk.sdkOnStop(MainActivity.this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        sdk.sdkOnDestroy(MainActivity.this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.sdkOnPause(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the SDK receive results from screens it launched, such as login or payment.
        sdk.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only leaves when the SDK reports needExit,
        // and then System.exit ends the whole process rather than finishing the activity.
        sdk.exitGame(MainActivity.this, new ExitCallback() {
            @Override
            public void onExit(boolean needExit) {
                if (needExit) {
                    System.exit(0);
                }
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


}
