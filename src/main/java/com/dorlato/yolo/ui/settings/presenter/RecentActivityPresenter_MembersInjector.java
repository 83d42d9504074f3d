/*
 * Injects the navigator, the post repository and the session into a RecentActivityPresenter that
 * already exists. A fresh value is taken from each provider on every injectMembers call. The
 * static inject methods assign the package-visible fields directly, and the factory calls them as
 * well.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentActivityPresenter_MembersInjector implements MembersInjector<RecentActivityPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public RecentActivityPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<Session> sessionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<RecentActivityPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<Session> sessionProvider) {
    return new RecentActivityPresenter_MembersInjector(navigatorProvider, postRepositoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(RecentActivityPresenter instance) {
    // Order is navigator, post repository, then session, matching the factory. None of these
    // setters reads another field, so the order does not change the result.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Overwrites the field. The presenter's list request uses whichever repository was set last.
   */
  public static void injectPostRepository(RecentActivityPresenter instance,
      PostRepository postRepository) {
    instance.postRepository = postRepository;
  }

  /**
   * openUserProfile compares tapped ids against the session set here.
   */
  public static void injectSession(RecentActivityPresenter instance, Session session) {
    instance.session = session;
  }
}
