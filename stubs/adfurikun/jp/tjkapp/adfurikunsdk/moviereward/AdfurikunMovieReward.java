// Stand-in for the Adfurikun SDK's AdfurikunMovieReward (an ad service no registry here serves): it prepares one
// movie at a time on the main looper and plays it through the listener, with no ad network behind it.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdfurikunMovieReward {
    private static final String TAG = "AdfurikunStandIn";
    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdfurikunMovieRewardListener listener;
    private boolean prepared = false;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (listener != null) {
                listener.onPrepareSuccess();
            }
        }
    };

    public AdfurikunMovieReward(String appId, Activity activity) {
        this.appId = appId;
        handler.post(prepare);
    }

    public void setAdfurikunMovieRewardListener(AdfurikunMovieRewardListener listener) {
        this.listener = listener;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void play() {
        if (!prepared) {
            return;
        }
        prepared = false;
        MovieRewardData data = new MovieRewardData();
        data.adnetworkKey = "stand-in";
        data.adnetworkName = "Stand-in network";
        listener.onStartPlaying(data);
        listener.onFinishedPlaying(data);
        listener.onAdClose(data);
        handler.post(prepare);
    }

    public void onStart() {
        Log.v(TAG, "onStart " + appId);
    }

    public void onResume() {
        Log.v(TAG, "onResume " + appId);
    }

    public void onPause() {
        Log.v(TAG, "onPause " + appId);
    }

    public void onStop() {
        Log.v(TAG, "onStop " + appId);
    }

    public void onDestroy() {
        Log.v(TAG, "onDestroy " + appId);
        handler.removeCallbacks(prepare);
        prepared = false;
    }
}
