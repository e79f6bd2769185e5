/*
 * Checks that SplashActivity shows an image and starts nothing at first. After 1500 ms of looper
 * time it either opens the activity named in ZgSdk.mainActivity and finishes, or shows a toast and
 * stays when that class cannot be found.
 */
package com.talsaren.sdk.jiuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talsaren.sdk.ZgSdk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SplashActivity openSplashFor(String mainActivity) {
        // Set before the build, so the splash's whole lifecycle sees the chosen name.
        ZgSdk.mainActivity = mainActivity;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Assumes this layout: content's first child is a ViewGroup whose first child is the
        // image.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertNotNull(image.getDrawable());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // idleFor advances the looper clock by 1500 ms and runs whatever became due, including the
        // delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void opensMainActivityAfter1500ms() {
        SplashActivity splash = openSplashFor(Activity.class.getName());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownMainActivityShowsToastAndStays() {
        // No such class exists, so the splash shows a configuration-error toast and does not
        // finish.
        SplashActivity splash = openSplashFor("com.example.Missing");
        assertEquals("游戏主Activity配置异常！", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
