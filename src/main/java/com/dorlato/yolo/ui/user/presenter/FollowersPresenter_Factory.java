/*
 * Builds a ready FollowersPresenter on each get(). It calls the no-argument constructor, then
 * writes the navigator into the base presenter and the two repositories into the presenter's own
 * fields. Every get() makes a new instance and asks each provider again.
 */
package com.dorlato.yolo.ui.user.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersPresenter_Factory implements Factory<FollowersPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public FollowersPresenter_Factory(
      Provider<AppNavigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider, Provider<PostRepository> postRepositoryProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public FollowersPresenter get() {  
    FollowersPresenter instance = new FollowersPresenter();
    // Uses the same static setters as the members injector, so the field writes are identical on
    // either path.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    FollowersPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    FollowersPresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is built until get() is called.
   */
  public static Factory<FollowersPresenter> create(
      Provider<AppNavigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider, Provider<PostRepository> postRepositoryProvider) {  
    return new FollowersPresenter_Factory(navigatorProvider, userRepositoryProvider, postRepositoryProvider);
  }

  /**
   * Returns a presenter with no fields set; the navigator and both repositories stay null until
   * injected.
   */
  public static FollowersPresenter newFollowersPresenter() {  
    return new FollowersPresenter();
  }
}
