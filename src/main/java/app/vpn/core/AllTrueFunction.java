/*
 * Gives true unless the list holds a false element. A null value or an empty list also gives true.
 */
package app.vpn.core;

import java.util.List;

public final class AllTrueFunction implements f.c.a.i_2 {
    public static final AllTrueFunction INSTANCE = new AllTrueFunction();

    @Override
    public final Object a(f.c.a.k_2 task) {
        return Boolean.valueOf(task.k() == null || !((List) task.k()).contains(false));
    }
}
