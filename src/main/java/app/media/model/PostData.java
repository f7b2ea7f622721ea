package app.media.model;

import f.f.e.d0.b;

import java.io.Serializable;

/**
 * Top-level holder for the "graphql" object, null when absent.
 */
public class PostData implements Serializable {

    @b("graphql")
    private Graphql graphqlSeri;

    public Graphql getGraphqlSeri() {
        return graphqlSeri;
    }

    public void setGraphqlSeri(Graphql graphqlSeri) {
        this.graphqlSeri = graphqlSeri;
    }



}
