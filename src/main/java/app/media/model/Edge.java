package app.media.model;

import f.f.e.d0.b;

import java.io.Serializable;

/**
 * One entry of an EdgeList, holding a single MediaNode.
 */
public class Edge implements Serializable {

    @b("node")
    private MediaNode nodeSeri;

    public MediaNode getNodeSeri() {
        return nodeSeri;
    }

    public void setNodeSeri(MediaNode nodeSeri) {
        this.nodeSeri = nodeSeri;
    }




}
