package com.dorlato.yolo.utils;

import android.util.Log;

/**
 * Error-level logging under one tag, so the app's own lines can be filtered in logcat.
 */
public class DebugLog {

    private static final String TAG = "Yolo";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
