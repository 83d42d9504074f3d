/*
 * Builds HomePresenter instances for injection. get() creates one with the no-argument
 * constructor, then sets the inherited navigator and postRepository from two Providers, navigator
 * first. Each get() call returns a new presenter and calls each Provider once. newHomePresenter
 * returns a presenter with both fields unset.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public HomePresenter_Factory(
      Provider<AppNavigator> navigatorProvider, Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // Construct first, then inject, because both dependencies are fields rather than constructor
    // arguments.
    HomePresenter instance = new HomePresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    HomePresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    return instance;
  }

  public static Factory<HomePresenter> create(
      Provider<AppNavigator> navigatorProvider, Provider<PostRepository> postRepositoryProvider) {
    return new HomePresenter_Factory(navigatorProvider, postRepositoryProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter()}. */
  public static HomePresenter newHomePresenter() {
    // Nothing is injected here, so the navigator and repository stay null until someone sets them.
    return new HomePresenter();
  }
}
