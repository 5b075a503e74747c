package com.zalronix.jinjishi.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File addresses other apps may open (camera, crop, package installer): a content Uri of the app's
 * FileProvider ("<package>.fileprovider", paths in res/xml/file_paths) from Android 7 on, a file
 * Uri before.
 */
public class FileUtils {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
