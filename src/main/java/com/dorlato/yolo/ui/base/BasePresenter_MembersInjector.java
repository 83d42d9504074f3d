/*
 * Dagger member injector that writes an AppNavigator into a BasePresenter's protected navigator
 * field. It uses a Provider given at construction, and create is the static factory for it.
 */
package com.dorlato.yolo.ui.base;

import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<ViewT extends RootView>
    implements MembersInjector<BasePresenter<ViewT>> {
  private final Provider<AppNavigator> navigatorProvider;

  public BasePresenter_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <ViewT extends RootView> MembersInjector<BasePresenter<ViewT>> create(
      Provider<AppNavigator> navigatorProvider) {
    return new BasePresenter_MembersInjector<ViewT>(navigatorProvider);
  }

  @Override
  public void injectMembers(BasePresenter<ViewT> instance) {
    // Calls navigatorProvider.get() on every injection, so each presenter gets whatever instance
    // the provider returns at that moment.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static <ViewT extends RootView> void injectNavigator(
      BasePresenter<ViewT> instance, AppNavigator navigator) {
    // A plain field write, which works because this class sits in the same package as the
    // protected field.
    instance.navigator = navigator;
  }
}
