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

public final class AbstractAdapterFragment_MembersInjector<T, P extends BasePresenter<V>, V extends RootView>
        implements MembersInjector<AbstractAdapterFragment<T, P, V>> {

  /**
   * Supplies the presenter of type P; whether injections share one instance depends on how this
   * provider is bound.
   */
  private final Provider<P> presenterProvider;
  private final Provider<Session> appPreferencesProvider;
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;
  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public AbstractAdapterFragment_MembersInjector(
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
   * Static factory that takes the providers in the same order as the constructor; the diamond lets
   * the type parameters follow from the arguments.
   */
  public static <T, P extends BasePresenter<V>, V extends RootView>
  MembersInjector<AbstractAdapterFragment<T, P, V>> create(
          Provider<P> presenterProvider,
          Provider<Session> appPreferencesProvider,
          Provider<AppExecutors> appExecutorsProvider,
          Provider<FragmentHandler> childFragmentHandlerProvider,
          Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new AbstractAdapterFragment_MembersInjector<>(
            presenterProvider, appPreferencesProvider, appExecutorsProvider,
            childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  /**
   * Providers are stored without checks, so a null provider fails only here, when get() is called.
   */
  @Override
  public void injectMembers(AbstractAdapterFragment<T, P, V> instance) {
    // Each provider is read once per call, so injecting two fragments draws two values from every
    // provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(
        instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
  }
}
