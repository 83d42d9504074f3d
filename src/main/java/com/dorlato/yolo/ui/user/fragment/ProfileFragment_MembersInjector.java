/*
 * Fills the BaseFragment fields of a ProfileFragment from five providers, calling each provider
 * once per injectMembers call: presenter, preferences, executors, child fragment handler and
 * navigation factory. Unlike the PostListFragmentChild injector, it sets no field of
 * ProfileFragment itself.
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

/**
 * Holds its providers unchanged for its lifetime; each injectMembers call asks them for values
 * again.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserProfilePresenter> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * Stores the providers only; nothing is resolved until a fragment is injected.
   */
  public ProfileFragment_MembersInjector(
      Provider<UserProfilePresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<UserProfilePresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new ProfileFragment_MembersInjector(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  /**
   * Every dependency ProfileFragment uses, including the presenter that bindData calls, comes from
   * these base fields, so this must run before bindData.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
