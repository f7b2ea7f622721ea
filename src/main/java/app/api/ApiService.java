package app.api;

import app.media.model.VideoList;
import app.media.model.response.MediaFeedResponse;
import app.media.model.response.ReelFeedResponse;
import f.f.e.s_2;

import n0.t.i_2;
import n0.t.o_2;
import n0.t.x_2;

/**
 * Every call takes a full URL from the caller, so the base URL does not decide the endpoint.
 */
public interface ApiService {

    @n0.t.f_2
    v.a.d_2<s_2> fetchProfile(@x_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    @n0.t.f_2
    v.a.d_2<MediaFeedResponse> fetchFeed(@x_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    @n0.t.f_2
    v.a.d_2<ReelFeedResponse> fetchStories(@x_2 String url, @i_2("Cookie") String cookie, @i_2("User-Agent") String userAgent);

    /**
     * Sends mediaId as form field "id". Unlike the other calls, it passes no cookie or user-agent
     * header.
     */
    @n0.t.e_2
    @o_2
    v.a.d_2<VideoList> likeMedia(@x_2 String url, @n0.t.c_2("id") String mediaId);
}
