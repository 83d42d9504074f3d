/*
 * Fills the dependency fields of a PaymentHistoryFragment from five Dagger providers. The
 * constructor and the static create factory only store the providers, so nothing is resolved until
 * injectMembers runs. injectMembers calls get() on each provider and hands each value to a
 * BaseFragment_MembersInjector setter in a fixed order: presenter, preferences, executors, child
 * fragment handler, navigation factory. The presenter provider yields an AddMoneyPresenter, and
 * that object becomes the fragment's presenter.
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

public final class PaymentHistoryFragment_MembersInjector implements MembersInjector<PaymentHistoryFragment> {

  /**
   * Its value is stored as the fragment's presenter field through injectPresenter.
   */
  private final Provider<AddMoneyPresenter> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public PaymentHistoryFragment_MembersInjector(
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
   * Takes the providers in constructor order and only stores them, so creating the injector
   * resolves no dependency.
   */
  public static MembersInjector<PaymentHistoryFragment> create(
      Provider<AddMoneyPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new PaymentHistoryFragment_MembersInjector(presenterProvider, appPreferencesProvider,
        appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragment instance) {
    // Every call asks each provider again. Whether a second injection gets the same objects
    // depends on how each binding is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
