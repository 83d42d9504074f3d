/*
 * Fills the session field of an existing PostDataSource. injectMembers takes the value from the
 * stored provider; the static injectSession, which the factory calls, takes it as an argument.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDataSource_MembersInjector implements MembersInjector<PostDataSource> {
  private final Provider<Session> sessionProvider;

  public PostDataSource_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PostDataSource> create(Provider<Session> sessionProvider) {
    return new PostDataSource_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(PostDataSource instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(PostDataSource instance, Session session) {
    // A direct field write, which works because session is package-private and this class shares
    // its package.
    instance.session = session;
  }
}
