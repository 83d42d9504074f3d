/*
 * Fills a RecentActivityFragmentChild's dependency fields from five Dagger providers. The
 * constructor and create only store the providers. injectMembers calls get() on each one and hands
 * the values to the BaseFragment_MembersInjector setters in a fixed order. The presenter set here
 * is the one callWs sends list requests through. The presenter that newInstance stores in
 * recentActivityPresenter is a separate field and is not written here.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.settings.presenter.RecentActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentActivityFragmentChild_MembersInjector implements MembersInjector<RecentActivityFragmentChild> {

  /**
   * Whether this presenter is the same object as the parent's, which newInstance passes in,
   * depends on how the presenter binding is scoped.
   */
  private final Provider<RecentActivityPresenter> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public RecentActivityFragmentChild_MembersInjector(
      Provider<RecentActivityPresenter> presenterProvider,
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
   * Takes the providers in constructor order and resolves nothing until injectMembers runs.
   */
  public static MembersInjector<RecentActivityFragmentChild> create(
      Provider<RecentActivityPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new RecentActivityFragmentChild_MembersInjector(presenterProvider,
        appPreferencesProvider, appExecutorsProvider, childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(RecentActivityFragmentChild instance) {
    // Each run replaces every field written here with freshly provided values, in this order.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
