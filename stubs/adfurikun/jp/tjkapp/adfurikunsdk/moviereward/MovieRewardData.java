// Stand-in for the Adfurikun SDK's MovieRewardData (an ad service no registry here serves): the network that played a movie.
package jp.tjkapp.adfurikunsdk.moviereward;

public class MovieRewardData {
    public String adnetworkKey;
    public String adnetworkName;
}
