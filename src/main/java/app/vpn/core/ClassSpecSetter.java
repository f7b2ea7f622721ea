/*
 * Under the holder's lock, replaces holder.instance with the object that holder.factory creates
 * from the ClassSpec cast from task.k(), and returns null.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

public final class ClassSpecSetter implements f.c.a.i_2 {
    public final ComponentHolder holder;

    public ClassSpecSetter(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        ComponentHolder holder = this.holder;
        synchronized (holder) {
            holder.instance = holder.factory.create((ClassSpec) task.k());
            return null;
        }
    }
}
