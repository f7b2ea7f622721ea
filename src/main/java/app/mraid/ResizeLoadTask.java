/*
 * When resizeRequired is set, creates a ResizeTask, keeps it in the view's resizeTask field and
 * executes it. Otherwise it does nothing.
 */
package app.mraid;

public final class ResizeLoadTask implements Runnable {
  public final MraidWebView.ExpandProperties view;
  @Override public final void run() {
    final MraidWebView.ExpandProperties view1 = view;
    if (view1.resizeRequired) {
      view1.mraidView.resizeTask =
          new MraidWebView.ResizeTask(view1.mraidView.getContext(), view1);
      view1.mraidView.resizeTask.execute();
    }
  }

  public ResizeLoadTask(MraidWebView.ExpandProperties view) {
    this.view = view;
  }
}
