// Stand-in for the nend SDK's video ad answer (renamed package model): the video of an ad and where
// it is cached, read from the ad server's JSON.
package model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class VideoAdResponse implements Parcelable {

    public final String json;
    public final String videoUrl;
    public final String optOutUrl;
    public String cachedDirectory;
    public String cachedVideoPath;

    public VideoAdResponse(JSONObject json) {
        this.json = json.toString();
        videoUrl = json.optString("video_url", null);
        optOutUrl = json.optString("opt_out_url", null);
    }

    public void setCachedPath(String directory, String path) {
        cachedDirectory = directory;
        cachedVideoPath = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(json);
        out.writeString(cachedDirectory);
        out.writeString(cachedVideoPath);
    }
}
