package com.sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import com.czy.rh.R;
import com.deepsea.sdk.SDKEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Starts MainActivity as the app does and taps its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup drives create, start and resume; the controller is kept so a test can later drive
     * pause, stop and destroy.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Idling after each click runs the work the click posted to the main looper, such as dialogs
     * and toasts.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(int which) {
        latestDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the message text of each log line, in the order the lines were logged.
     */
    private static List<String> sdkLogs() {
        return ShadowLog.getLogsForTag("SDKEntry").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private void login(String account) {
        tap(R.id.radio);
        ((EditText) shadowOf(latestDialog()).getView()).setText(account);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void startShowsButtonsAndStartsSdk() {
        assertEquals(activity.getString(R.string.login), ((android.widget.Button) activity.findViewById(R.id.radio)).getText().toString());
        assertTrue(sdkLogs().contains("sdkOnCreate"));
        assertTrue(sdkLogs().contains("sdkOnStart"));
    }

    @Test
    public void loginToastsUidOrFailure() {
        login("player7");
        // The toast carries the uid from the login result, which is the account that was typed.
        assertEquals("LoginSuccessed:uid=player7", ShadowToast.getTextOfLatestToast());
        login("");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("LoginFailed:msg="));
    }

    @Test
    public void roleButtonsUploadTypesOneTwoThree() {
        tap(com.zqaxx.wdzsf.R.id.nto_sh_tv_tip);
        tap(com.zqaxx.wdzsf.R.id.nto_sh_tv_fill_real_name);
        tap(com.zqaxx.wdzsf.R.id.fill);
        List<String> uploads = sdkLogs().stream().filter(m -> m.startsWith("uploadUserInfo")).collect(Collectors.toList());
        assertEquals(3, uploads.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(uploads.get(i), uploads.get(i).startsWith("uploadUserInfo type=" + (i + 1) + ",roleid=11"));
        }
    }

    @Test
    public void payIsUnpaidUnlessTestSetsItPaid() {
        tap(R.id.search_mag_icon);
        // While unpaid, the failure path shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        // The switch lives on the shared instance, so finally turns it off again for later tests.
        SDKEntry.getSdkInstance().setPaid(true);
        try {
            tap(R.id.search_mag_icon);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast.startsWith("code=0,msg=") && toast.contains("uid=10086") && toast.contains("pay_money=64800"));
            // After login, the uid becomes the signed-in account.
            login("payer");
            tap(R.id.search_mag_icon);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("uid=payer"));
        } finally {
            SDKEntry.getSdkInstance().setPaid(false);
        }
    }

    @Test
    public void userCenterAndLogOut() {
        login("player8");
        tap(com.zqaxx.wdzsf.R.id.nto_sh_tv_update_show);
        assertTrue(latestDialog().isShowing());
        // The user centre shows the stored account in its message.
        assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("player8"));
        tap(R.id.reg_agree);
        assertTrue(sdkLogs().contains("logOut onLogoutSuccess"));
        tap(R.id.reg_agree);
        assertTrue(sdkLogs().contains("logOut onLogoutFailed"));
    }

    @Test
    public void backAsksBeforeExitAndDeclineStays() {
        activity.onBackPressed();
        assertTrue(latestDialog().isShowing());
        // Cancel answers onExit(false), so the activity must not finish.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleAndResultsReachSdk() {
        // RESULT_OK is -1, which is why the expected log line ends in resultCode=-1.
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent());
        controller.pause().stop().destroy();
        List<String> logs = sdkLogs();
        for (String call : new String[]{"sdkOnPause", "sdkOnStop", "sdkOnDestroy", "handleResult requestCode=7,resultCode=-1"}) {
            assertTrue(call, logs.contains(call));
        }
    }
}
