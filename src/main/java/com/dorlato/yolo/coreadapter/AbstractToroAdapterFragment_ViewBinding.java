/*
 * Binds the empty-state TextView and the two progress bars from an inflated layout onto the fields
 * of an AbstractToroAdapterFragment, and clears them again. The constructor looks each view up by
 * id and casts it, and unbind nulls the same fields, so it can run only once per binding.
 */
package com.dorlato.yolo.coreadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class AbstractToroAdapterFragment_ViewBinding implements Unbinder
{
  private AbstractToroAdapterFragment target;

  @UiThread
  public AbstractToroAdapterFragment_ViewBinding(AbstractToroAdapterFragment target, View source)
  {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // class, and puts the quoted field name in the error message.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.progressBarMini = Utils.findRequiredViewAsType(source, R.id.progressBarMini, "field 'progressBarMini'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    AbstractToroAdapterFragment target = this.target;
    // The first unbind nulls target, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.pbLoading = null;
    target.progressBarMini = null;
  }
}
