/*
 * Runs one whole game session and prints every log line to standard output, asserting nothing.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the native game's part: starts the app, preloads and shows ads, then closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        AdfModuleManager.preloadMovie("stage-clear");
        AdfModuleManager.preloadMovie("continue");
        // This is shown before the looper runs, so stage-clear is not prepared yet and the call
        // sends nothing.
        AdfModuleManager.showMovie("stage-clear");
        shadowOf(Looper.getMainLooper()).idle();
        // After idle both slots are prepared, so this show plays and reports start and end.
        AdfModuleManager.showMovie("stage-clear");
        // bonus was never preloaded, an id the tests expect isReady to answer false for.
        Log.v("GameExample", "isReady(bonus) = " + AdfModuleManager.isReady("bonus"));
        app.pause().stop().destroy();
    }
}
