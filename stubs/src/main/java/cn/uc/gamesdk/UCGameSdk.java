// Stand-in for the channel's game SDK (sign-in and billing), written from its caller Init: not the real SDK.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Answers each call with an event posted to the main looper, delivered to the registered
 * receivers. No server is reached: a payment always ends unpaid (the user left it).
 */
public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private boolean loggedIn;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        requireActivity(activity);
        Log.i(TAG, "initSdk " + params);
        initialized = true;
        post(1);
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        loggedIn = true;
        post(4, UUID.randomUUID().toString());
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        post(loggedIn ? 13 : 14);
        loggedIn = false;
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        check(activity);
        // Taken as it is: there is no server to report the role to.
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        Log.i(TAG, "pay " + params);
        post(8, new OrderInfo((String) params.get("cpOrderId"), (String) params.get("amount")));
    }

    public void exit(Activity activity, SDKParams params) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post(15, "user confirmed exit");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post(16, "user cancelled exit");
                    }
                })
                .show();
    }

    /**
     * Calls, on each registered receiver, the methods subscribed to the event with its arguments.
     */
    public void deliver(int event, Object... args) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, args);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "event " + event + " not delivered", e);
                }
            }
        }
    }

    private void post(final int event, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event, args);
            }
        });
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        requireActivity(activity);
        if (!initialized) {
            throw new AliNotInitException("initSdk has not been called");
        }
    }

    private static void requireActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException("no activity");
        }
    }
}
