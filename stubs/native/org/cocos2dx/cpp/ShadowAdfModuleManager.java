// Stand-in for the cocos2d-x game's native side, which implements AdfModuleManager's result callbacks in C++
// and can't be had here: a Robolectric shadow that logs what each callback receives.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdfModuleManager.class)
public class ShadowAdfModuleManager {
    public static final String TAG = "GameNative";

    @Implementation
    protected static void resultStartMovie(String withId) {
        Log.v(TAG, "resultStartMovie " + withId);
    }

    @Implementation
    protected static void resultEndMovie(String withId, int result) {
        Log.v(TAG, "resultEndMovie " + withId + " " + result);
    }
}
