package app.video.util;

import android.os.Environment;

import java.io.File;

/**
 * Class containing the default whats saver folder location
 */
public class SaveDirectory {

    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static File directory = new File(Environment.getExternalStorageDirectory()
            + "/Download/WhatsSaver");
}
