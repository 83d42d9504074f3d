/*
 * Sets the field-injected Session on an already constructed UserDataSource, either through
 * injectMembers with its stored provider or through the static injectSession.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataSource_MembersInjector
    implements MembersInjector<UserDataSource> {
  private final Provider<Session> sessionProvider;

  public UserDataSource_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<UserDataSource> create(Provider<Session> sessionProvider) {
    return new UserDataSource_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(UserDataSource instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Assigns the package-private field directly, which compiles only from inside the same package.
   * The factory calls this right after the constructor.
   */
  public static void injectSession(UserDataSource instance, Session session) {
    instance.session = session;
  }
}
