package com.dorlato.yolo.ui.post.presenter;

import android.os.Bundle;

import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.post.view.AllPhotosView;

import javax.inject.Inject;

public class AllPhotosPresenter extends BasePresenter<AllPhotosView> {

    @Inject
    public AllPhotosPresenter() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * uri must not be null. The suffix check ignores case, so a name ending in ".MP4" is a video
     * too.
     */
    public void openCreateCreatePostFragment(String uri) {
        // Videos and already filtered images go straight to post creation
        if ((uri.toLowerCase().endsWith(".mp4") || uri.contains("filter_yolo"))) {
            Bundle bundle = new Bundle();
            bundle.putString("url", uri);
            navigator.openCreatePostFragment().setBundle(bundle).replace(true);
        } else {
            getView().openEditPhoto(uri);
        }
    }
}
