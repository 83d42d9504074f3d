/*
 * Fills the injected fields of an existing SearchFragment from five Providers stored at
 * construction: a SearchPresenter, a Session, AppExecutors, a FragmentHandler and a
 * FragmentNavigationFactory. injectMembers asks each Provider for a value at the moment of
 * injection and passes it to a static setter on BaseFragment_MembersInjector, so all five fields
 * are ones SearchFragment inherits from its base fragment. create is a static shortcut that
 * forwards its arguments, in the same order, to the constructor.
 */
package com.dorlato.yolo.ui.home.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.home.presenter.SearchPresenter;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  /**
   * Despite its name, this Provider supplies a Session; injectMembers stores that value through
   * injectAppPreferences.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * The Providers are only stored here and are not called until injectMembers runs.
   */
  public SearchFragment_MembersInjector(
      Provider<SearchPresenter> presenterProvider,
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

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new SearchFragment_MembersInjector(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each injectMembers call invokes get() once per Provider, starting with the presenter, so a
    // Provider that makes new objects gives every fragment its own presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(
        instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
  }
}
