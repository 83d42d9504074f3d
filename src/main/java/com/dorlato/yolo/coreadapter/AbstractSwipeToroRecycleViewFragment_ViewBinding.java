/*
 * ButterKnife binding that looks up the swipe list fragment's six views by id after the parent
 * binding has bound the inherited ones. Utils.findRequiredViewAsType throws if an id is missing or
 * has the wrong type. unbind nulls the same fields and then calls the parent's unbind. A second
 * unbind throws, because target is cleared on the first.
 */
package com.dorlato.yolo.coreadapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.utils.SuperSwipeRefreshLayout;

import im.ene.toro.widget.Container;

public class AbstractSwipeToroRecycleViewFragment_ViewBinding extends AbstractSwipeToroAdapterFragment_ViewBinding {
  private AbstractSwipeToroRecycleViewFragment target;

  @UiThread
  public AbstractSwipeToroRecycleViewFragment_ViewBinding(AbstractSwipeToroRecycleViewFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", Container.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SuperSwipeRefreshLayout.class);
    target.frameLayoutMain = Utils.findRequiredViewAsType(source, R.id.frameLayoutMain, "field 'frameLayoutMain'", FrameLayout.class);
    target.linearPost = Utils.findRequiredViewAsType(source, R.id.linearPost, "field 'linearPost'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewDescripation = Utils.findRequiredViewAsType(source, R.id.textViewDescripation, "field 'textViewDescripation'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AbstractSwipeToroRecycleViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above rather
    // than nulling twice.
    this.target = null;

    target.myRecyclerView = null;
    target.swipeRefresh = null;
    target.frameLayoutMain = null;
    target.linearPost = null;
    target.textViewTitle = null;
    target.textViewDescripation = null;

    super.unbind();
  }
}
