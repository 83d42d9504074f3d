/*
 * Connects an AllPhotosFragment to its inflated layout. The constructor finds each view by id in
 * source, stores it on the fragment's fields and attaches debounced click listeners that forward
 * to onClickFrameLayout or onClickChangeRatio. The four clickable views are also kept in this
 * object, so unbind can detach their listeners after the fragment's fields are cleared.
 * Construction is marked for the UI thread, and unbind works once per binding.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlato.yolo.R;
import com.dorlato.yolo.imagecrop.view.ImageCropView;

public class AllPhotosFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind uses this to reject a second call.
     */
    private AllPhotosFragment target;

    /**
     * Kept separately from the fragment's fields so their listeners can still be removed after
     * those fields are nulled. buttonAspectRatioView has no fragment field at all.
     */
    private View frameLayoutGalleryView;
    private View frameLayoutCameraView;
    private View frameLayoutVideoView;
    private View buttonAspectRatioView;

    @UiThread
    public AllPhotosFragment_ViewBinding(final AllPhotosFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent from source, and the quoted text names the
        // field in the error message.
        target.imageViewPost = Utils.findRequiredViewAsType(source, R.id.imageViewPost, "field 'imageViewPost'", ImageCropView.class);
        target.frameLayoutCropView = Utils.findRequiredViewAsType(source, R.id.frameLayoutCropView, "field 'frameLayoutCropView'", FrameLayout.class);
        // The gallery, camera and video layouts all route to the single onClickFrameLayout, which
        // receives the clicked view so it can tell them apart.
        View view = Utils.findRequiredView(source, R.id.frameLayoutGallery, "field 'frameLayoutGallery' and method 'onClickFrameLayout'");
        target.frameLayoutGallery = view;
        frameLayoutGalleryView = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFrameLayout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frameLayoutCamera, "field 'frameLayoutCamera' and method 'onClickFrameLayout'");
        target.frameLayoutCamera = view;
        frameLayoutCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFrameLayout(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frameLayoutVideo, "field 'frameLayoutVideo' and method 'onClickFrameLayout'");
        target.frameLayoutVideo = view;
        frameLayoutVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFrameLayout(p0);
            }
        });
        target.viewTouch = Utils.findRequiredView(source, R.id.viewTouch, "field 'viewTouch'");
        // Only the click handler is bound here; the button itself is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.buttonAspectRatio, "method 'onClickChangeRatio'");
        buttonAspectRatioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChangeRatio(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPhotosFragment target = this.target;
        // A second unbind throws here instead of calling through the listener views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewPost = null;
        target.frameLayoutCropView = null;
        target.frameLayoutGallery = null;
        target.frameLayoutCamera = null;
        target.frameLayoutVideo = null;
        target.viewTouch = null;

        // Clearing the listeners drops their references to the fragment, so a view that outlives
        // it does not keep it reachable.
        frameLayoutGalleryView.setOnClickListener(null);
        frameLayoutGalleryView = null;
        frameLayoutCameraView.setOnClickListener(null);
        frameLayoutCameraView = null;
        frameLayoutVideoView.setOnClickListener(null);
        frameLayoutVideoView = null;
        buttonAspectRatioView.setOnClickListener(null);
        buttonAspectRatioView = null;
    }
}
