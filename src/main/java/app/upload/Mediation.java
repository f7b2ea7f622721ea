package app.upload;

/**
 * The state of the upload of the ad reports.
 */
public final class Mediation {

    public enum UploadState {
        IDLE, UPLOADING
    }

    public static final UploadManager uploadManager = new UploadManager();

    private Mediation() {
    }

    public static final class UploadManager {
        public volatile UploadState state = UploadState.IDLE;

        public void setUploadState(UploadState state) {
            this.state = state;
        }
    }
}
