/*
 * Android activity that stores itself in a static field on creation and then hands each lifecycle
 * step to the matching static method of AdfModuleManager. Each step calls the framework's own
 * handling first, and onCreate starts things off with init.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    /**
     * Nothing clears this on destroy, so it holds the last created activity until another onCreate
     * replaces it. It is null before any onCreate.
     */
    private static Activity appActivity = null;

    /**
     * The activity that last ran onCreate.
     */
    public static Activity getAppActivity() {
        return appActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appActivity = this;
        AdfModuleManager.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdfModuleManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdfModuleManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdfModuleManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdfModuleManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdfModuleManager.onDestroy();
    }
}
