/*
 * Callback that hands a caller the temporary file prepared for a list position.
 */
package app.download;

import java.io.File;

public interface FileCallback {
    void onFileReady(int itemPosition,File tempFile);
}
