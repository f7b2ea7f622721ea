/*
 * Gson wrapper for a "graphql" JSON object and the first link in the chain PostData to Graphql to
 * ShortcodeMedia.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostData implements Serializable {

    @SerializedName("graphql")
    private Graphql graphqlSeri;

    public Graphql getGraphqlSeri() {
        return graphqlSeri;
    }

    public void setGraphqlSeri(Graphql graphqlSeri) {
        this.graphqlSeri = graphqlSeri;
    }



}
