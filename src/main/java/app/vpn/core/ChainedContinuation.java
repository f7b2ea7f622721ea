/*
 * Continuation that disregards the task passed to a and returns k() of the task stored at
 * construction.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class ChainedContinuation implements i_2 {
    public final TaskChain chain;
    public final k_2 task;

    public ChainedContinuation(TaskChain chain, k_2 task) {
        this.chain = chain;
        this.task = task;
    }

    @Override
    public Object a(k_2 previous) {
        return task.k();
    }
}
