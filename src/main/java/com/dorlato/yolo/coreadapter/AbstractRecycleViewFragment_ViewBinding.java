/*
 * Binds the RecyclerView of an AbstractRecycleViewFragment after the parent binding has bound the
 * three shared views; on unbind it clears its own field and then hands over to the parent.
 */
package com.dorlato.yolo.coreadapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class AbstractRecycleViewFragment_ViewBinding extends AbstractAdapterFragment_ViewBinding {
  private AbstractRecycleViewFragment target;

  @UiThread
  public AbstractRecycleViewFragment_ViewBinding(AbstractRecycleViewFragment target, View source) {
    super(target, source);

    // Kept in a separate field because the parent's target is private; each level checks its own
    // field for a repeated unbind.
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbstractRecycleViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;

    super.unbind();
  }
}
