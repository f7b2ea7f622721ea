/*
 * An empty interface that AdLogger's sink field is typed against; it declares no methods.
 */
package ads.mediation;

public interface LogSink {
}
