/*
 * Fills a profile fragment's injected fields from five providers, working from the base fragment's
 * fields down through its parent class to its own. One Session provider is read three times. It
 * feeds the base class's preferences slot, the parent's session and this class's session, and
 * whether all three get one object depends on that provider's scope. The static injectSession
 * setter lets other code set just this class's field.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfilePresenter> presenterProvider;

  /**
   * Serves both the base fragment's preferences and the two session fields.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public UserProfileFragment_MembersInjector(
      Provider<UserProfilePresenter> presenterProvider, Provider<Session> appPreferencesAndSessionProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FragmentHandler> childFragmentHandlerProvider, Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {  
    this.presenterProvider = presenterProvider;
    this.appPreferencesAndSessionProvider = appPreferencesAndSessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<UserProfilePresenter> presenterProvider, Provider<Session> appPreferencesAndSessionProvider, Provider<AppExecutors> appExecutorsProvider, Provider<FragmentHandler> childFragmentHandlerProvider, Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {  
      return new UserProfileFragment_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {  
    // Base-class fields go first, then the parent's, then this class's own, following the class
    // hierarchy.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // Each get() call here is separate, so an unscoped provider would give the parent and this
    // class different Session objects.
    PostListFragmentChild_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Writes the package-visible field directly, so no reflection is needed. It must run after the
   * fragment is constructed and before bindData reads the session.
   */
  public static void injectSession(UserProfileFragment instance, Session session) {
    instance.session = session;
  }
}
