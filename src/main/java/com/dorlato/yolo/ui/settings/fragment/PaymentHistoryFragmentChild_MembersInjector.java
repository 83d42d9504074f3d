/*
 * Injects a PaymentHistoryFragmentChild with only the five base-fragment dependencies, each taken
 * from its provider and passed to the matching BaseFragment_MembersInjector setter. The
 * AddMoneyPresenter drawn here goes into the base presenter slot. The child's addMoneyPresenter
 * field, which newInstance sets and which callWs and createView read, is never touched here.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryFragmentChild_MembersInjector implements MembersInjector<PaymentHistoryFragmentChild> {
  /**
   * Typed to AddMoneyPresenter, matching the presenter type of the child's base class.
   */
  private final Provider<AddMoneyPresenter> presenterProvider;

  /**
   * Yields a Session despite its name; the value goes to injectAppPreferences.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public PaymentHistoryFragmentChild_MembersInjector(
      Provider<AddMoneyPresenter> presenterProvider,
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
   * Holds the providers without calling them; values are drawn only in injectMembers.
   */
  public static MembersInjector<PaymentHistoryFragmentChild> create(
      Provider<AddMoneyPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new PaymentHistoryFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragmentChild instance) {
    // Every call asks each provider again, so injecting the same instance twice may replace the
    // earlier values, depending on the providers.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
