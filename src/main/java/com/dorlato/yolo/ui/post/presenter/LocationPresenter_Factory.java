/*
 * Dagger factory for LocationPresenter. Each get() creates a new presenter, injects the navigator
 * through the base presenter's injector, then injects the repository, mirroring
 * LocationPresenter_MembersInjector.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory
    implements Factory<LocationPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public LocationPresenter_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * Both providers are queried on every call, and a fresh presenter is returned each time.
   */
  @Override
  public LocationPresenter get() {
    LocationPresenter instance = new LocationPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    LocationPresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    return instance;
  }

  public static Factory<LocationPresenter> create(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new LocationPresenter_Factory(navigatorProvider, postRepositoryProvider);
  }

  /**
   * Returns a bare instance whose navigator and postRepository have not been set.
   */
  public static LocationPresenter newLocationPresenter() {
    return new LocationPresenter();
  }
}
