/*
 * Generated ButterKnife binding for HomeVideoHolder. The constructor lets the parent binding run
 * first, then finds the four views by id and assigns them to the holder's package-private fields,
 * failing if any is missing or of the wrong type. unbind clears these fields and then hands off to
 * the parent.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class HomeVideoHolder_ViewBinding extends HomeBaseHolder_ViewBinding {
  private HomeVideoHolder target;

  @UiThread
  public HomeVideoHolder_ViewBinding(HomeVideoHolder target, View source) {
    super(target, source);

    this.target = target;

    target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'appCompatImageView'", AppCompatImageView.class);
    target.imageViewUserIcon = Utils.findRequiredViewAsType(source, R.id.imageViewUserIcon, "field 'imageViewUserIcon'", AppCompatImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", PlayerView.class);
    target.imageViewPost = Utils.findRequiredViewAsType(source, R.id.imageViewPost, "field 'imageViewPost'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HomeVideoHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatImageView = null;
    target.imageViewUserIcon = null;
    target.videoPlayer = null;
    target.imageViewPost = null;

    // The parent's fields are cleared last, which mirrors the constructor, where the parent binds
    // first.
    super.unbind();
  }
}
