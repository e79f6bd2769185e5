/*
 * Tests the channel Adapter through the calls its host makes, and checks what reaches listeners,
 * the log, toasts, dialogs and the process. UCGameSdk answers each call by posting an event to the
 * main looper, so tests call idle() before they assert on an answer, and use deliver() to push an
 * event in at once. Most checks count log lines with logged(), so an exact count also catches a
 * repeated call. setUp runs appCreate first, as the host does, and then each test builds its own
 * activity.
 */
package com.talsaren.sdk.jiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSdk;

import com.talsaren.sdk.ChannelAdapter;
import com.talsaren.sdk.ZgSdk;
import com.talsaren.sdk.entity.LoginInfo;
import com.talsaren.sdk.entity.PurchaseInfo;
import com.talsaren.sdk.entity.ReportingLogInfo;
import com.talsaren.sdk.entity.UserInfo;
import com.talsaren.sdk.listener.LogoutListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The host's calls on the channel adapter. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final ChannelAdapter adapter = new Adapter();
    private final List<LoginInfo> logins = new ArrayList<>();
    /**
     * Single-slot counter that logoutListener increments.
     */
    private final int[] logouts = new int[1];
    private final LogoutListener logoutListener = () -> logouts[0]++;
    private Activity activity;

    @Before
    public void setUp() {
        // userInfo is static, so each test starts with a null uname; the purchase test needs that
        // for its not-logged-in case.
        ZgSdk.userInfo = new UserInfo();
        adapter.appCreate(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the tasks queued on the main looper, including tasks posted while they run, such as a
     * login answer that follows the init answer.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the captured log lines that contain text, under any tag.
     */
    private static int logged(String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }

    private void startAndLogin() {
        adapter.activityCreate(activity);
        idle();
        adapter.gameLogin(activity, logins::add);
        idle();
    }

    @Test
    public void appCreateReadsManifestMetaData() {
        assertEquals(1, logged("UCParams{gameId=123456, isSupportAd=true, isSupportPush=false}"));
    }

    @Test
    public void activityCreateInitsSdkWithGameIdAndOrientation() {
        adapter.activityCreate(activity);
        idle();
        // initSdk logs its whole SDKParams map, so this shows a ParamInfo under gameParams with
        // the manifest's id; onInitSucc is logged once event 1 arrives.
        assertEquals(1, logged("gameParams=ParamInfo{gameId=123456, orientation=PORTRAIT}"));
        assertEquals(1, logged("onInitSucc"));
    }

    @Test
    public void initFailureStartsInitAgain() {
        adapter.activityCreate(activity);
        idle();
        // Event 2 runs at once. The adapter must call initSdk again, which logs again and posts
        // event 1 again, so both counts reach 2.
        UCGameSdk.defaultSdk().deliver(2, "network down");
        idle();
        assertEquals(2, logged("initSdk {"));
        assertEquals(2, logged("onInitSucc"));
    }

    @Test
    public void loginGivesSessionIdAndGameId() throws Exception {
        startAndLogin();
        assertEquals(1, logins.size());
        // sid is the UUID that login posts with event 4, so it is never empty; gameId comes from
        // the manifest.
        assertEquals(0, logins.get(0).getStatus());
        JSONObject data = logins.get(0).getData();
        assertFalse(data.getString("sid").isEmpty());
        assertEquals(123456, data.getInt("gameId"));
    }

    @Test
    public void loginBeforeInitIsReplayedOnInitSuccess() {
        adapter.activityCreate(activity);
        // The init answer and any login answer are still queued, so nothing has arrived yet; a
        // single idle must then bring exactly one login.
        adapter.gameLogin(activity, logins::add);
        assertTrue(logins.isEmpty());
        idle();
        assertEquals(1, logins.size());
    }

    @Test
    public void gameLogoutCallsListener() {
        startAndLogin();
        // No idle here: this listener must be called synchronously.
        adapter.gameLogout(activity, logoutListener);
        assertEquals(1, logouts[0]);
    }

    @Test
    public void sdkLogoutAndAccountSwitchReachAppLogoutListener() {
        adapter.setAppLogoutListener(activity, logoutListener);
        assertSame(logoutListener, ZgSdk.appLogoutListener);
        startAndLogin();
        // This per-call listener is empty, so the count moves only through the app listener.
        // logout posts event 13 because the user is logged in.
        adapter.gameLogout(activity, () -> { });
        idle();
        assertEquals(1, logouts[0]);
        // Delivered at once, so no idle is needed; it must reach the app listener too.
        UCGameSdk.defaultSdk().deliver(23, "sid");
        assertEquals(2, logouts[0]);
    }

    @Test
    public void gameLogSubmitsRoleOnlyForTypes3And4() {
        adapter.activityCreate(activity);
        idle();
        ReportingLogInfo role = new ReportingLogInfo();
        role.setType(1);
        adapter.gameLog(activity, role);
        // Type 1 is not submitted, so no sdkParams line appears.
        assertEquals(0, logged("sdkParams:"));
        role.setType(4);
        role.setPlayerId("r1");
        role.setPlayerName("Hero");
        role.setLevel(7);
        role.setPlayerTime(1700000000L);
        role.setServerId("s1");
        role.setServerName("Zone 1");
        // Type 4 is submitted. Each field appears once under the SDK's key, and playerTime
        // 1700000000 comes through unchanged as roleCTime.
        adapter.gameLog(activity, role);
        for (String pair : new String[] {"roleId=r1", "roleName=Hero", "roleLevel=7", "roleCTime=1700000000",
                "zoneId=s1", "zoneName=Zone 1"}) {
            assertEquals(pair, 1, logged(pair));
        }
    }

    @Test
    public void purchaseNeedsLoginAndAllSevenKeys() throws Exception {
        adapter.activityCreate(activity);
        idle();
        JSONObject ext = new JSONObject();
        for (String key : new String[] {"callbackInfo", "notifyUrl", "amount", "accountId", "signType", "sign"}) {
            ext.put(key, key + "-value");
        }
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.setExt(ext.toString());

        // uname is still null, so the adapter shows a toast that asks the user to log in first.
        adapter.gamePurchase(activity, purchase);
        assertEquals("请登录成功后再试!", ShadowToast.getTextOfLatestToast());

        ZgSdk.userInfo.setUname("user_42");
        // A uname is set now, but cpOrderId is missing. pay, which logs its params, must not run.
        adapter.gamePurchase(activity, purchase);
        assertEquals(0, logged("pay {"));

        ext.put("cpOrderId", "order-1");
        // Set again because PurchaseInfo keeps only the JSON string.
        purchase.setExt(ext.toString());
        adapter.gamePurchase(activity, purchase);
        idle();
        assertEquals(1, logged("pay {"));
        // Event 8 carries an OrderInfo built from cpOrderId and amount, which shows that both
        // values were passed through.
        assertEquals(1, logged("onPayUserExit method, orderInfo:OrderInfo{orderId=order-1, amount=amount-value}"));
    }

    @Test
    public void exitConfirmedFinishesAndKills() {
        adapter.activityCreate(activity);
        // exit shows its dialog at once and needs no init, so there is no idle here.
        adapter.appLogout(activity);
        clickExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backKeyOpensExitAndCancelKeepsActivity() {
        adapter.activityCreate(activity);
        // true means the key was consumed. Cancel posts event 16, and nothing closes.
        assertTrue(adapter.onKeyDown(activity, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        clickExitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void onDestroyStopsSdkEventsUntilActivityCreateAndTearsDownAds() {
        adapter.activityCreate(activity);
        idle();
        adapter.onDestroy(activity);
        assertEquals(1, logged("ads torn down"));
        // After onDestroy no SDK event may reach the adapter, so this login gives nothing.
        adapter.gameLogin(activity, logins::add);
        idle();
        assertTrue(logins.isEmpty());

        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        // A new activityCreate turns events on again, and the login asked for before idle
        // succeeds.
        adapter.activityCreate(recreated);
        adapter.gameLogin(recreated, logins::add);
        idle();
        assertEquals(0, logins.get(0).getStatus());
    }

    /**
     * getButton returns a button only once the dialog is shown; the idle delivers event 15 or 16.
     */
    private static void clickExitDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
    }
}
