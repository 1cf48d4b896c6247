package com.pelrimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.czy.rh.R;
import com.deepsea.bean.AdInfo;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sdk.main.MainActivity;
import com.videoadvertise.AdVideoCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The ad adapter as MainActivity joins it: its buttons, its callbacks' toasts and its container. */
@RunWith(RobolectricTestRunner.class)
public class YouLiangHuiTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The container where the adapter places the banner, taken from the activity's own layout.
     */
    private final ViewGroup container = activity.findViewById(R.id.express_container);

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject toastJson() throws Exception {
        return new JSONObject(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoReportsAdInfoOnCloseOnlyOnceRewarded() throws Exception {
        tap(R.id.reward_video_btn);
        JSONObject json = toastJson();
        assertEquals("7000000001", json.getString("adUnitId"));
        assertEquals("1", json.getString("type"));
        assertEquals("ylh", json.getString("ad_channel"));
        RewardVideoAD.setClosedEarly(true);
        try {
            tap(R.id.reward_video_btn);
            assertEquals("onADClose before onReward", ShadowToast.getTextOfLatestToast());
        } finally {
            RewardVideoAD.setClosedEarly(false);
        }
    }

    @Test
    public void bannerStandsInContainerAndClosingClearsIt() throws Exception {
        tap(R.id.banner_btn);
        assertEquals("7000000002", toastJson().getString("adUnitId"));
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof UnifiedBannerView);
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialReportsAdInfoAndShows() throws Exception {
        tap(R.id.interstitial_btn);
        assertEquals("7000000003", toastJson().getString("adUnitId"));
        AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Close button dismisses the dialog at once and posts onADClosed to the main looper,
        // which idle then delivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
    }

    @Test
    public void emptyAdUnitIdFailsAndLeavesContainerEmpty() {
        AdInfo adInfo = new AdInfo();
        adInfo.setAdUnitId("");
        // Holds the code from onPlayFail; 0 means no failure was reported.
        final int[] failCode = {0};
        AdVideoCallback callback = new AdVideoCallback() {
            @Override
            public void onPlaySuccess(int code, String s) {
            }

            @Override
            public void onPlayFail(int code, String s) {
                failCode[0] = code;
            }
        };
        // Built directly rather than through MainActivity, but it is handed the activity, so the
        // container check below looks at the same layout.
        YouLiangHui ads = new YouLiangHui();
        ads.loadBannerExpressAd(activity, adInfo, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, failCode[0]);
        assertEquals(0, container.getChildCount());
        // Zeroed so that the next assertion cannot pass on the banner load's leftover -1.
        failCode[0] = 0;
        ads.loadInteractionExpressAd(activity, adInfo, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, failCode[0]);
    }
}
