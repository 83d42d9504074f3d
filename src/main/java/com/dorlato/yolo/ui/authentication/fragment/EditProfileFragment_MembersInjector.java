/*
 * Fills an EditProfileFragment's injected members from five providers. injectMembers first sets
 * the five members declared on BaseFragment through BaseFragment_MembersInjector, then sets this
 * fragment's own session field. One Session provider serves both the base preferences member and
 * session, so it is asked twice. Whether both fields get one object depends on how that provider
 * is scoped.
 */
package com.dorlato.yolo.ui.authentication.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {

    private final Provider<AuthenticationPresenter> presenterProvider;
    private final Provider<Session> appPreferencesAndSessionProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<FragmentHandler> childFragmentHandlerProvider;
    private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    public EditProfileFragment_MembersInjector(
            Provider<AuthenticationPresenter> presenterProvider,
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
     * Static factory that calls the constructor with the same five providers in the same order.
     */
    public static MembersInjector<EditProfileFragment> create(
            Provider<AuthenticationPresenter> presenterProvider,
            Provider<Session> appPreferencesAndSessionProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<FragmentHandler> childFragmentHandlerProvider,
            Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        return new EditProfileFragment_MembersInjector(
                presenterProvider,
                appPreferencesAndSessionProvider,
                appExecutorsProvider,
                childFragmentHandlerProvider,
                fragmentNavigationFactoryProvider);
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        // Each provider is asked again on every injectMembers call, so each fragment receives
        // whatever the provider returns at that moment.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectAppPreferences(
                instance, appPreferencesAndSessionProvider.get());
        BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentHandler(
                instance, childFragmentHandlerProvider.get());
        BaseFragment_MembersInjector.injectFragmentNavigationFactory(
                instance, fragmentNavigationFactoryProvider.get());
        // Runs after the base members, so both the base preferences member and session are set by
        // the time injection returns.
        injectSession(instance, appPreferencesAndSessionProvider.get());
    }

    /**
     * Sets only session, leaving every other member untouched.
     */
    public static void injectSession(EditProfileFragment instance, Session session) {
        instance.session = session;
    }
}
