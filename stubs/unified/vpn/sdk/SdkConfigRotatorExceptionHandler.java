// Stand-in for the VPN SDK's reconnect handler that rotates configs: how many retries.
package unified.vpn.sdk;

public class SdkConfigRotatorExceptionHandler {
    public final int attempts;

    public SdkConfigRotatorExceptionHandler(int attempts) {
        this.attempts = attempts;
    }
}
