/*
 * Produces a RecentActivityPresenter on each get(). It calls the no-argument constructor, then
 * assigns the navigator, the post repository and the session, in that order, each taken from its
 * Provider at that moment. The providers are only stored when the factory is built.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentActivityPresenter_Factory implements Factory<RecentActivityPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public RecentActivityPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<Session> sessionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RecentActivityPresenter get() {
    RecentActivityPresenter instance = newRecentActivityPresenter();
    // The navigator lives in BasePresenter, so it is set through that class's injector. The other
    // two fields are set through RecentActivityPresenter's own injector.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    RecentActivityPresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    RecentActivityPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * The arguments follow the constructor's order: navigator, post repository, session.
   */
  public static Factory<RecentActivityPresenter> create(Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<Session> sessionProvider) {
    return new RecentActivityPresenter_Factory(navigatorProvider, postRepositoryProvider, sessionProvider);
  }

  /**
   * Returns a presenter with null session, repository and navigator until injected.
   */
  public static RecentActivityPresenter newRecentActivityPresenter() {
    return new RecentActivityPresenter();
  }
}
