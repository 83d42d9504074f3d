package com.dorlato.yolo.core;

import com.dorlato.yolo.ui.base.RootView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A SingleObserver tied to a view: the subscription is handed to the view, so disposedAll cancels
 * it, and any error goes to the view's onError. Subclasses supply onSuccess.
 */
public abstract class SubscribeWithView<T> implements SingleObserver<T> {
    private final RootView view;

    public SubscribeWithView(RootView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoader();
        view.onError(e);
    }
}
