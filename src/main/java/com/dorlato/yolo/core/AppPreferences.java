package com.dorlato.yolo.core;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Thin wrapper over the app's one SharedPreferences file, so every instance sees the same values.
 */
@Singleton
public class AppPreferences {
    private static final String PREFERENCES_NAME = "app_preferences";
    private final SharedPreferences preferences;

    @Inject
    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never stored.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
