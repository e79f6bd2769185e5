/*
 * Holds the UC channel state that Init shares between its static methods and event handlers. The
 * manifest values are read once at construction; the current activity, pending login listener and
 * init flag are set later by Init.
 */
package com.talsaren.sdk.jiuyou;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.talsaren.sdk.ZgSdk;
import com.talsaren.sdk.listener.LoginListener;

class UCParams {
    private Activity activity;
    private LoginListener loginListener;
    /**
     * Starts false and is set only by Init's receiver: true on init success, false on failure.
     * gameLogin starts a login only while it is true.
     */
    private boolean isInitSuccess = false;
    private int gameId;
    private boolean isSupportAd;
    private boolean isSupportPush;

    /**
     * Reads app_game_id, isSupportAd and isSupportPush from the application meta-data. Bundle
     * returns 0 or false for keys that are missing or of another type, so an unset game id becomes
     * 0.
     */
    protected UCParams(Context context) {
        Bundle metaData = ZgSdk.getApplicationMataData(context);
        gameId = metaData.getInt("app_game_id");
        isSupportAd = metaData.getBoolean("isSupportAd");
        isSupportPush = metaData.getBoolean("isSupportPush");
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public boolean isInitSuccess() {
        return isInitSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        isInitSuccess = initSuccess;
    }

    public boolean isSupportAd() {
        return isSupportAd;
    }

    public void setSupportAd(boolean supportAd) {
        isSupportAd = supportAd;
    }

    public boolean isSupportPush() {
        return isSupportPush;
    }

    public void setSupportPush(boolean supportPush) {
        isSupportPush = supportPush;
    }

    @Override
    public String toString() {
        return "UCParams{" +
                "gameId=" + gameId +
                ", isSupportAd=" + isSupportAd +
                ", isSupportPush=" + isSupportPush +
                '}';
    }
}
