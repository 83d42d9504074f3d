/*
 * Dagger members injector for LocationPresenter. It sets the inherited navigator first and then
 * postRepository on an existing instance. The static injectPostRepository is also called by
 * LocationPresenter_Factory, so both creation paths set the field the same way.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPresenter_MembersInjector
    implements MembersInjector<LocationPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public LocationPresenter_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<LocationPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new LocationPresenter_MembersInjector(navigatorProvider, postRepositoryProvider);
}

  /**
   * The order is navigator, then repository. A new value is taken from each provider per call.
   */
  @Override
  public void injectMembers(LocationPresenter instance) {
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  /**
   * A static helper that writes the package-private field directly, so the factory can call it
   * without an injector instance.
   */
  public static void injectPostRepository(LocationPresenter instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }
}
