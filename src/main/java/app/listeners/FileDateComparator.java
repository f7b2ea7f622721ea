/*
 * Raw Comparator that casts both arguments to File, so sorting a list that holds anything else
 * throws ClassCastException.
 */
package app.listeners;

import com.allaro.runningstatus.AD_Activity.AD_MyPhotoCreation;

import java.io.File;
import java.util.Comparator;

// orders files from newest to oldest
public class FileDateComparator implements Comparator {

    public FileDateComparator(AD_MyPhotoCreation creation) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The arguments are swapped so that larger timestamps come first. Long.compareTo avoids
        // the overflow of subtracting timestamps, and a missing file reports 0 and so sorts last.
        return Long.valueOf(((File) o2).lastModified()).compareTo(((File) o1).lastModified());
    }
}
