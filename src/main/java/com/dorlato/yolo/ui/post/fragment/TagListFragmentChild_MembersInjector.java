/*
 * Fills a TagListFragmentChild's injected fields from five providers. injectMembers first sets the
 * five fields that BaseFragment_MembersInjector handles: presenter, app preferences, executors,
 * child fragment handler and navigation factory. It then sets the fragment's own session field
 * through injectSession. One Session provider feeds both the app-preferences field and session.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListFragmentChild_MembersInjector implements MembersInjector<TagListFragmentChild> {
  private final Provider<CreatePostPresenter> presenterProvider;

  /**
   * A single Session provider backs two fields: the base app-preferences field and this class's
   * session field.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public TagListFragmentChild_MembersInjector(
      Provider<CreatePostPresenter> presenterProvider,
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
   * Same result as the constructor; it lets callers hold the injector as a plain MembersInjector.
   */
  public static MembersInjector<TagListFragmentChild> create(
      Provider<CreatePostPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new TagListFragmentChild_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(TagListFragmentChild instance) {
    // Base-class fields are set first and the subclass's session field last, so session is set
    // once every base field is in place.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // get() is called a second time here. Whether both fields receive the same Session depends on
    // how that provider is scoped.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Static so it can set session on its own. It writes the package-private field directly, which
   * is why it lives in the fragment's package.
   */
  public static void injectSession(TagListFragmentChild instance, Session session) {
    instance.session = session;
  }
}
