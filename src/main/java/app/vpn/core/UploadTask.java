/*
 * Runnable that uploads every pending entry, loading each key's data from the uploader's storage,
 * while holding the pending map's monitor for the whole pass.
 */
package app.vpn.core;

public final class UploadTask implements Runnable {

    public final Uploader uploader;

    public UploadTask(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        Uploader uploader = this.uploader;
        Uploader.log.debug(null, "performUpload");
        synchronized (uploader.pending) {
            for (String s : uploader.pending.keySet()) {
                uploader.upload(s, uploader.storage.load(s));
            }
        }
    }
}
