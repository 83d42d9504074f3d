/*
 * Fills the fields that ResetPasswordFragment inherits from BaseFragment as a Dagger
 * MembersInjector: the presenter, session, executors, child fragment handler and navigation
 * factory. The constructor, or create, keeps one Provider per dependency. injectMembers pulls a
 * value from each and stores it on the given fragment through BaseFragment_MembersInjector's
 * static setters. The fragment gets these fields only when injectMembers runs for it.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  /**
   * Providers are stored instead of values, so every injectMembers call asks them again.
   */
  private final Provider<AuthenticationPresenter> presenterProvider;

  /**
   * Supplies the Session placed in the base fragment's appPreferences field.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<AuthenticationPresenter> presenterProvider,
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
   * Static factory that does what the constructor does, taking the same arguments in the same
   * order.
   */
  public static MembersInjector<ResetPasswordFragment> create(
      Provider<AuthenticationPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new ResetPasswordFragment_MembersInjector(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Each line pulls one value from its provider and writes it into the fragment through the
    // matching base-class setter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
