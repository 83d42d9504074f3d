package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.home.view.PostView;

import javax.inject.Inject;

/**
 * Presenter of the post screen with only the navigator injected.
 */
public class PostPresenter extends BasePresenter<PostView> {

    @Inject
    public PostPresenter() {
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
}
