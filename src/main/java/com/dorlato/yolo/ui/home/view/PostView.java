/*
 * Marker view for the post screen; it adds nothing to RootView.
 */
package com.dorlato.yolo.ui.home.view;

import com.dorlato.yolo.ui.base.RootView;

public interface PostView extends RootView {
}
