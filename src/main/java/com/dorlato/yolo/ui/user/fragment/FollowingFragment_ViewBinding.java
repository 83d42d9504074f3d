/*
 * Binds FollowingFragment's editTextSearch field to the view with that id under the given root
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

public class FollowingFragment_ViewBinding implements Unbinder {
    private FollowingFragment target;

    @UiThread
    public FollowingFragment_ViewBinding(FollowingFragment target, View source) {
        this.target = target;

        // Throws, with a message naming the field, when the id is missing or the view is not a
        // TextInputEditText.
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowingFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
    }
}
