/*
 * Injects a ContactUsFragment: the five base-fragment dependencies go through the
 * BaseFragment_MembersInjector setters, and then the fragment's own session field is set. One
 * Session provider feeds both the base appPreferences slot and that session field, so
 * injectMembers calls it twice. create and the constructor only hold the providers, and values are
 * drawn at each injection.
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

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * Serves two injection points: the base preferences slot and the fragment's session field.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public ContactUsFragment_MembersInjector(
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
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ContactUsFragment> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new ContactUsFragment_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // Makes a second get call instead of reusing the earlier value; whether both calls return the
    // same Session depends on the provider's scope.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Public and static so other injection code can set the field directly; it writes with no
   * checks, so a null Session is stored as is.
   */
  public static void injectSession(ContactUsFragment instance, Session session) {
    instance.session = session;
  }
}
