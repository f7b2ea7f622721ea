/*
 * Event listener that stops its owner on every event, whatever the event holds.
 */
package app.vpn.core;

public final class StopCallback implements SdkEventListener {
    public final Stoppable owner;

    @Override
    public final void onEvent(SdkEvent event) {
        this.owner.stop();
    }

    public StopCallback(Stoppable owner) {
        this.owner = owner;
    }
}
