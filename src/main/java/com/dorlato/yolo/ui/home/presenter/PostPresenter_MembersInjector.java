/*
 * Sets the inherited navigator on an existing PostPresenter: injectMembers takes one value from
 * the stored Provider and writes it through the base presenter's injector. create just wraps the
 * Provider in a new injector.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostPresenter_MembersInjector implements MembersInjector<PostPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  public PostPresenter_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PostPresenter> create(
      Provider<AppNavigator> navigatorProvider) {
    return new PostPresenter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PostPresenter instance) {
    // The Provider is called once per injection, so each presenter gets whatever navigator it
    // hands out at that moment.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
