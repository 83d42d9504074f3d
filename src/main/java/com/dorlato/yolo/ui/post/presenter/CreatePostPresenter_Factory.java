/*
 * Builds a fully injected CreatePostPresenter. get() calls the empty constructor and then sets
 * four fields. The navigator goes through BasePresenter_MembersInjector. The two repositories and
 * the Session go through CreatePostPresenter_MembersInjector's static setters. Each get() returns
 * a new presenter and asks every provider again. newCreatePostPresenter skips all injection.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostPresenter_Factory implements Factory<CreatePostPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public CreatePostPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CreatePostPresenter get() {  
    // Fields are set after construction, so the constructor itself must not use them.
    CreatePostPresenter instance = new CreatePostPresenter();
    // The base-class navigator is set first, then the subclass fields in declaration order.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    CreatePostPresenter_MembersInjector.injectPostRepository(instance, postRepositoryProvider.get());
    CreatePostPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    CreatePostPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static Factory<CreatePostPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {  
    // Equivalent to the constructor, returned under the Factory type.
    return new CreatePostPresenter_Factory(navigatorProvider, postRepositoryProvider, userRepositoryProvider, sessionProvider);
  }

  /**
   * The returned presenter has no navigator, repositories or session. It needs
   * CreatePostPresenter_MembersInjector before use.
   */
  public static CreatePostPresenter newCreatePostPresenter() {  
    return new CreatePostPresenter();
  }
}
