/*
 * Binds the views shared by all recent activity layouts, loads the just-now string, and clears
 * those view references on unbind. Subclass bindings call this constructor first and this unbind
 * last.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class RecentBaseHolder_ViewBinding implements Unbinder {
  private RecentBaseHolder target;

  @UiThread public RecentBaseHolder_ViewBinding(RecentBaseHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing, so every layout used with RecentBaseHolder
    // must contain all four views.
    target.imageViewProfileBig =
        Utils.findRequiredViewAsType(source, R.id.imageViewProfileBig, "field 'imageViewProfileBig'",
            AppCompatImageView.class);
    target.imageViewProfileSub =
        Utils.findRequiredViewAsType(source, R.id.imageViewProfileSub, "field 'imageViewProfileSub'",
            AppCompatImageView.class);
    target.imageViewProfile =
        Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'",
            AppCompatImageView.class);
    target.textViewDescripation =
        Utils.findRequiredViewAsType(source, R.id.textViewDescripation, "field 'textViewDescripation'",
            AppCompatTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once per holder, and unbind leaves it set.
    target.justnow = res.getString(R.string.just_now);
  }

  @CallSuper @Override public void unbind() {
    RecentBaseHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProfileBig = null;
    target.imageViewProfileSub = null;
    target.imageViewProfile = null;
    target.textViewDescripation = null;
  }
}
