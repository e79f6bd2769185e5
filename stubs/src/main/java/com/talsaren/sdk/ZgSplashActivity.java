// Stand-in for the aggregator core, the host that loads this channel plug-in: not the real code.
package com.talsaren.sdk;

import android.app.Activity;
import android.content.Context;

import com.talsaren.sdk.utils.LogUtil;

/**
 * The aggregator's splash and permission flow, not rebuilt here: it finishes at once.
 */
public class ZgSplashActivity {
    public interface Callback {
        void onFinish();
    }

    public static void onCreate(Context context, Activity activity, Callback callback) {
        LogUtil.i("ZgSplashActivity.onCreate");
        callback.onFinish();
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("ZgSplashActivity.onRequestPermissionsResult, requestCode:" + requestCode);
    }
}
