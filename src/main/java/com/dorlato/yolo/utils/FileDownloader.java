package com.dorlato.yolo.utils;

import android.webkit.MimeTypeMap;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to a local file. The work runs on whatever scheduler the caller subscribes on.
 */
public class FileDownloader {

    private final String path;

    /**
     * path is the target file without extension; the URL's extension (if any) is appended.
     */
    public FileDownloader(String path) {
        this.path = path;
    }

    /**
     * Emits the absolute path of the written file, or an IOException when the server does not answer
     * 2xx or the transfer fails (a partial file is deleted).
     */
    public Single<String> download(final String url) {
        return Single.fromCallable(() -> {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            File file = new File(extension == null || extension.isEmpty() ? path : path + "." + extension);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("Download failed with HTTP " + code + ": " + url);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }
            } finally {
                connection.disconnect();
            }
            return file.getAbsolutePath();
        });
    }
}
