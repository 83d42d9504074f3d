/*
 * Extends the parent binding so the Container with id my_recycler_view is also bound onto
 * AbstractToroRecycleViewFragment. The constructor binds the parent's views first, and unbind
 * clears this field before handing over to the parent's unbind.
 */
package com.dorlato.yolo.coreadapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dorlato.yolo.R;

import im.ene.toro.widget.Container;

public class AbstractToroRecycleViewFragment_ViewBinding extends AbstractAdapterFragment_ViewBinding
{
  private AbstractToroRecycleViewFragment target;

  @UiThread
  public AbstractToroRecycleViewFragment_ViewBinding(AbstractToroRecycleViewFragment target, View source)
  {
    super(target, source);

    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", Container.class);
  }

  @Override
  public void unbind()
  {
    AbstractToroRecycleViewFragment target = this.target;
    // A repeated unbind fails here before the parent's fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;

    super.unbind();
  }
}
