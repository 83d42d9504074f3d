/*
 * Dagger members injector for AbstractSwipeToroAdapterFragment, built the same way as the one for
 * AbstractAdapterFragment. The constructor stores five providers. Each injectMembers call takes
 * one value from every provider and writes it into the BaseFragment fields through the static
 * helpers of BaseFragment_MembersInjector. Fields declared on the swipe fragment itself are not
 * set here.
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

public final class AbstractSwipeToroAdapterFragment_MembersInjector<
        T, P extends BasePresenter<V>, V extends RootView>
    implements MembersInjector<AbstractSwipeToroAdapterFragment<T, P, V>> {

  /**
   * Gives the presenter of type P; whether successive injections share one instance depends on how
   * this provider is bound.
   */
  private final Provider<P> presenterProvider;
  private final Provider<Session> appPreferencesProvider;
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;
  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public AbstractSwipeToroAdapterFragment_MembersInjector(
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
   * Factory with the same parameter order as the constructor that hands the injector back as a
   * plain MembersInjector.
   */
  public static <T, P extends BasePresenter<V>, V extends RootView>
      MembersInjector<AbstractSwipeToroAdapterFragment<T, P, V>> create(
          Provider<P> presenterProvider,
          Provider<Session> appPreferencesProvider,
          Provider<AppExecutors> appExecutorsProvider,
          Provider<FragmentHandler> childFragmentHandlerProvider,
          Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new AbstractSwipeToroAdapterFragment_MembersInjector<>(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  /**
   * Providers are not checked when stored, so a null provider fails only here, when get() is
   * called.
   */
  @Override
  public void injectMembers(AbstractSwipeToroAdapterFragment<T, P, V> instance) {
    // Runs once per fragment and draws a fresh value from each provider every time.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(
        instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
  }
}
