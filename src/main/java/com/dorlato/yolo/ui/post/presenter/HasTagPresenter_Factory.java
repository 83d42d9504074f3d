/*
 * Dagger factory for HasTagPresenter. Each get() builds a fresh presenter, then fills its
 * navigator and repository from the two providers, in the same order the members injector uses.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasTagPresenter_Factory
    implements Factory<HasTagPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public HasTagPresenter_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * Each call makes a new instance and asks both providers again, so scoping depends on the
   * providers.
   */
  @Override
  public HasTagPresenter get() {
    HasTagPresenter instance = new HasTagPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    HasTagPresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    return instance;
  }

  public static Factory<HasTagPresenter> create(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new HasTagPresenter_Factory(navigatorProvider, postRepositoryProvider);
  }

  /**
   * Returns an instance that has not been injected: navigator and postRepository stay null.
   */
  public static HasTagPresenter newHasTagPresenter() {
    return new HasTagPresenter();
  }
}
