package com.zalronix.jinjishi.utils;

import java.io.File;

/**
 * Removes temporary files.
 */
public class CacheUtils {

    /** Deletes each file of these paths that exists. */
    public static void deleteFiles(String[] paths) {
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
