// Stand-in for the ad SDK that Init reaches by reflection: no ads are shown, it only logs.
package com.gdgame.unionsdk;

import android.app.Activity;
import android.util.Log;

public class GdAdSdk {
    private static final GdAdSdk SDK = new GdAdSdk();

    public static GdAdSdk getSdk() {
        return SDK;
    }

    public void onDestroy(Activity activity) {
        Log.i("GdAdSdk", "ads torn down for " + activity.getClass().getSimpleName());
    }
}
