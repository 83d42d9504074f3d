/*
 * Dagger members injector for HasTagPresenter. It fills an existing instance's navigator through
 * the base presenter's injector, then sets postRepository. Its static setter is shared with
 * HasTagPresenter_Factory, so both paths assign the repository the same way.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasTagPresenter_MembersInjector
    implements MembersInjector<HasTagPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public HasTagPresenter_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<HasTagPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new HasTagPresenter_MembersInjector(navigatorProvider, postRepositoryProvider);
}

  /**
   * The navigator is injected before the repository. Both values are fetched from the providers on
   * every call.
   */
  @Override
  public void injectMembers(HasTagPresenter instance) {
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  /**
   * Static so the factory can reuse it without creating an injector. It writes the package-private
   * field directly.
   */
  public static void injectPostRepository(HasTagPresenter instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }
}
