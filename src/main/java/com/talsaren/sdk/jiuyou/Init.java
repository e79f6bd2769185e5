/*
 * Drives the UC game SDK for this channel through static methods and one shared event receiver.
 * appCreate builds a UCParams holder from manifest meta-data. activityCreate stores the activity,
 * starts SDK initialization and registers the receiver, and later login, logout, role reporting,
 * payment and exit calls go to UCGameSdk.defaultSdk(). Results come back asynchronously through
 * the receiver's annotated handlers, which read the same holder to find the pending LoginListener
 * and activity, or call ZgSdk's global listeners. Every method reads ucParams, so appCreate must
 * have run first.
 */
package com.talsaren.sdk.jiuyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.talsaren.sdk.ZgSdk;
import com.talsaren.sdk.entity.LoginInfo;
import com.talsaren.sdk.entity.PurchaseInfo;
import com.talsaren.sdk.entity.ReportingLogInfo;
import com.talsaren.sdk.entity.UserInfo;
import com.talsaren.sdk.listener.LoginListener;
import com.talsaren.sdk.listener.LogoutListener;
import com.talsaren.sdk.utils.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Init {
    /**
     * UC渠道参数
     */
    private static UCParams ucParams;

    /**
     * One receiver instance is shared by every activity that registers it. Its private handlers
     * are never called from this code; they are selected by their Subscribe event values and
     * parameter types.
     */
    private static SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            LogUtil.i("call Init.SDKEventReceiver.onInitSucc method");
            ucParams.setInitSuccess(true);
            // A login that gameLogin stored while initialization was pending is replayed here on
            // the UI thread. This happens whenever a listener is stored, including one kept from
            // an earlier login.
            final LoginListener loginListener = ucParams.getLoginListener();
            final Activity activity = ucParams.getActivity();
            if (loginListener != null && activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Init.gameLogin(activity, loginListener);
                    }
                });
            }
        }

        @Subscribe(event = 2)
        private void onInitFailed(String reason) {
            LogUtil.e("call Init.SDKEventReceiver.onInitFailed method, reason:" + reason);
            // Marks initialization as failed and immediately starts it again with the stored
            // activity. Repeated failures repeat this with no count or delay.
            ucParams.setInitSuccess(false);
            final Activity activity = ucParams.getActivity();
            if (activity != null) {
                ucSdkInit(activity);
            }
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            LogUtil.i("call Init.SDKEventReceiver.onLoginSucc method");
            final LoginListener loginListener = ucParams.getLoginListener();
            if (loginListener != null) {
                // The stored listener gets status 0 with data {"sid": sid, "gameId": id}, or
                // status 1 if filling the JSON throws. For example, sid "abc" and game id 123 give
                // {"sid":"abc","gameId":123}.
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setStatus(0);

                JSONObject data = new JSONObject();
                try {
                    data.put("sid", sid);
                    data.put("gameId", ucParams.getGameId());
                } catch (JSONException e) {
                    e.printStackTrace();
                    loginInfo.setStatus(1);
                }
                loginInfo.setData(data);
                loginListener.callback(loginInfo);
            }
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String reason) {
            // Login failure is only logged, and the stored LoginListener is not called.
            LogUtil.i("call Init.SDKEventReceiver.onLoginFailed method, reason:" + reason);
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            LogUtil.i("call Init.SDKEventReceiver.onLogoutSucc method");
            // Reports UC logout success to the listener set by setAppLogoutListener; nothing
            // happens if none was set.
            if (ZgSdk.appLogoutListener != null) {
                ZgSdk.appLogoutListener.callback();
            }
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
            LogUtil.e("call Init.SDKEventReceiver.onLogoutFailed method");
        }

        @Subscribe(event = 15)
        private void onExit(String reason) {
            LogUtil.i("call Init.SDKEventReceiver.onExit method, reason:" + reason);
            // A confirmed exit finishes the stored activity, then kills the whole app process.
            Activity activity = ucParams.getActivity();
            if (activity != null) {
                activity.finish();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String reason) {
            LogUtil.i("call Init.SDKEventReceiver.onExitCanceled method, reason:" + reason);
        }

        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            LogUtil.i("call Init.SDKEventReceiver.onCreateOrderSucc method, orderInfo:" + orderInfo);
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            LogUtil.i("call Init.SDKEventReceiver.onPayUserExit method, orderInfo:" + orderInfo);
        }

        @Subscribe(event = 23)
        private void onAccountSwitchRequest(final String sid) {
            Log.i("switch account", "onAccountSwitchRequest start");

            // Delegates the account switch to ZgSdk; the sid passed in is not used here.
            ZgSdk.execLogoutAndReLogin();
            Log.i("switch account", "onAccountSwitchRequest end");

        }
    };

    /**
     * App启动的Application onCreate时执行
     *
     * @param applicationContext
     */
    public static void appCreate(Context applicationContext) {
        // Replaces any earlier holder, so the stored activity, login listener and init flag start
        // empty again.
        ucParams = new UCParams(applicationContext);
        LogUtil.i("call Init.appCreate method, " + ucParams.toString());
    }

    public static void activityCreate(final Activity activity) {
        LogUtil.i("call Init.activityCreate method");
        ucParams.setActivity(activity);
        ucSdkInit(activity);
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
    }

    /**
     * Builds the init parameters from the meta-data game id and the activity's current
     * orientation. Only ORIENTATION_LANDSCAPE maps to LANDSCAPE; portrait, square and undefined
     * all become PORTRAIT.
     */
    private static void ucSdkInit(Activity activity) {
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(ucParams.getGameId());
        Configuration configuration = activity.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        }

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        sdkParams.put("game_had_request_permission", false);
        try {
            // Only AliLackActivityException is caught and printed. The receiver's handlers later
            // set the init flag.
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public static void gameLogin(final Activity activity, final LoginListener loginListener) {
        LogUtil.i("call Init.gameLogin method");
        // The listener is stored even while init is pending, so the receiver can start the login
        // later. SDK exceptions are printed, and the listener is then not called.
        ucParams.setLoginListener(loginListener);
        if (ucParams.isInitSuccess()) {
            try {
                UCGameSdk.defaultSdk().login(activity, null);
            } catch (AliLackActivityException e) {
                e.printStackTrace();
            } catch (AliNotInitException e) {
                e.printStackTrace();
            }
        }
    }

    public static void gameLogout(final Activity activity, final LogoutListener logoutListener) {
        LogUtil.i("call Init.gameLogout method");
        try {
            UCGameSdk.defaultSdk().logout(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
        // Called after the logout request whether or not that request threw.
        logoutListener.callback();
    }

    /**
     * 仅在类型为3或4时提交角色数据
     */
    public static void gameLog(Activity activity, ReportingLogInfo reportingLogBean) {
        LogUtil.i("call Init.gameLog method, reportingLogBean:" + reportingLogBean.toString());
        if (reportingLogBean.getType() == 3 || reportingLogBean.getType() == 4) {
            SDKParams sdkParams = new SDKParams();
            sdkParams.put("roleId", reportingLogBean.getPlayerId());
            sdkParams.put("roleName", reportingLogBean.getPlayerName());
            sdkParams.put("roleLevel", Long.valueOf(reportingLogBean.getLevel()));
            sdkParams.put("roleCTime", reportingLogBean.getPlayerTime());
            sdkParams.put("zoneId", reportingLogBean.getServerId());
            sdkParams.put("zoneName", reportingLogBean.getServerName());
            try {
                LogUtil.i("call Init.gameLog method, start");
                // SDK exceptions are printed only, and the caller gets no failure signal.
                UCGameSdk.defaultSdk().submitRoleData(activity, sdkParams);
                LogUtil.i("call Init.gameLog method, end, sdkParams:" + sdkParams);
            } catch (AliNotInitException e) {
                e.printStackTrace();
            } catch (AliLackActivityException e) {
                e.printStackTrace();
            }
        }
    }

    public static void gamePurchase(final Activity activity, final PurchaseInfo purchaseInfo) {
        LogUtil.i("call Init.gamePurchase method");
        UserInfo userInfo = ZgSdk.userInfo;
        // An empty or missing user name means no login has completed. The player is told to log
        // in, and pay is not called.
        if (TextUtils.isEmpty(userInfo.getUname())) {
            Toast.makeText(activity, "请登录成功后再试!", Toast.LENGTH_LONG).show();
            return;
        }
        String uid = userInfo.getUname().split("_")[1];
        try {
            // ext must be JSON holding all seven keys; getString throws on any missing key, the
            // catch below prints it and tells the player, and pay is not called.
            JSONObject extJson = new JSONObject(purchaseInfo.getExt());
            Map<String, Object> additionalInfo = new HashMap<>();
            additionalInfo.put("callbackInfo", extJson.getString("callbackInfo"));
            additionalInfo.put("notifyUrl", extJson.getString("notifyUrl"));
            additionalInfo.put("amount", extJson.getString("amount"));
            additionalInfo.put("cpOrderId", extJson.getString("cpOrderId"));
            additionalInfo.put("accountId", extJson.getString("accountId"));
            additionalInfo.put("signType", extJson.getString("signType"));
            additionalInfo.put("sign", extJson.getString("sign"));

            // The seven ext values are copied as strings into the UC pay parameters. pay's outcome
            // reaches only the receiver, whose order handlers just log it.
            SDKParams sdkParams = new SDKParams();
            sdkParams.putAll(additionalInfo);
            sdkParams.put("sign", extJson.getString("sign"));
            UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "支付失败,请稍后再试!", Toast.LENGTH_LONG).show();
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i("call Init.onActivityResult method");
    }

    public static void setAppLogoutListener(Activity activity, final LogoutListener logoutListener) {
        LogUtil.i("call Init.setAppLogoutListener method");
        // Stored on ZgSdk rather than in UCParams, so it survives appCreate replacing the holder
        // and is shared with the receiver's logout handler.
        ZgSdk.appLogoutListener = logoutListener;
    }

    public static void appLogout(Activity activity) {
        LogUtil.i("call Init.appLogout method");
        quitTip(activity);
    }

    /**
     * Asks the UC SDK to show its exit flow. Any exception is printed, and the app keeps running.
     */
    private static void quitTip(final Activity activity) {
        LogUtil.i("call Init.quitTip method");
        try {
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean onKeyDown(final Activity activity, int keyCode, KeyEvent event) {
        LogUtil.i("call Init.onKeyDown method");
        // Back consumes the event and leaves the decision to the UC exit flow instead of the
        // default back handling. Other keys return false so the caller's normal handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitTip(activity);
            return true;
        }
        return false;
    }

    /**
     * @param purchaseInfo
     * @return
     */
    public static JSONObject getPurchaseExtInfo(PurchaseInfo purchaseInfo) {
        // Always returns null, and Adapter returns this unchanged to its callers.
        return null;
    }

    public static void onDestroy(Activity activity) {
        LogUtil.i("call Init.onDestroy method");
        onAdDestroy(activity);
        // receiver is kept, so a recreated activity's activityCreate registers it again.
        if (receiver != null) {
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        }
    }

    private static void onAdDestroy(Activity context) {
        // Ad teardown happens only when the isSupportAd meta-data flag is true.
        if (!ucParams.isSupportAd()) {
            return;
        }
        try {
            // Reflection means there is no compile-time dependency on the ad library. It calls a
            // static no-argument getSdk, then onDestroy(Activity) on the object that returns; a
            // missing class or method is printed and ignored.
            Class gdAdSdkClass = Class.forName("com.gdgame.unionsdk.GdAdSdk");
            Method getSdkMethod = gdAdSdkClass.getDeclaredMethod("getSdk");
            Object gdAdSdk = getSdkMethod.invoke(null);

            Method onDestroyMethod = gdAdSdk.getClass().getDeclaredMethod("onDestroy", Activity.class);
            onDestroyMethod.invoke(gdAdSdk, context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
