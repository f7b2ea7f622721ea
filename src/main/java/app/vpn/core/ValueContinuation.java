/*
 * Continuation that ignores its task and returns owner.status as it is when a is called.
 */
package app.vpn.core;

public final class ValueContinuation implements f.c.a.i_2 {
    public final StatusOwner owner;

    public ValueContinuation(StatusOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        return owner.status;
    }
}
