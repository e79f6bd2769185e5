// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.talsaren.sdk.entity.PurchaseInfo;
import com.talsaren.sdk.entity.ReportingLogInfo;
import com.talsaren.sdk.listener.LoginListener;
import com.talsaren.sdk.listener.LogoutListener;

import org.json.JSONObject;

/**
 * What the aggregator calls on a channel; each channel's Adapter extends it.
 */
public abstract class ChannelAdapter {
    public abstract void appCreate(Context applicationContext);

    public abstract void activityCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void attachBaseContext(Context applicationContext);

    public abstract void onLoginSucc(Activity activity);

    public abstract boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    public abstract void gamePurchase(Activity context, PurchaseInfo purchaseBean);

    public abstract void gameLogin(Activity activity, LoginListener loginListener);

    public abstract void gameLogout(Activity activity, LogoutListener logoutListener);

    public abstract void gameLog(Activity activity, ReportingLogInfo reportingLogBean);

    public abstract void setAppLogoutListener(Activity activity, LogoutListener logoutListener);

    public abstract void appLogout(Activity activity);

    public abstract JSONObject getPurchaseExtInfo(PurchaseInfo purchaseBean);

    public abstract void onPurchase(Activity activity, int num);

    public abstract void onPause(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public abstract void onWindowFocusChanged(Activity activity, boolean hasFocus);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onRestart(Activity activity);
}
