/*
 * Dagger members injector that fills the five injected fields of a BaseFragment with any presenter
 * and view types. injectMembers takes one value from each provider and assigns them in declaration
 * order: presenter, session preferences, executors, child fragment handler, navigation factory.
 * The static generic inject methods each set a single field, so a subclass's injector can reuse
 * them, and the fields must be visible from this package. BaseFragment.onAttach relies on this
 * having run, since it fails when the navigation factory is still null.
 */
package com.dorlato.yolo.ui.base;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters repeat BaseFragment's bounds, so one injector serves any presenter and view
 * pair that the subclass fixes.
 */
public final class BaseFragment_MembersInjector<PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
    implements MembersInjector<BaseFragment<PresenterT, ViewT>> {
  /**
   * Supplies the subclass's concrete presenter type that BaseFragment's presenter field holds.
   */
  private final Provider<PresenterT> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Provider for the handler bound under the "child_fragment_handler" name on the field.
   */
  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<PresenterT> presenterProvider,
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
   * Generic factory so the presenter and view types can be inferred from the providers passed in.
   */
  public static <PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
      MembersInjector<BaseFragment<PresenterT, ViewT>> create(
          Provider<PresenterT> presenterProvider,
          Provider<Session> appPreferencesProvider,
          Provider<AppExecutors> appExecutorsProvider,
          Provider<FragmentHandler> childFragmentHandlerProvider,
          Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new BaseFragment_MembersInjector<PresenterT, ViewT>(
        presenterProvider,
        appPreferencesProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<PresenterT, ViewT> instance) {
    // Every provider's get runs at injection time, so unscoped bindings yield new objects for each
    // fragment instance.
    injectPresenter(instance, presenterProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    // Set last; onAttach checks this field to confirm injection took place.
    injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }

  /**
   * Static setters let callers assign one field without a full injector, for example from a
   * subclass's own injector.
   */
  public static <PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
      void injectPresenter(
          BaseFragment<PresenterT, ViewT> instance, PresenterT presenter) {
    instance.presenter = presenter;
  }

  public static <PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
      void injectAppPreferences(
          BaseFragment<PresenterT, ViewT> instance,
          Session appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static <PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
      void injectAppExecutors(
          BaseFragment<PresenterT, ViewT> instance,
          AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static <PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
      void injectChildFragmentHandler(
          BaseFragment<PresenterT, ViewT> instance,
          FragmentHandler childFragmentHandler) {
    instance.childFragmentHandler = childFragmentHandler;
  }

  public static <PresenterT extends BasePresenter<ViewT>, ViewT extends RootView>
      void injectFragmentNavigationFactory(
          BaseFragment<PresenterT, ViewT> instance,
          FragmentNavigationFactory fragmentNavigationFactory) {
    instance.fragmentNavigationFactory = fragmentNavigationFactory;
  }
}
