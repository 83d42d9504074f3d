/*
 * Holds the external-storage read and write permission names together in one array, read first.
 */
package com.dorlato.yolo.core;

import android.Manifest;

/**
 * Constants shared across screens.
 */
public class Common {
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
