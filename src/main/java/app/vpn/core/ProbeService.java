/*
 * Marker type for probe services, with a default constant of zero.
 */
package app.vpn.core;

public interface ProbeService {
    int DEFAULT = 0;
}
