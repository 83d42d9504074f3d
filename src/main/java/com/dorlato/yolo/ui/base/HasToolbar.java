/*
 * Contract for screens that own a toolbar. It covers visibility, the back button, the title as
 * text or a string resource, elevation, and colors given as color resource ids.
 */
package com.dorlato.yolo.ui.base;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

public interface HasToolbar {
  void showToolbar(boolean show);

  void showBackButton(boolean show);

  void setToolbarTitle(@NonNull String title);

  void setToolbarTitle(@StringRes int resId);

  void setToolbarElevation(boolean withElevation);

  void setToolbarColor(@ColorRes int resId);

  void setDrawerToolbarColor(@ColorRes int resId);
}
