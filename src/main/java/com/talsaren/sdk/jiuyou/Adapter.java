/*
 * Connects the shared channel adapter interface to the UC game SDK code in Init. Each overridden
 * callback does one of three things: it forwards its arguments to the same-named static method on
 * Init, it only logs, or it does nothing. Init keeps its state in static fields, so appCreate must
 * run from the Application before activityCreate. Later login, purchase, logging and exit calls
 * read what those two stored. Lifecycle callbacks such as onPause, onResume and
 * onSaveInstanceState are ignored.
 */
package com.talsaren.sdk.jiuyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.talsaren.sdk.ChannelAdapter;
import com.talsaren.sdk.entity.PurchaseInfo;
import com.talsaren.sdk.entity.ReportingLogInfo;
import com.talsaren.sdk.listener.LoginListener;
import com.talsaren.sdk.listener.LogoutListener;
import com.talsaren.sdk.utils.LogUtil;

import java.util.Arrays;

import org.json.JSONObject;

public class Adapter extends ChannelAdapter {
    /**
     * 参数约定：
     * 所有api接口的context都是Activity
     * appCreate除外，因为是在application里面执行
     */

    /**
     * SDK没有的接口,子类可能跟父类都有同名方法，这里用数组存储子类独现有的方法名
     */
    private String[] supportedMethods = {
            "onKeyDown",
    };

    @Override
    public void appCreate(Context applicationContext){
        // Reads the game id and feature flags from the manifest meta-data. Calling it again
        // replaces Init's holder and drops the stored activity, login listener and init flag.
        Init.appCreate(applicationContext);
    }

    /**
     * Activity Create
     * @param activity
     */
    @Override
    public void activityCreate(Activity activity) {
        // Stores the activity, starts UC SDK initialization and registers the event receiver. A
        // login requested before initialization finishes is started later by that receiver.
        Init.activityCreate(activity);
    }

    /**
     * Activity Destroy
     * @param activity
     */
    @Override
    public void onDestroy(Activity activity) {
        // Unregisters the event receiver, so UC results such as login or exit are not delivered
        // again until activityCreate runs.
        Init.onDestroy(activity);
    }

    @Override
    public void attachBaseContext(Context applicationContext) {

    }

    @Override
    public void onLoginSucc(Activity activity) {
        LogUtil.i("jiuyou onLoginSucc");
    }

    /**
     * OnKeyDown
     * @param activity
     * @param keyCode
     * @param event
     */
    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // supportedMethods holds "onKeyDown", so this test passes and the key goes to Init. Init
        // returns true only for the back key, after opening the UC exit flow; without that entry
        // every key would return false.
        if (Arrays.asList(supportedMethods).contains("onKeyDown")) {
            return Init.onKeyDown(activity, keyCode, event);
        } else {
            return false;
        }
    }

    /**
     * Activity onActivityResult
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Init.onActivityResult(activity,requestCode,resultCode,data);
    }

    /**
     * onRestoreInstanceState
     * @param savedInstanceState 获取传过来的数据
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtil.i("onRestoreInstanceState");
    }

    /**
     * 游戏内支付
     * @param context
     * @param purchaseBean
     */
    @Override
    public void gamePurchase(Activity context, PurchaseInfo purchaseBean) {
        // Needs a logged-in user in ZgSdk.userInfo and a JSON ext string on the purchase;
        // otherwise Init shows a toast and no payment starts.
        Init.gamePurchase(context,purchaseBean);
    }

    /**
     * @param activity
     * @param loginListener
     */
    @Override
    public void gameLogin(Activity activity, LoginListener loginListener) {
        // If UC initialization has not yet succeeded, Init only stores the listener, and the login
        // starts once initialization reports success.
        Init.gameLogin(activity,loginListener);
    }

    /**
     * @param activity
     * @param logoutListener
     */
    @Override
    public void gameLogout(Activity activity, LogoutListener logoutListener) {
        // Init calls the listener right after the logout request, without waiting for the UC SDK's
        // result.
        Init.gameLogout(activity,logoutListener);
    }

    /**
     * @param activity
     * @param reportingLogBean
     */
    @Override
    public void gameLog(Activity activity, ReportingLogInfo reportingLogBean) {
        Init.gameLog(activity,reportingLogBean);
    }

    /**
     * 设置账号切换监听相关的接口
     * @param activity
     * @param logoutListener
     */
    @Override
    public void setAppLogoutListener(Activity activity, LogoutListener logoutListener) {
        // Init stores the listener in ZgSdk.appLogoutListener, which the receiver calls when the
        // UC SDK reports a successful logout.
        Init.setAppLogoutListener(activity,logoutListener);
    }

    /**
     * 退出游戏
     * @param activity
     */
    @Override
    public void appLogout(Activity activity) {
        // Opens the UC exit flow. If the player confirms, Init's receiver finishes the stored
        // activity and kills the process.
        Init.appLogout(activity);
    }

    /**
     * @param purchaseBean
     */
    @Override
    public JSONObject getPurchaseExtInfo(PurchaseInfo purchaseBean) {
        // Init returns null, so this channel provides no extra purchase information.
        return Init.getPurchaseExtInfo(purchaseBean);
    }

    /**
     * @param activity
     * @param num
     */
    @Override
    public void onPurchase(Activity activity, int num) {

    }

    /**
     * Activity onPause
     * @param activity
     */
    @Override
    public void onPause(Activity activity) {

    }

    /**
     * Activity onStart
     * @param activity
     */
    @Override
    public void onStart(Activity activity) {

    }

    /**
     * Activity onStop
     * @param activity
     */
    @Override
    public void onStop(Activity activity) {

    }

    /**
     * OnResume
     * @param activity
     */
    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onRestart(Activity activity) {

    }
}
