/*
 * Builds PostPresenter instances: get() creates one with the no-argument constructor and sets only
 * the inherited navigator from the single Provider. Each call returns a new presenter.
 * newPostPresenter returns one whose navigator is still unset.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostPresenter_Factory implements Factory<PostPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  public PostPresenter_Factory(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PostPresenter get() {
    PostPresenter instance = new PostPresenter();
    // The navigator is the only value set here, and it comes through the base presenter's
    // injector.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static Factory<PostPresenter> create(Provider<AppNavigator> navigatorProvider) {
    return new PostPresenter_Factory(navigatorProvider);
  }

  /** Proxies {@link PostPresenter#PostPresenter()}. */
  public static PostPresenter newPostPresenter() {
    return new PostPresenter();
  }
}
