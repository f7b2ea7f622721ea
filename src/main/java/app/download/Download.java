/*
 * Callback contract for a download: reports its start, a resume with range support, and completion
 * with byte counts.
 */
package app.download;

public interface Download {
    interface Listener {
        void onStarted(Download d,long totalBytes);
        void onResumed(Download d,long totalBytes, boolean acceptsRanges);
        void onCompleted(Download d,long bytesRead);
    }
}
