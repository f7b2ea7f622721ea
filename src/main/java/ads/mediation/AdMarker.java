/*
 * An empty marker interface; implementing it adds no methods or behavior.
 */
package ads.mediation;

public interface AdMarker {
}
