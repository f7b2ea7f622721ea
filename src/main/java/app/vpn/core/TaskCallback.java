package app.vpn.core;

import f.c.a.q_2;

/**
 * A callback whose outcome completes a task.
 */
public class TaskCallback<T> {
    public final q_2<T> source = new q_2<>();
}
