/*
 * Stateless shared instance whose a method ignores its argument and always returns Boolean.TRUE.
 */
package app.vpn.core;

public final class AlwaysTrueFunction implements f.c.a.i_2 {

    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    @Override
    public final Object a(f.c.a.k_2 task) {
        Logger logger = ServiceStarter.LOGGER;
        return Boolean.TRUE;
    }
}
