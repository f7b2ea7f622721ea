/*
 * Gson-mapped, serializable description of one video entry. It holds an address, a source, a type,
 * caption text, a thumbnail address, and integer bitrate, size and duration values. Each field has
 * a plain getter and setter with no validation, so callers see null strings or zero numbers for
 * any keys missing from the JSON.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("source")
    private String source;

    @SerializedName("type")
    private String type;

    @SerializedName("text")
    private String text;

    @SerializedName("thumb")
    private String thumb;

    /**
     * These numeric keys are read into int, so Gson fails the whole parse if a JSON value is not a
     * number that fits in an int, such as a size above 2147483647.
     */
    @SerializedName("bitrate")
    private int bitrate;

    @SerializedName("size")
    private int size;




    @SerializedName("duration")
    private int duration;

    public int getBitrate() {
        return bitrate;
    }

    public int getDuration() {
        return duration;
    }


    public int getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        return text;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }



    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
