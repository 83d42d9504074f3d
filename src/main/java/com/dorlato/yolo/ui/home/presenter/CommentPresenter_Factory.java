/*
 * Builds CommentPresenter instances for injection. get() makes one with the no-argument
 * constructor, then sets the inherited navigator and the postRepository field from two Providers,
 * in that order. Every get() call returns a new presenter and calls each Provider once.
 * newCommentPresenter gives a bare presenter with neither field set.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public CommentPresenter_Factory(
      Provider<AppNavigator> navigatorProvider, Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public CommentPresenter get() {
    // The dependencies are fields, not constructor arguments, so the presenter is built first and
    // its fields are set right after.
    CommentPresenter instance = new CommentPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    CommentPresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    return instance;
  }

  public static Factory<CommentPresenter> create(
      Provider<AppNavigator> navigatorProvider, Provider<PostRepository> postRepositoryProvider) {
    return new CommentPresenter_Factory(navigatorProvider, postRepositoryProvider);
  }

  /** Proxies {@link CommentPresenter#CommentPresenter()}. */
  public static CommentPresenter newCommentPresenter() {
    // Both the navigator and postRepository stay null, so the caller has to inject them before any
    // presenter method that uses them.
    return new CommentPresenter();
  }
}
