/*
 * Fills a ChatFragment's injected fields. Each of the five providers is read in injectMembers, and
 * the values are handed to BaseFragment_MembersInjector for the base-class fields. The fragment's
 * own session field is set last. The Session provider feeds both the preferences field and
 * session, through separate get() calls. create builds the same injector as the constructor.
 */
package com.dorlato.yolo.ui.chat.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.chat.presenter.ChatPresenter;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  /**
   * Shared by the base-class preferences field and ChatFragment.session, so both use the same
   * Session binding.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public ChatFragment_MembersInjector(
      Provider<ChatPresenter> presenterProvider,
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

  public static MembersInjector<ChatFragment> create(
      Provider<ChatPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new ChatFragment_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Each get() runs here, at injection time, so values are fixed when the fragment is injected.
    // ChatFragment.inject calls this through the fragment component.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Sets only the session field that ChatFragment reads in its message and image-send code.
   */
  public static void injectSession(ChatFragment instance, Session session) {
    instance.session = session;
  }
}
