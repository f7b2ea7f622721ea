/*
 * Continuation that passes result.j() to f.c.a.k_2.h when result.n() is true. Otherwise it passes
 * the stored fallback task's j() instead.
 */
package app.vpn.core;

public final class ResultUnwrapper implements f.c.a.i_2 {
    public final f.c.a.k_2 fallback;

    @Override
    public final Object a(f.c.a.k_2 result) {
        f.c.a.k_2 fallback = this.fallback;
        return result.n() ? f.c.a.k_2.h(result.j()) : f.c.a.k_2.h(fallback.j());
    }

    public ResultUnwrapper(f.c.a.k_2 fallback) {
        this.fallback = fallback;
    }
}
