/*
 * Resolves the black color resource into RecentAdapter's field from a context. The view-based
 * constructor uses only that view's context, and unbind has nothing to clear.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.dorlato.yolo.R;

public class RecentAdapter_ViewBinding implements Unbinder {
  @Deprecated @UiThread public RecentAdapter_ViewBinding(RecentAdapter target, View source) {
    this(target, source.getContext());
  }

  @UiThread public RecentAdapter_ViewBinding(RecentAdapter target, Context context) {
    target.black = ContextCompat.getColor(context, R.color.black);
  }

  @Override @CallSuper public void unbind() {
  }
}
