/*
 * Fills the fields that CommentFragmentChild inherits from its base fragment: the presenter, the
 * Session stored as app preferences, the executors, the child fragment handler and the navigation
 * factory. Each dependency is held as a Provider from construction onward, and get() is called on
 * each one only when injectMembers runs. The base-class static helpers write the fields, and
 * nothing declared in CommentFragmentChild itself is set here.
 */
package com.dorlato.yolo.ui.home.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragmentChild_MembersInjector implements MembersInjector<CommentFragmentChild> {
  private final Provider<CommentPresenter> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public CommentFragmentChild_MembersInjector(Provider<CommentPresenter> presenterProvider,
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
   * Static factory that takes the providers in the same order as the constructor and returns the
   * injector as a MembersInjector.
   */
  public static MembersInjector<CommentFragmentChild> create(
      Provider<CommentPresenter> presenterProvider, Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new CommentFragmentChild_MembersInjector(presenterProvider, appPreferencesProvider,
        appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(CommentFragmentChild instance) {
    // get() runs at injection time, so whether two fragments share an instance depends on how each
    // Provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
