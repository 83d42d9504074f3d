/*
 * Fills a ChatFragmentChild's injected fields from five providers. injectMembers first sets the
 * BaseFragment fields through BaseFragment_MembersInjector, then the child's own session field.
 * The Session provider is read twice, once for the base class's preferences field and once for
 * session. create is a static factory equivalent to the constructor.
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

public final class ChatFragmentChild_MembersInjector implements MembersInjector<ChatFragmentChild> {
  private final Provider<ChatPresenter> presenterProvider;

  /**
   * A single Session provider serves both the base-class preferences field and this class's
   * session field.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public ChatFragmentChild_MembersInjector(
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

  public static MembersInjector<ChatFragmentChild> create(
      Provider<ChatPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new ChatFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(ChatFragmentChild instance) {
    // Base-class fields are set first, so session is assigned last. Whether the two Session get()
    // calls return one instance depends on the scope of the Session binding.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Writes the session field directly; it can be called on its own to set only that field.
   */
  public static void injectSession(ChatFragmentChild instance, Session session) {
    instance.session = session;
  }
}
