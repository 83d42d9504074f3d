/*
 * Fills a FollowersFragmentChild's injected fields from Dagger providers. injectMembers sets the
 * BaseFragment fields first. Next it sets the session field declared by
 * AbstractSwipeToroRecycleViewFragment, and last the child's own session field. The Session
 * provider is asked three times: once for preferences and once for each session field.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersFragmentChild_MembersInjector implements MembersInjector<FollowersFragmentChild> {
  private final Provider<FollowersPresenter> presenterProvider;

  /**
   * Serves the preferences field and both session fields.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public FollowersFragmentChild_MembersInjector(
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

  /**
   * Only keeps the providers; nothing is obtained until injectMembers.
   */
  public static MembersInjector<FollowersFragmentChild> create(
      Provider<FollowersPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new FollowersFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(FollowersFragmentChild instance) {
    // Sets the base presenter field; the presenter that newInstance passes is a separate field and
    // is not touched here.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // The base class and this class each declare a field named session, so both are set; code in
    // this class reads its own.
    AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Static so the component can set the field directly, which needs session to be visible in the
   * package.
   */
  public static void injectSession(FollowersFragmentChild instance, Session session) {
    instance.session = session;
  }
}
