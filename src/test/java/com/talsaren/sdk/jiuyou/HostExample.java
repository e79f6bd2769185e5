/*
 * Runs the channel end to end as the aggregator and a game would. It loads Adapter by class name,
 * opens the game, logs in, reports a role, pays, logs out and exits, then starts again through
 * SplashActivity. It makes no assertions. Each step prints its answer, and the log goes to
 * standard output so the SDK's and the adapter's own lines appear in order with those answers. An
 * idle follows each call whose answer UCGameSdk posts to the main looper.
 */
package com.talsaren.sdk.jiuyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.talsaren.sdk.ChannelAdapter;
import com.talsaren.sdk.ZgSdk;
import com.talsaren.sdk.entity.PurchaseInfo;
import com.talsaren.sdk.entity.ReportingLogInfo;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the aggregator and the game that host this channel, printing each answer.
 * Run it with `mvn -q test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** The game's own main activity. */
    public static class GameActivity extends Activity {
    }

    @Test
    public void run() throws Exception {
        // Log lines are printed as they are written instead of only being captured.
        ShadowLog.stream = System.out;
        // 1. The aggregator loads the channel by its class name.
        ChannelAdapter adapter = (ChannelAdapter) Class.forName("com.talsaren.sdk.jiuyou.Adapter")
                .getDeclaredConstructor().newInstance();
        // appCreate comes before activityCreate, which starts the SDK's init.
        adapter.appCreate(RuntimeEnvironment.getApplication());

        // 2. The game opens, and logs in.
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        adapter.activityCreate(game);
        adapter.gameLogin(game, info -> System.out.println("login: status " + info.getStatus() + ", data " + info.getData()));
        // One idle delivers the init answer and then the login answer it leads to.
        shadowOf(Looper.getMainLooper()).idle();

        // 3. The logged-in user reports a role, buys, logs out and leaves.
        ZgSdk.userInfo.setUname("player_10001");
        ReportingLogInfo role = new ReportingLogInfo();
        // Type 3 is one of the two types the adapter submits.
        role.setType(3);
        role.setPlayerId("10001");
        role.setPlayerName("Hero");
        role.setLevel(12);
        // Seconds, not milliseconds.
        role.setPlayerTime(System.currentTimeMillis() / 1000);
        role.setServerId("1");
        role.setServerName("Zone 1");
        adapter.gameLog(game, role);

        JSONObject ext = new JSONObject();
        for (String key : new String[] {"callbackInfo", "notifyUrl", "amount", "cpOrderId", "accountId", "signType", "sign"}) {
            // All seven keys are present, with amount 6.00 and every other value given as key-1.
            // With a uname set, the purchase passes the adapter's checks.
            ext.put(key, key.equals("amount") ? "6.00" : key + "-1");
        }
        PurchaseInfo purchase = new PurchaseInfo();
        purchase.setExt(ext.toString());
        adapter.gamePurchase(game, purchase);
        shadowOf(Looper.getMainLooper()).idle();

        adapter.gameLogout(game, () -> System.out.println("logout: listener called"));
        adapter.appLogout(game);
        // Confirming exit finishes the game and kills the process, which Robolectric only records.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("exit: game finishing " + game.isFinishing());
        adapter.onDestroy(game);

        // 4. The next start goes through the splash to the game's main activity.
        ZgSdk.mainActivity = GameActivity.class.getName();
        // ZgSdk.mainActivity, set just above, names the activity the splash opens after 1500 ms of
        // looper time.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println("splash: opened " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName()
                + ", finished " + splash.isFinishing());
    }
}
