/*
 * Fills the dependency fields of a LocationPostListFragment from five providers that are held from
 * construction onward. The static create method and the constructor build the same injector.
 * injectMembers then asks each provider for a value and passes it to the shared base-fragment
 * setters. As a result, every field it sets belongs to BaseFragment and none belongs to the
 * subclass.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPostListFragment_MembersInjector implements MembersInjector<LocationPostListFragment> {
  /**
   * Typed to LocationPresenter, which fixes the presenter type this fragment receives through the
   * base class.
   */
  private final Provider<LocationPresenter> presenterProvider;

  /**
   * Supplies the Session object, which the base class stores as its app-preferences field.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public LocationPostListFragment_MembersInjector(Provider<LocationPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  /**
   * Builds the injector in place of the constructor and only forwards the five providers.
   */
  public static MembersInjector<LocationPostListFragment> create(
      Provider<LocationPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new LocationPostListFragment_MembersInjector(presenterProvider, appPreferencesProvider,
        appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  /**
   * Each call draws values from the providers at that moment. Whether a new object appears each
   * time depends on how each provider is scoped, not on this method.
   */
  @Override
  public void injectMembers(LocationPostListFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }

}
