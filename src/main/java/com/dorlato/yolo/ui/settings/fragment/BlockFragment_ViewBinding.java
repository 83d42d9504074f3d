/*
 * Binds the editTextSearch field of a BlockFragment to the view with that id inside a given root
 * view, and unbind clears the field again.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class BlockFragment_ViewBinding implements Unbinder {
  private BlockFragment target;

  @UiThread
  public BlockFragment_ViewBinding(BlockFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a TextInputEditText.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockFragment target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
  }
}
