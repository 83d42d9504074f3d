/*
 * Binds FollowersFragment's editTextSearch field to the view with that id under the given root
 * view, and nulls the field again on unbind.
 */
package com.dorlato.yolo.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class FollowersFragment_ViewBinding implements Unbinder {
    private FollowersFragment target;

    @UiThread
    public FollowersFragment_ViewBinding(FollowersFragment target, View source) {
        this.target = target;

        // Throws, with a message naming the field, if the layout lacks the id or the view there is
        // not a TextInputEditText.
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowersFragment target = this.target;
        // Unbind works once only: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
    }
}
