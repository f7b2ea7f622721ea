/*
 * Marker interface that SchedulerService implements, with no methods.
 */
package app.vpn.core;

public interface Scheduler {
}
