/*
 * When run, sets the shared upload manager's state to UPLOADING.
 */
package app.upload;

public final class SetUploadingTask implements Runnable {
  @Override public void run() {
    Mediation.uploadManager.setUploadState(Mediation.UploadState.UPLOADING);
  }
}
