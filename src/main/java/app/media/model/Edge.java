/*
 * Gson wrapper that maps an edge's JSON "node" object to a MediaNode; the field stays null when
 * that key is missing.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Edge implements Serializable {

    @SerializedName("node")
    private MediaNode nodeSeri;

    public MediaNode getNodeSeri() {
        return nodeSeri;
    }

    public void setNodeSeri(MediaNode nodeSeri) {
        this.nodeSeri = nodeSeri;
    }




}
