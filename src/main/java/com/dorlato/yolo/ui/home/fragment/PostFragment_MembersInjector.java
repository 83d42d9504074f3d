/*
 * Dagger members injector for PostFragment. It holds one provider per dependency. Its
 * injectMembers method fills the base-class fields through BaseFragment_MembersInjector and then
 * sets the fragment's own session field.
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

public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
  private final Provider<CommentPresenter> presenterProvider;
  /**
   * A single Session provider supplies both the base class's app preferences and the fragment's
   * session field.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;
  private final Provider<AppExecutors> appExecutorsProvider;
  private final Provider<FragmentHandler> childFragmentHandlerProvider;
  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public PostFragment_MembersInjector(
      Provider<CommentPresenter> presenterProvider,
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
   * Static factory that passes its providers straight to the constructor.
   */
  public static MembersInjector<PostFragment> create(
      Provider<CommentPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new PostFragment_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(PostFragment instance) {
    // Each field receives its value from a fresh get call on its provider when injection runs.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(
        instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // The Session provider is called a second time here. Whether the base field and this field get
    // the same object depends on how that provider is scoped.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Assigns the package-private field directly, so making PostFragment.session private would stop
   * this class from compiling.
   */
  public static void injectSession(
      PostFragment instance, Session session) {
    instance.session = session;
  }

}
