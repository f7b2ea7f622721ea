/*
 * Sends a state change to the bridge's setState with the new state and the position JSON. The
 * position is read when the task runs, not when it is built.
 */
package app.mraid;

import org.json.JSONObject;

public final class StateUpdater implements Runnable {
  public final MraidWebView.ExpandProperties view;
  public final String state;
  @Override public final void run() {
    final MraidWebView.ExpandProperties view1 = view;
    final String newState = state;
    final JSONObject positionJson = view1.getPositionJson();
    view1.mraidView.callJs("MmJsBridge.mraid.setState", newState, positionJson);
  }

  public StateUpdater(MraidWebView.ExpandProperties view, String state) {
    this.view = view;
    this.state = state;
  }
}
