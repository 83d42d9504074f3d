/*
 * Marker contract adding nothing beyond what RootView declares.
 */
package com.dorlato.yolo.ui.settings.view;

import com.dorlato.yolo.ui.base.RootView;

public interface SettingsView extends RootView {
}
