package app.vpn.core;

import java.util.concurrent.Executor;

import f.c.a.q_2;

/**
 * Runs tasks one after another: each waits for the source's task.
 */
public class TaskChain {
    public final q_2 source = new q_2();
    public final Executor executor;

    public TaskChain(Executor executor) {
        this.executor = executor;
    }
}
