/*
 * Fills a ReportSubmitFragment's dependency fields from six Dagger providers. The constructor and
 * create only store the providers. injectMembers first sets the five fields shared through
 * BaseFragment_MembersInjector, presenter first, and then sets the fragment's own AppNavigator
 * through injectAppNavigator. The presenter provider yields a SettingsPresenter, the type the
 * fragment's base class expects.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSubmitFragment_MembersInjector implements MembersInjector<ReportSubmitFragment> {

  /**
   * Becomes the presenter that onClickSubmit sends reports through.
   */
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * Supplies the navigator the fragment uses to show validation errors.
   */
  private final Provider<AppNavigator> appNavigatorProvider;

  public ReportSubmitFragment_MembersInjector(
      Provider<SettingsPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Takes the providers in constructor order and only stores them, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<ReportSubmitFragment> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new ReportSubmitFragment_MembersInjector(presenterProvider, appPreferencesProvider,
        appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider,
        appNavigatorProvider);
  }

  @Override
  public void injectMembers(ReportSubmitFragment instance) {
    // The base-class fields are written before the fragment's own field, and each get() runs once
    // per call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must stay non-private and in this
   * package. It can also be called on its own with a navigator that is already built.
   */
  public static void injectAppNavigator(ReportSubmitFragment instance, AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
