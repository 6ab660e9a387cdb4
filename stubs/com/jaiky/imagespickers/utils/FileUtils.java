// Stand-in for the image picker library com.jaiky.imagespickers (not served): its file utilities,
// which make the file a camera shot is written to.
package com.jaiky.imagespickers.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /**
     * Creates an empty JPEG file named by the time in filePath under external storage, or in the
     * app's cache folder when external storage is not mounted.
     */
    public static File createTmpFile(Context context, String filePath) {
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), filePath) : context.getCacheDir();
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
