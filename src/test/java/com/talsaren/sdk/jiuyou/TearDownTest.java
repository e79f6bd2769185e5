package com.talsaren.sdk.jiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talsaren.sdk.ChannelAdapter;
import com.talsaren.sdk.entity.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 9, in a class of its own: Init's receiver stays unregistered after onDestroy. */
@RunWith(RobolectricTestRunner.class)
public class TearDownTest {
    @Test
    public void onDestroyStopsSdkEventsAndTearsDownAds() {
        ChannelAdapter adapter = new Adapter();
        adapter.appCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LoginInfo> logins = new ArrayList<>();
        adapter.activityCreate(activity);
        shadowOf(Looper.getMainLooper()).idle();

        adapter.onDestroy(activity);
        assertTrue(ShadowLog.getLogsForTag("GdAdSdk").get(0).msg.contains("ads torn down"));

        adapter.gameLogin(activity, logins::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, logins.size());

        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.activityCreate(recreated);
        adapter.gameLogin(recreated, logins::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, logins.get(0).getStatus());
    }
}
