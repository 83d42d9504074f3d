/*
 * Wires a RecentPostListHolder to its row view. The base binding runs first for the inherited
 * views, then the post list container is looked up and two pixel sizes are read from dimension
 * resources. unbind clears this class's field before handing over to the base.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class RecentPostListHolder_ViewBinding extends RecentBaseHolder_ViewBinding {
  private RecentPostListHolder target;

  @UiThread
  public RecentPostListHolder_ViewBinding(RecentPostListHolder target, View source) {
    super(target, source);

    this.target = target;

    target.postListContener = Utils.findRequiredViewAsType(source, R.id.postListContener, "field 'postListContener'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.imageSize = res.getDimensionPixelSize(R.dimen._35sdp);
    target.imageMargine = res.getDimensionPixelSize(R.dimen._10sdp);
  }

  @Override
  public void unbind() {
    RecentPostListHolder target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postListContener = null;

    super.unbind();
  }
}
