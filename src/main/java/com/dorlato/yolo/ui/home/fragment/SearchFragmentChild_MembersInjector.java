/*
 * Supplies a SearchFragmentChild's dependencies for Dagger. The five providers are captured at
 * construction. injectMembers then asks each provider for an instance and passes it to the
 * matching static setter of BaseFragment_MembersInjector, so every member it fills belongs to the
 * base fragment class.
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

public final class SearchFragmentChild_MembersInjector
    implements MembersInjector<SearchFragmentChild> {
  /**
   * There is one provider per base-fragment member. Whether get() returns a shared or a fresh
   * instance depends on how the component scopes that binding.
   */
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public SearchFragmentChild_MembersInjector(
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

  /**
   * Static factory used by the component; it only forwards the providers to the constructor.
   */
  public static MembersInjector<SearchFragmentChild> create(
      Provider<SearchPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new SearchFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  /**
   * Each provider's get() is called here, at injection time, not at construction, so the instances
   * come from the component's state at the moment the fragment is injected.
   */
  @Override
  public void injectMembers(SearchFragmentChild instance) {
    // The presenter is set first, then the session, executors, child fragment handler and
    // navigation factory. All five are in place once this returns.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
