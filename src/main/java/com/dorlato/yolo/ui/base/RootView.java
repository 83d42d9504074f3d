/*
 * Contract that every presenter's view fulfils. It covers a loader, error and message display,
 * keyboard control, and the Context. It also collects RxJava Disposables so disposedAll can
 * release them together.
 */
package com.dorlato.yolo.ui.base;

import android.content.Context;
import android.support.annotation.StringRes;

import io.reactivex.disposables.Disposable;

public interface RootView {
  void showLoader();

  void hideLoader();

  void onError(Throwable throwable);

  void addDisposable(Disposable disposable);

  void disposedAll();

  void showMessage(String message);

  void showKeyBoard();

  void hideKeyBoard();

  void showMessage(@StringRes int title, @StringRes int message);

  void showMessage(@StringRes int title, String message);

  Context getContext();
}
