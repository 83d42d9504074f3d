/*
 * Screen contract that adds nothing beyond the base root view methods.
 */
package com.dorlato.yolo.ui.post.view;

import com.dorlato.yolo.ui.base.RootView;

public interface HasTagView extends RootView {
}
