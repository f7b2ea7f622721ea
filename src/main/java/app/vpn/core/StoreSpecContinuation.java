/*
 * Creates an instance from the task's class spec with the owner's factory and stores it on the
 * owner under the owner's monitor, returning null.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

public final class StoreSpecContinuation implements f.c.a.i_2 {
    public final ClassSpecLoader owner;

    @Override
    public final Object a(f.c.a.k_2 task) {
        ClassSpecLoader owner = this.owner;
        synchronized (owner) {
            owner.instance = owner.factory.create((ClassSpec) task.getResult());
            return null;
        }
    }

    public StoreSpecContinuation(ClassSpecLoader owner) {
        this.owner = owner;
    }
}
