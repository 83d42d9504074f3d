/*
 * Dagger MembersInjector that fills the five dependencies AbstractToroRecycleViewFragment inherits
 * from its base fragment. It stores one Provider per dependency, and injectMembers pulls a value
 * from each and passes it to the matching static inject method of BaseFragment_MembersInjector.
 * Whether each call yields a new instance depends on how the providers are scoped.
 */
package com.dorlato.yolo.coreadapter;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.base.RootView;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractToroRecycleViewFragment_MembersInjector<T, P extends BasePresenter<V>, V extends RootView>
    implements MembersInjector<AbstractToroRecycleViewFragment<T, P, V>> {
  /**
   * Typed by the fragment's presenter parameter P, so each concrete subclass gets its own
   * presenter type.
   */
  private final Provider<P> presenterProvider;
  private final Provider<Session> appPreferencesProvider;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<FragmentHandler> childFragmentHandlerProvider;
  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public AbstractToroRecycleViewFragment_MembersInjector(
      Provider<P> presenterProvider,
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
   * Static factory that keeps the type parameters, so callers need not spell out the generic
   * constructor.
   */
  public static <T, P extends BasePresenter<V>, V extends RootView> MembersInjector<AbstractToroRecycleViewFragment<T, P, V>> create(
      Provider<P> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new AbstractToroRecycleViewFragment_MembersInjector<T, P, V>(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(AbstractToroRecycleViewFragment<T, P, V> instance) {
    // Each get call happens at injection time, so the values come from the providers as they stand
    // when the fragment is injected.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(
        instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
  }
}
