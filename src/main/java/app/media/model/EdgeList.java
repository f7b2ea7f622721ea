/*
 * Gson wrapper that maps a JSON "edges" array to a list of Edge objects, each holding one
 * MediaNode; the list is null if the key is absent.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EdgeList implements Serializable {

    @SerializedName("edges")
    private List<Edge> edgeSeris;

    public List<Edge> getEdgeSeris() {
        return edgeSeris;
    }

    public void setEdgeSeris(List<Edge> edgeSeris) {
        this.edgeSeris = edgeSeris;
    }
}
