/*
 * Fills a FollowersFragment's injected fields by taking one object from each of five Dagger
 * providers and passing it to the BaseFragment_MembersInjector setter for that field. The
 * providers are captured once, either by the constructor or through create, and every
 * injectMembers call asks each provider again. All five targets are fields of the base fragment;
 * FollowersFragment gets no field of its own here.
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

/**
 * Keeps providers rather than objects, so whether two injected fragments share a presenter or
 * executors depends on how each provider is scoped.
 */
public final class FollowersFragment_MembersInjector implements MembersInjector<FollowersFragment> {
  private final Provider<FollowersPresenter> presenterProvider;

  /**
   * This Session provider feeds the base field called appPreferences; the type is Session even
   * though the names differ.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public FollowersFragment_MembersInjector(
      Provider<FollowersPresenter> presenterProvider,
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

  public static MembersInjector<FollowersFragment> create(
      Provider<FollowersPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    // Static factory that does the same as the constructor but returns the MembersInjector
    // interface type.
    return new FollowersFragment_MembersInjector(presenterProvider, appPreferencesProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(FollowersFragment instance) {
    // Each get() is called once per injection, so an unscoped presenter provider gives this
    // fragment its own presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
