/*
 * Fills a HasTagFragment's injected fields, all of them through the BaseFragment setters:
 * presenter, app preferences, executors, child fragment handler and navigation factory. Each
 * provider is kept from construction and asked for its value once per field when injectMembers
 * runs. HasTagFragment declares no injected field of its own, so this class has no static
 * per-field setter.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasTagFragment_MembersInjector implements MembersInjector<HasTagFragment> {
  private final Provider<HasTagPresenter> presenterProvider;

  /**
   * The Session provider, passed only to the base fragment's app-preferences setter.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public HasTagFragment_MembersInjector(Provider<HasTagPresenter> presenterProvider,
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
   * Same as calling the constructor; no provider is read here.
   */
  public static MembersInjector<HasTagFragment> create(
      Provider<HasTagPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new HasTagFragment_MembersInjector(presenterProvider, appPreferencesProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(HasTagFragment instance) {
    // The presenter set here is the one bindData passes to HasTagFragmentChild.newInstance, where
    // the child's createView takes its view from it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
