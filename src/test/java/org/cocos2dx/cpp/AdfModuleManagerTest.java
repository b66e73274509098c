package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieRewardListener;
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdfModuleManagerTest {
    private ActivityController<AppActivity> app;

    @Before
    public void startApp() {
        // setup() runs create, start and resume, so AdfModuleManager.init, onStart and onResume
        // have all run before any test body.
        app = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages logged under one tag, oldest first; one test compares whole lists, so order
     * matters.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startingTheAppPreloadsTheDefaultSlot() {
        assertEquals("org.cocos2dx.cpp", app.get().getPackageName());
        runMainLooper();
        assertTrue(AdfModuleManager.isReady("YOUR_ADFURIKUN_APP_ID"));
    }

    @Test
    public void isReadyOnlyOnceThePreloadedMovieIsPrepared() {
        assertFalse(AdfModuleManager.isReady("never-preloaded"));
        AdfModuleManager.preloadMovie("ready-slot");
        assertFalse(AdfModuleManager.isReady("ready-slot"));
        runMainLooper();
        assertTrue(AdfModuleManager.isReady("ready-slot"));
    }

    @Test
    public void preloadingAnIdAgainDestroysTheEarlierMovie() {
        AdfModuleManager.preloadMovie("again-slot");
        AdfModuleManager.preloadMovie("again-slot");
        assertTrue(logs("AdfurikunStandIn").contains("onDestroy again-slot"));
        runMainLooper();
        assertTrue(AdfModuleManager.isReady("again-slot"));
    }

    @Test
    public void lifecycleReachesEveryPreloadedSlot() {
        AdfModuleManager.preloadMovie("life-a");
        AdfModuleManager.preloadMovie("life-b");
        runMainLooper();
        app.pause().stop().destroy();
        List<String> heard = logs("AdfurikunStandIn");
        for (String call : new String[] {"onPause ", "onStop ", "onDestroy "}) {
            assertTrue(heard.contains(call + "life-a"));
            assertTrue(heard.contains(call + "life-b"));
        }
        assertFalse(AdfModuleManager.isReady("life-a"));
        assertFalse(AdfModuleManager.isReady("life-b"));
    }

    @Test
    public void showingAPreparedSlotReportsStartThenEnd() {
        AdfModuleManager.preloadMovie("show-slot");
        runMainLooper();
        AdfModuleManager.showMovie("show-slot");
        assertEquals(Arrays.asList("resultStartMovie show-slot", "resultEndMovie show-slot 1"),
                logs(ShadowAdfModuleManager.TAG));
    }

    @Test
    public void showingAnUnpreparedOrUnknownSlotSendsNothing() {
        AdfModuleManager.preloadMovie("unprepared-slot");
        AdfModuleManager.showMovie("unprepared-slot");
        AdfModuleManager.showMovie("unknown-slot");
        // Running the looper afterwards shows that no late callback arrives once the first slot
        // becomes prepared.
        runMainLooper();
        assertTrue(logs(ShadowAdfModuleManager.TAG).isEmpty());
    }

    @Test
    public void aPlaybackThatFailsAfterStartingEndsWithZero() throws Exception {
        AdfModule module = new AdfModule();
        module.initInter("failing-slot");
        Field field = AdfModule.class.getDeclaredField("mListener");
        field.setAccessible(true);
        AdfurikunMovieRewardListener listener = (AdfurikunMovieRewardListener) field.get(module);
        MovieRewardData data = new MovieRewardData();
        listener.onStartPlaying(data);
        // A failure after start, followed by close, must end with result 0 instead of 1.
        listener.onFailedPlaying(data);
        listener.onAdClose(data);
        assertEquals(Arrays.asList("resultStartMovie failing-slot", "resultEndMovie failing-slot 0"),
                logs(ShadowAdfModuleManager.TAG));
    }
}
