// Control of the ad SDK stand-ins (not the app's code): every stand-in answers "no fill" unless a
// test's own call sets its network to fill; results come through the listeners on the main looper.
package standin.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;
import java.util.Set;

public final class AdStandIns {

    public enum Network { ADMOB, FACEBOOK, UNITY, STARTAPP }

    private static final Set<Network> FILLED = EnumSet.noneOf(Network.class);

    private AdStandIns() {
    }

    /** Lets the network's stand-ins fill (load, show, then report closed) or answer no fill. */
    public static void setFill(Network network, boolean fill) {
        if (fill) {
            FILLED.add(network);
        } else {
            FILLED.remove(network);
        }
    }

    /** Back to no fill for every network. */
    public static void reset() {
        FILLED.clear();
    }

    public static boolean fills(Network network) {
        return FILLED.contains(network);
    }

    /** Delivers a result the way an SDK does: later, on the main looper. */
    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
