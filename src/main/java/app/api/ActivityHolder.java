/*
 * Runs three HTTP reads through ApiClient's shared Retrofit service. Each read runs the request on
 * the io scheduler and delivers results on the Android main thread. A small wrapper observer
 * forwards each result to the caller's DisposableObserver. attach must run first so that instance
 * exists; it lazily creates the single holder and stores the given activity in a shared static
 * field. Cookie and user-agent strings go through unchanged as request headers.
 */
package app.api;

import android.app.Activity;

import app.media.model.response.MediaFeedResponse;
import app.media.model.response.ReelFeedResponse;
import app.settings.HostSetting;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.core.observers.DisposableObserver;

public class ActivityHolder {

    /**
     * Stays null until the first attach call, so reaching the fetch methods through it earlier
     * throws NullPointerException.
     */
    public static ActivityHolder instance;

    public static Activity activity;

    public static ActivityHolder attach(Activity activity) {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        // Overwritten on every call, even when the holder already exists, so it holds the activity
        // from the latest attach.
        ActivityHolder.activity = activity;
        return instance;
    }

    /**
     * The post's JSON (a link ending in "?__a=1"), delivered on the main thread.
     */
    public void getProfileInfo(DisposableObserver<JsonObject> observer, String url, String cookie, String userAgent) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, so the caller may touch views in onNext.
        ApiClient.instance.createService().fetchProfile(url, cookie, userAgent)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileObserver(this, observer));
    }

    /**
     * The stories tray of the logged-in user.
     */
    public void getReelsTray(DisposableObserver<MediaFeedResponse> observer, String cookie, String userAgent) {
        // The fixed endpoint passes through HostSetting.url before use, and the Gson converter
        // parses the reply into MediaFeedResponse.
        ApiClient.instance.createService().fetchFeed(HostSetting.url("https://i.instagram.com/api/v1/feed/reels_tray/"), cookie, userAgent)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoryObserver(this, observer));
    }

    /**
     * A user's details with the reel of the user's stories.
     */
    public void getFullDetailInfo(DisposableObserver<ReelFeedResponse> observer, String userId, String cookie, String userAgent) {
        // userId is concatenated into the path as given, so a null id puts the text null into the
        // URL.
        ApiClient.instance.createService().fetchStories(HostSetting.url("https://i.instagram.com/api/v1/users/" + userId + "/full_detail_info/"), cookie, userAgent)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MediaObserver(this, observer));
    }
}
