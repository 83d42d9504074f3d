/*
 * Dagger factory that builds PostDataSource in two steps: constructor injection of the executors
 * and the service, then assignment of the session field. It holds providers and resolves them on
 * each get, so every call builds a fresh instance with the providers' current values.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.service.PostService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDataSource_Factory implements Factory<PostDataSource> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<PostService> postServiceProvider;

  private final Provider<Session> sessionProvider;

  public PostDataSource_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<PostService> postServiceProvider,
      Provider<Session> sessionProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.postServiceProvider = postServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PostDataSource get() {
    // The session is injected after construction because it is a field, not a constructor
    // parameter.
    PostDataSource instance =
        new PostDataSource(appExecutorsProvider.get(), postServiceProvider.get());
    PostDataSource_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static Factory<PostDataSource> create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<PostService> postServiceProvider,
      Provider<Session> sessionProvider) {
    return new PostDataSource_Factory(appExecutorsProvider, postServiceProvider, sessionProvider);
  }

  /**
   * Builds through the constructor only, so the returned instance's session stays null unless it
   * is injected separately.
   */
  public static PostDataSource newPostDataSource(AppExecutors appExecutors, PostService postService) {
    return new PostDataSource(appExecutors, postService);
  }
}
