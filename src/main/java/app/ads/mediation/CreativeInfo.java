package app.ads.mediation;

/**
 * Contains creative info such as creative id and demand source.
 */
public class CreativeInfo {

    public final String creativeId;
    public final String demandSource;

    public CreativeInfo(String creativeId, String demandSource) {
        this.creativeId = creativeId;
        this.demandSource = demandSource;
    }

    @Override
    public String toString() {
        // Either field may be null and then appears as null inside the quotes.
        return "CreativeInfo{id='" + creativeId + '\'' +
                ", demandSource='" + demandSource + '\'' + '}';
    }
}
