/*
 * Continuation that, when invoked with a task, chains a ChainedContinuation built from the holder
 * and that task onto the holder's source task, using the holder's executor.
 */
package app.vpn.core;

public final class ChainedTask implements f.c.a.i_2 {
    public final TaskChain holder;

    @Override
    public final Object a(f.c.a.k_2 task) {
        return this.holder.source.getTask().e(new ChainedContinuation(this.holder, task), this.holder.executor, null);
    }

    public ChainedTask(TaskChain holder) {
        this.holder = holder;
    }
}
