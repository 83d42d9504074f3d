/*
 * Fills a FollowingFragmentChild's injected fields from five Dagger providers: first the five
 * base-fragment fields through BaseFragment_MembersInjector, then the child's own session field.
 * The Session provider is read twice per injection, once for the base appPreferences field and
 * once for session, so the two fields hold the same object only if that provider returns the same
 * instance each time. Providers are fixed when the injector is built, directly or through create.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingFragmentChild_MembersInjector implements MembersInjector<FollowingFragmentChild> {
  private final Provider<FollowersPresenter> presenterProvider;

  /**
   * One provider serves both the base appPreferences field and the child's session field.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public FollowingFragmentChild_MembersInjector(
      Provider<FollowersPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesAndSessionProvider = appPreferencesAndSessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  public static MembersInjector<FollowingFragmentChild> create(
      Provider<FollowersPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new FollowingFragmentChild_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(FollowingFragmentChild instance) {
    // Sets the base presenter field, which callWs and the click handlers use; the child's separate
    // followersPresenter field is set only by newInstance.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // Runs after all base fields are set, with a second get() from the same Session provider.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Static so the session field can be set on its own, outside injectMembers.
   */
  public static void injectSession(FollowingFragmentChild instance, Session session) {
    instance.session = session;
  }
}
