// Stand-in for the Adfurikun SDK's listener (an ad service no registry here serves): what a movie reward reports.
package jp.tjkapp.adfurikunsdk.moviereward;

public interface AdfurikunMovieRewardListener {
    void onPrepareSuccess();

    void onStartPlaying(MovieRewardData movieRewardData);

    void onFinishedPlaying(MovieRewardData movieRewardData);

    void onFailedPlaying(MovieRewardData movieRewardData);

    void onAdClose(MovieRewardData movieRewardData);
}
