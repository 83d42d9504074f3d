package com.dorlato.yolo.utils;

import android.graphics.Bitmap;

import com.dorlato.yolo.application.Yolo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File locations and writes for shared downloads and generated thumbnails.
 */
public class FileUtils {

    /**
     * A new, not yet existing path (no extension) under the app's external files folder "Share";
     * the folder is created if needed. The app's FileProvider must cover this folder.
     */
    public static String getFilename() {
        File dir = new File(Yolo.getContext().getExternalFilesDir(null), "Share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "yolo_" + System.currentTimeMillis()).getAbsolutePath();
    }

    /**
     * Writes bitmap as a JPEG (quality 90) into dir, creating dir if needed, and returns the file.
     * A failed write is logged and the (possibly empty) file is still returned.
     */
    public static File saveImage(File dir, Bitmap bitmap) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "thumb_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
