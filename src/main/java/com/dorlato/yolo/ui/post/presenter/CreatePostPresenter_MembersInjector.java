/*
 * Fills the navigator, the two repositories and the Session on an existing CreatePostPresenter.
 * injectMembers sets the base-class navigator first and then the three subclass fields.
 * CreatePostPresenter_Factory also calls the static per-field setters. These write the
 * package-private fields directly, which is why the class shares the presenter's package.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePostPresenter_MembersInjector implements MembersInjector<CreatePostPresenter> {
  /**
   * Held only so injectMembers can pass its result on to the base-class setter.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Session> sessionProvider;

  public CreatePostPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Equivalent to the constructor, returned under the MembersInjector type.
   */
  public static MembersInjector<CreatePostPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Session> sessionProvider) {  
    return new CreatePostPresenter_MembersInjector(navigatorProvider, postRepositoryProvider, userRepositoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(CreatePostPresenter instance) {  
    // Every provider is asked once per call, so one injected presenter gets one object for each
    // field.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static so that CreatePostPresenter_Factory can reuse it while building a presenter.
   */
  public static void injectPostRepository(CreatePostPresenter instance,
      PostRepository postRepository) {  
    instance.postRepository = postRepository;
  }

  public static void injectUserRepository(CreatePostPresenter instance,
      UserRepository userRepository) {  
    instance.userRepository = userRepository;
  }

  /**
   * This writes the field that checkFoSocial reads the Twitter credentials from.
   */
  public static void injectSession(CreatePostPresenter instance, Session session) {  
    instance.session = session;
  }
}
