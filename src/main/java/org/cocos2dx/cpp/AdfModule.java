/*
 * Wraps one reward-video ad slot. initInter creates the SDK reward object for a slot ID and
 * attaches the listener. AdShow plays the video on the UI thread once the SDK reports it prepared.
 * The listener reports playback start and ad close back through AdfModuleManager to native code.
 * The step field carries the outcome between callbacks: it is reset to 0 before play, becomes 1
 * when playback starts, drops back to 0 on a playback failure, and its value at close is sent as
 * the result.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.moviereward.AdfurikunMovieRewardListener;
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardData;

public class AdfModule {
    /**
     * Stays null until initInter runs, and every caller checks it first, so calls made before
     * initialization do nothing or report not ready.
     */
    private AdfurikunMovieReward movieReward = null;
    public boolean isReady = false;
    public String movieId;
    /**
     * Result code sent by endMovie: 1 if playback started and did not fail, otherwise 0. For
     * example, start, then fail, then close sends 0.
     */
    public int step = 0;

    private Activity getCurrentActivity() {
        return AppActivity.getAppActivity();
    }
    public AdfurikunMovieReward getModule() {
        return movieReward;
    }

    public AdfModule() {

    }

    /**
     * Must run before AdShow or isReady can succeed. mListener is already non-null here because
     * field initializers run when the object is constructed.
     */
    public void initInter(String sid) {
        movieId = sid;
        isReady = false;

        Activity currentActivity = getCurrentActivity();

        movieReward = new AdfurikunMovieReward(sid, currentActivity);
        movieReward.setAdfurikunMovieRewardListener(mListener);
        Log.v("AdfPluginCocos2dx", "アプリのパッケージ名" + currentActivity.getPackageName());
        Log.v("AdfPluginCocos2dx", "初期化開始 = " + sid);
    }


    /**
     * Does nothing before initInter, and only logs when the SDK has no prepared video, so no end
     * event is reported in either case.
     */
    public void AdShow() {
        if(movieReward != null) {
            if (movieReward.isPrepared()) {
                // It can be displayed when it is ready.
                isReady = false;
                step = 0;
                showMovieReward();
            } else {
                Log.v("AdfModule", "動画広告の準備が出来てない " + movieId);
            }
        }

    }

    /**
     * 動画報酬型広告を表示する
     */
    private void showMovieReward() {
        if (movieReward == null) {
            endMovie();
        } else {
            // play() is posted to the UI thread, so it runs after this method returns.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    movieReward.play();
                }
            });
        }
    }

    public boolean isReady() {
        boolean isPrepared = false;
        if (movieReward == null) {
            Log.v("AdfModule", "movieRewardがnull ");
        } else {
            isPrepared = movieReward.isPrepared();
        }
        return isPrepared;
    }

    private void startMovie() {
        AdfModuleManager.startMovie(movieId);
    }

    private void endMovie() {
        AdfModuleManager.endMovie(movieId, step);
    }

    /**
     * 動画リワード広告のリスナー
     */
    private AdfurikunMovieRewardListener mListener = new AdfurikunMovieRewardListener() {

        @Override
        public void onPrepareSuccess() {
            // 動画のダウンロードが成功
            Log.v("AdfPluginCocos2dx", "動画広告の準備が完了しました。" + movieId);
        }


        @Override
        public void onStartPlaying(MovieRewardData movieRewardData) {
            // 動画再生が開始 広告に切り替え
            Log.v("AdfPluginCocos2dx", "動画広告の再生を開始しました。" + "(" + movieRewardData.adnetworkKey
                            + ":" + movieRewardData.adnetworkName + ")");
            // The native start event is sent before step becomes 1.
            startMovie();
            step = 1;
        }

        @Override
        public void onFinishedPlaying(MovieRewardData movieRewardData) {
            // 動画再生が終了
            Log.v("AdfPluginCocos2dx", "動画広告の再生が完了しました。" + "(" + movieRewardData.adnetworkKey
                            + ":" + movieRewardData.adnetworkName + ")");

        }

        @Override
        public void onFailedPlaying(MovieRewardData movieRewardData) {
            // 動画再生途中でエラーが起こった
            Log.v("AdfPluginCocos2dx", "動画広告の再生が中断しました。" + "(" + movieRewardData.adnetworkKey
                            + ":" + movieRewardData.adnetworkName + ")");

            step = 0;
        }

        @Override
        public void onAdClose(MovieRewardData movieRewardData) {
            // 広告を閉じた ゲームに切り替え
            Log.v("AdfPluginCocos2dx", "動画広告を閉じました。" + "(" + movieRewardData.adnetworkKey
                    + ":" + movieRewardData.adnetworkName + ")");

            // Sends the current step as the result, so closing after a failure reports 0 and
            // closing after a normal start reports 1.
            endMovie();
        }
    };

	public void onStart() {
        if(movieReward != null) {
            movieReward.onStart();
        }
	}

	public void onResume() {
        if(movieReward != null) {
            movieReward.onResume();
        }
	}

	public void onPause() {
        if(movieReward != null) {
            movieReward.onPause();
        }
	}

	public void onStop() {
        if(movieReward != null) {
            movieReward.onStop();
        }
	}

	public void onDestroy() {
        if(movieReward != null) {
            movieReward.onDestroy();
        }
	}
}
