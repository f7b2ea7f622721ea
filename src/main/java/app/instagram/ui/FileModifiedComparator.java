/*
 * Comparator over File.lastModified with a shared INSTANCE, so sorts need not create one. It uses
 * explicit comparisons rather than subtracting the long timestamps, so large gaps cannot overflow
 * an int result; equal times give 0.
 */
package app.instagram.ui;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    // Newest files first.
    @Override
    public final int compare(File first, File second) {
        int unused = StatusImagesFragment.REQUEST_NONE;
        return first.lastModified() > second.lastModified() ? -1 : first.lastModified() < second.lastModified() ? 1 : 0;
    }
}
