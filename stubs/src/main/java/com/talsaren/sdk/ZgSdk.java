// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.talsaren.sdk.entity.UserInfo;
import com.talsaren.sdk.listener.CallBackListener;
import com.talsaren.sdk.listener.LogoutListener;
import com.talsaren.sdk.utils.LogUtil;

/**
 * The aggregator's shared state and the services it offers its channels.
 */
public class ZgSdk {
    /** The game's listener for a logout or account switch that starts on the channel's side. */
    public static LogoutListener appLogoutListener;
    /** The logged-in user; its uname stays empty until the host sets one. */
    public static UserInfo userInfo = new UserInfo();
    /** The fully qualified class name of the game's main activity, set by the game. */
    public static String mainActivity;

    /**
     * The application's meta-data from its manifest.
     */
    public static Bundle getApplicationMataData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("no application info: " + e.getMessage());
            return null;
        }
    }

    /**
     * The aggregator's own init is not rebuilt here: it answers success at once.
     */
    public static void initSdk(Activity activity, CallBackListener<String> listener) {
        LogUtil.i("ZgSdk.initSdk");
        listener.onSuccess("");
    }

    public static void setStatusBarTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Hands an account switch to the game, which logs out and logs in again.
     */
    public static void execLogoutAndReLogin() {
        LogUtil.i("ZgSdk.execLogoutAndReLogin");
        if (appLogoutListener != null) {
            appLogoutListener.callback();
        }
    }
}
