/*
 * Declares the Retrofit endpoints: three GET calls that take an address plus Cookie and User-Agent
 * header values, and one form-encoded POST that sends an id field. @Url lets each call give its
 * own address, resolved against the base URL when it is relative. Each method returns an RxJava2
 * Observable whose body the Gson converter turns into the declared type.
 */
package app.api;

import app.media.model.VideoList;
import app.media.model.response.MediaFeedResponse;
import app.media.model.response.ReelFeedResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<JsonObject> fetchProfile(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<MediaFeedResponse> fetchFeed(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<ReelFeedResponse> fetchStories(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @FormUrlEncoded
    @POST
    Observable<VideoList> likeMedia(@Url String url, @Field("id") String mediaId);
}
