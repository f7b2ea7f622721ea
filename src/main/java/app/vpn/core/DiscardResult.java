/*
 * Shared stateless continuation that ignores its task and always returns null.
 */
package app.vpn.core;

public final class DiscardResult implements f.c.a.i_2 {
    public static final DiscardResult INSTANCE = new DiscardResult();

    @Override
    public final Object a(final f.c.a.k_2 task) {
        return null;
    }
}
