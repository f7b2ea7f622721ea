/*
 * Stops the target service on every data change, ignoring which DataContext changed.
 */
package app.vpn.core;

public final class StopListener implements DataChangeListener {
    public final StoppableService target;

    @Override
    public final void onChanged(DataContext dataContext) {
        target.stop();
    }

    public StopListener(StoppableService target) {
        this.target = target;
    }
}
