package app.vpn.core;

/**
 * The name under which an error is tracked.
 */
public class ErrorMapper {
    public String map(Exception error) {
        return error == null ? "" : VpnException.cast(error).toTrackerName();
    }
}
