/*
 * Gson-mapped, serializable holder for one image rendition: its source address plus the configured
 * width and height, each read from the JSON key of the same name. When a key is absent, Gson
 * leaves the matching field at zero or null, and the plain setters accept any value.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayResource implements Serializable {
    @SerializedName("config_width")
    private int config_width;
    @SerializedName("config_height")
    private int config_height;

    @SerializedName("src")
    private String src;

    public int getConfig_height() {
        return config_height;
    }

    public int getConfig_width() {
        return config_width;
    }


    public String getSrc() {
        return src;
    }

    public void setConfig_height(int config_height) {
        this.config_height = config_height;
    }

    public void setConfig_width(int config_width) {
        this.config_width = config_width;
    }



    public void setSrc(String src) {
        this.src = src;
    }


}
