/*
 * Dagger injector that fills a SettingsFragment's fields from providers given at construction.
 * injectMembers first sets the five BaseFragment fields through BaseFragment_MembersInjector's
 * static methods, then the fragment's own session field. The create factory and the constructor
 * take the same five providers in the same order.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * One provider feeds both the base class's app-preferences field and the fragment's session
   * field.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesAndSessionProvider = appPreferencesAndSessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  /**
   * Returns a new injector on each call; it only stores the providers and calls none of them.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  /**
   * get is called on the Session provider twice, so both fields hold the same object only if that
   * provider returns the same instance each time, as a scoped binding does.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance.
   */
  public static void injectSession(SettingsFragment instance, Session session) {
    instance.session = session;
  }
}
