/*
 * Fills a TagListHolder's image and follow-button fields from its row view by ID, and clears them
 * again on unbind. The ButterKnife findRequired lookups throw if the layout lacks either ID.
 */
package com.dorlato.yolo.ui.post.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;

public class TagListHolder_ViewBinding implements Unbinder {

    private TagListHolder target;

    @UiThread
    public TagListHolder_ViewBinding(TagListHolder target, View source) {
        this.target = target;

        target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", AppCompatImageView.class);
        target.buttonFollow = Utils.findRequiredView(source, R.id.buttonFollow, "field 'buttonFollow'");
    }

    @CallSuper
    @Override
    public void unbind() {
        TagListHolder target = this.target;
        // Unbinding may happen only once: the target is nulled just below, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewProfile = null;
        target.buttonFollow = null;
    }

}
