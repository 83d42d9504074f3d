/*
 * Groups marker interfaces: HasThemeColor exposes a style resource through getTheme and a
 * THEME_COLOR key constant, while HasPage declares nothing.
 */
package com.dorlato.yolo.ui.manager;

import android.support.annotation.StyleRes;

public interface AppNavigationProvider {

    interface HasThemeColor {
        String THEME_COLOR = "THEME_COLOR";
        @StyleRes
        int getTheme();
    }

    interface HasPage {

    }

}
