/*
 * Continuation that ignores its input task, resets the owner's remoteVpn, and returns the force
 * flag wrapped by k_2.i for the next step.
 */
package app.vpn.core;

public final class ForcedSessionTask implements f.c.a.i_2 {

    public final VpnManager owner;
    public final boolean force;

    public ForcedSessionTask(final VpnManager owner, final boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        this.owner.remoteVpn.reset();
        return f.c.a.k_2.i(this.force);
    }
}
