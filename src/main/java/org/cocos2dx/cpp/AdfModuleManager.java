/*
 * Keeps one AdfModule per slot ID in a static map and serves as the static entry point for the
 * game side. Preloading creates or replaces a module, and show and isReady look it up by ID. The
 * two native methods carry start and end events from the modules back to native code. Unknown IDs
 * are ignored by show and read as not ready. Activity lifecycle calls are passed on to every
 * stored module.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import java.util.HashMap;

public class AdfModuleManager {
	private static HashMap<String, AdfModule> preloaderDictionary = new HashMap<String, AdfModule>();
    /**
     * Implemented in native code and reached through startMovie and endMovie when a module's
     * listener sees playback start or the ad close.
     */
    private static native void resultStartMovie(final String withId);
    private static native void resultEndMovie(final String withId, final int result);

	private static Activity getCurrentActivity() {
		return AppActivity.getAppActivity();
	}


	public static void init() {
		// プリロードIDの登録しとく
		preloadMovie("YOUR_ADFURIKUN_APP_ID");
	}

	public static void preLoad(final String sid) {
		final AdfModule preload = new AdfModule();
		// A repeated ID replaces the earlier module, which is destroyed so that it lets go of its reward object.
		final AdfModule replaced = preloaderDictionary.put(sid, preload);
		if (replaced != null) {
			replaced.onDestroy();
		}
        preload.initInter(sid);
	}

	/**
	 * The lookup and AdShow run on the UI thread, so this call returns before the ad is shown.
	 */
	public static void show(final String sid) {
		getCurrentActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (preloaderDictionary.containsKey(sid)) {
					final AdfModule preload = preloaderDictionary.get(sid);
                    preload.AdShow();
				}
			}
		});
	}

    public static boolean isModuleReady(final String sid) {
        boolean ready = false;
        if (preloaderDictionary.containsKey(sid)) {
            final AdfModule preload = preloaderDictionary.get(sid);
            ready = preload.isReady();
        }
        return ready;
    }

	/**
	 * 動画広告のプリロードを開始する
	 * @param sid 広告枠ID
	 */
	public static void preloadMovie(final String sid) {
		preLoad(sid);
	}

	public static void showMovie(final String sid) {
		show(sid);
	}

    public static boolean isReady(final String sid) {
        return isModuleReady(sid);
    }

    public static void startMovie(final String sid) {
        resultStartMovie(sid);
    }

    public static void endMovie(final String sid, final int result) {
        resultEndMovie(sid, result);
    }

	public static void onStart() {
		for (String key : preloaderDictionary.keySet()) {
			AdfModule preloader = preloaderDictionary.get(key);
			preloader.onStart();
		}
	}

	public static void onResume() {
		for (String key : preloaderDictionary.keySet()) {
			AdfModule preloader = preloaderDictionary.get(key);
			preloader.onResume();
		}
	}

	public static void onPause() {
		for (String key : preloaderDictionary.keySet()) {
			AdfModule preloader = preloaderDictionary.get(key);
			preloader.onPause();
		}
	}

	public static void onStop() {
		for (String key : preloaderDictionary.keySet()) {
			AdfModule preloader = preloaderDictionary.get(key);
			preloader.onStop();
		}
	}

	/**
	 * Modules stay in the map after this call.
	 */
	public static void onDestroy() {
		for (String key : preloaderDictionary.keySet()) {
			AdfModule preloader = preloaderDictionary.get(key);
			preloader.onDestroy();
		}
	}


}
