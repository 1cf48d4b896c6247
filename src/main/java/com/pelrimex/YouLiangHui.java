/*
 * Ad adapter on AdVideo that serves reward video, banner and interstitial ads through the qq.e ad
 * SDK and reports each outcome to an AdVideoCallback. Success carries a JSON string with type,
 * pos, adUnitId and ad_channel taken from the AdInfo; failure carries -1 and an error text. The
 * SDK is set up once in advertiseInitInApplication from the configured app id. Banner and
 * interstitial loads both use the express_container view and keep one live ad object each, which
 * is reused while its unit id matches posId, a field the two kinds share; ads that close or fail
 * are destroyed and the container is emptied.
 */
package com.pelrimex;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.deepsea.bean.AdInfo;
import com.deepsea.util.ResourceUtil;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.videoadvertise.AdVideo;
import com.videoadvertise.AdVideoCallback;

import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class YouLiangHui extends AdVideo {

    private UnifiedInterstitialAD iad;

    private Hashtable videoIsDownload = new Hashtable();

    private ViewGroup bannerContainer;
    private String posId;

    private UnifiedBannerView bv;

    private RewardVideoAD rewardVideoAD;

    /**
     * Set only by onReward and cleared before each reward load, so a close without a granted
     * reward is reported as a failure.
     */
    private boolean rewarded;

    @Override
    public void advertiseInitInApplication(Application application) {
        // 从配置中读取AppId并完成SDK初始化
        String appId = getParamFromCnfByName(application, "YLH_APPID");
        Log.i("SHLog", "appId = " + appId);
        // Sets up the SDK singleton with the application and the configured app id, which is
        // logged first.
        GDTADManager.getInstance().initWith(application, appId);
    }

    @Override
    public void advertiseInit(final Activity mActivity) {
    }

    @Override
    public void loadRewardVideoAdA(final Activity mActivity, final AdInfo adInfo, final AdVideoCallback adVideoCallback) {
        // With no callback there is nowhere to report, so no ad is requested.
        if (adVideoCallback == null) {
            return;
        }

        // Payload returned through onPlaySuccess; a JSONException is only logged, keeping whatever
        // keys were already put.
        final JSONObject json = new JSONObject();
        try {
            json.put("type", adInfo.getType());
            json.put("pos", adInfo.getPos());
            json.put("adUnitId", adInfo.getAdUnitId());

            json.put("ad_channel", adInfo.getAd_channel());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The field outlives each load, so without this reset a true left over from an earlier ad
        // would report success for an unrewarded close.
        rewarded = false;
        // Each call builds a new RewardVideoAD in the field, and the listener reads the field, so
        // it always sees the newest instance.
        rewardVideoAD = new RewardVideoAD(mActivity, adInfo.getAdUnitId(), new RewardVideoADListener() {
            @Override
            public void onADClick() {
            }

            @Override
            public void onADClose() {
                // Success is reported only at close and only if onReward ran first; a user who
                // closes mid-video gets onPlayFail(-1, ...).
                if (adVideoCallback != null) {
                    if (!rewarded) {
                        adVideoCallback.onPlayFail(-1, "onADClose before onReward");
                        return;
                    }
                    Log.i("SHLog","视频回调"+json.toString());
                    adVideoCallback.onPlaySuccess(0, json.toString());
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADLoad() {
                // Skips when the field has been cleared or this ad has already been displayed.
                if (rewardVideoAD == null || rewardVideoAD.hasShown()) {
                    return;
                }
                long delta = 1000;//过期时间前预留的缓冲区
                //只在广告未过期时展示
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onError(AdError adError) {
                // The SDK error code and message become the failure text passed to the callback.
                final String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Log.i("SHLog", "优量汇onError = " + msg);
                if (adVideoCallback != null) {
                    adVideoCallback.onPlayFail(-1, msg);
                }

            }

            @Override
            public void onReward() {
                rewarded = true;
            }

            @Override
            public void onVideoCached() {
                Log.i("SHLog", "优量汇加载完成" + adInfo.getAdUnitId());
            }

            @Override
            public void onVideoComplete() {
            }
        });
        // Loading is asynchronous; the ad is shown from onADLoad.
        rewardVideoAD.loadAD();
    }

    @Override
    public void loadBannerExpressAd(final Activity mActivity, AdInfo adInfo, AdVideoCallback adCallback) {
        // Looked up by resource name on every call and stored in the field, where the banner and
        // interstitial listeners also use it.
        bannerContainer = mActivity.findViewById(ResourceUtil.getId(mActivity, "express_container"));
        // getBanner may hand back the existing view, in which case loadAD requests a new ad into
        // that same view.
        getBanner(adInfo, mActivity, adCallback).loadAD();
    }

    @Override
    public void loadInteractionExpressAd(final Activity mActivity, AdInfo adInfo, AdVideoCallback adVideoCallback) {
        bannerContainer = mActivity.findViewById(ResourceUtil.getId(mActivity, "express_container"));
        // 1.初始化UnifiedInterstitialAD
        iad = getIAD(mActivity, adInfo, adVideoCallback);
        // Applied after getIAD and before loadAD, so a reused instance gets the options too.
        setVideoOption();
        // The ad is shown from the listener in getIAD once it arrives.
        iad.loadAD();

    }

    private UnifiedBannerView getBanner(AdInfo adInfo, final Activity mActivity, final AdVideoCallback adCallback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("type", adInfo.getType());
            json.put("pos", adInfo.getPos());
            json.put("adUnitId", adInfo.getAdUnitId());

            json.put("ad_channel", adInfo.getAd_channel());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same unit id: the current view is returned still attached to the container, and its
        // earlier listener keeps the payload it captured, so the JSON built above goes unused.
        if (bv != null && posId.equals(adInfo.getAdUnitId())) {
            return bv;
        }
        // A different unit id detaches and destroys the old view before the new one takes its
        // place.
        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }
        // Written before the view is built; the interstitial reuse check compares against this
        // same field.
        posId = adInfo.getAdUnitId();
        bv = new UnifiedBannerView(mActivity, adInfo.getAdUnitId(), new UnifiedBannerADListener() {

            @Override
            public void onADClicked() {


            }


            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClosed() {
                // Clearing bv makes the next getBanner build a fresh view instead of returning a
                // destroyed one.
                if (bv != null) {
                    bv.destroy();
                    bv = null;
                }
                //关闭后清空容器，需重新加载才能再次展示
                bannerContainer.removeAllViews();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADReceive() {

                Log.i("SHLog",  "banner回调"+json.toString());
                // Success is reported when an ad is received, not when it is exposed or clicked.
                adCallback.onPlaySuccess(0, json.toString());
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                adCallback.onPlayFail(-1, msg);
                // On failure the container is emptied and the view destroyed, so a retry with the
                // same unit id builds a new view.
                bannerContainer.removeAllViews();
                if (bv != null) {
                    bv.destroy();
                    bv = null;
                }
            }
        });
        // The view joins the container when it is created, before any ad has been received.
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams(mActivity));
        return bv;
    }


    /**
     * banner布局参数：屏幕宽度，按宽高比计算高度
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity mActivity) {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, with height equal to width / 3.4 rounded: 1080 px wide gives 317.6,
        // so 318 px.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 3.4f));// banner 建议的宽高比
    }



    /**
     * 插屏广告的视频设置
     */
    private void setVideoOption() {
        // Built from builder defaults only.
        VideoOption videoOption = new VideoOption.Builder()
                .build();

        // Works on the current iad, so getIAD must have set it first.
        iad.setVideoOption(videoOption);
        iad.setMaxVideoDuration(10000);
        iad.setVideoPlayPolicy(0);

    }



    private UnifiedInterstitialAD getIAD(Activity mActivity, AdInfo adInfo, final AdVideoCallback adVideoCallback) {
        // A matching posId returns the cached interstitial, whose listener and captured JSON come
        // from the earlier call.
        if (iad != null && posId.equals(adInfo.getAdUnitId())) {
            return iad;
        }

        final JSONObject json = new JSONObject();
        try {
            json.put("type", adInfo.getType());
            json.put("pos", adInfo.getPos());
            json.put("adUnitId", adInfo.getAdUnitId());

            json.put("ad_channel", adInfo.getAd_channel());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Updated before the old ad is torn down; the banner path shares this field.
        posId = adInfo.getAdUnitId();

        // A previous interstitial for another unit id is closed and destroyed first.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(mActivity, posId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Guards against a callback that arrives after close or failure has destroyed
                    // and cleared iad.
                    if (iad == null) {
                        return;
                    }
                    Log.i("SHLog",  "插屏回调"+json.toString());
                    // Success is reported on receipt, before the ad is shown.
                    adVideoCallback.onPlaySuccess(0, json.toString());



                    // 2 为视频广告
                    if (iad.getAdPatternType() == 2) {
                        // Video ads are not shown here but wait for onVideoCached; this media
                        // listener only logs playback events.
                        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoComplete() {
                                Log.i("SHLog", "onVideoComplete");
                            }

                            @Override
                            public void onVideoError(AdError error) {
                                String msg = "onVideoError, code = " + error.getErrorCode() + ", msg = " + error.getErrorMsg();
                                Log.i("SHLog", "优量汇视频播放错误"+msg);

                            }

                            @Override
                            public void onVideoInit() {
                                Log.i("SHLog", "onVideoInit");
                            }

                            @Override
                            public void onVideoLoading() {
                                Log.i("SHLog", "onVideoLoading");
                            }

                            @Override
                            public void onVideoPageClose() {
                            }

                            @Override
                            public void onVideoPageOpen() {
                                Log.i("SHLog", "onVideoPageOpen");
                            }

                            @Override
                            public void onVideoPause() {
                                Log.i("SHLog", "onVideoPause");
                            }

                            @Override
                            public void onVideoReady(long l) {
                                Log.i("SHLog", "onVideoReady");
                            }

                            @Override
                            public void onVideoStart() {
                                Log.i("SHLog", "onVideoStart");
                            }
                        });
                    } else {


                        //使用Activity来show广告
                        iad.show();
                    }
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADClosed() {
                    // Emptying the shared container also removes any banner view it holds.
                    bannerContainer.removeAllViews();
                    if (iad != null) {
                        iad.destroy();
                        iad = null;
                    }
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onNoAD(AdError adError) {
                    String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg());
                    Log.i("SHLog", "onNoAD" + msg);

                    // Reports -1 with the SDK error, then clears and destroys as on close, so the
                    // next load builds a new instance.
                    adVideoCallback.onPlayFail(-1, msg);
                    bannerContainer.removeAllViews();
                    if (iad != null) {
                        iad.destroy();
                        iad = null;
                    }
                }

                @Override
                public void onVideoCached() {
                    Log.i("SHLog", "onVideoCached");
                    // For video ads this is where display happens, as a popup window once the
                    // video is cached.
                    iad.showAsPopupWindow();

                }
            });
        }
        return iad;
    }


}
