/*
 * Dagger members injector for StickersFragmentChild. It keeps one provider per dependency. For
 * each fragment passed in, it fills the BaseFragment fields first and then the fragment's own
 * session field.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.settings.presenter.StickersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersFragmentChild_MembersInjector
        implements MembersInjector<StickersFragmentChild> {
    private final Provider<StickersPresenter> presenterProvider;
    /**
     * One provider serves both the base class's app preferences and the session field, and its
     * get() is called once for each.
     */
    private final Provider<Session> appPreferencesAndSessionProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<FragmentHandler> childFragmentHandlerProvider;
    private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    public StickersFragmentChild_MembersInjector(Provider<StickersPresenter> presenterProvider,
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
     * Static factory that matches calling the constructor. It only keeps the providers and fetches
     * no values yet.
     */
    public static MembersInjector<StickersFragmentChild> create(
            Provider<StickersPresenter> presenterProvider,
            Provider<Session> appPreferencesAndSessionProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<FragmentHandler> childFragmentHandlerProvider,
            Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        return new StickersFragmentChild_MembersInjector(
                presenterProvider,
                appPreferencesAndSessionProvider,
                appExecutorsProvider,
                childFragmentHandlerProvider,
                fragmentNavigationFactoryProvider);
    }

    @Override
    public void injectMembers(StickersFragmentChild instance) {
        // Values are fetched through get() at injection time, not when the injector is built. The
        // base fields are set before the session field.
        BaseFragment_MembersInjector.injectPresenter(
                instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectAppPreferences(
                instance, appPreferencesAndSessionProvider.get());
        BaseFragment_MembersInjector.injectAppExecutors(
                instance, appExecutorsProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentHandler(
                instance, childFragmentHandlerProvider.get());
        BaseFragment_MembersInjector.injectFragmentNavigationFactory(
                instance, fragmentNavigationFactoryProvider.get());
        injectSession(instance, appPreferencesAndSessionProvider.get());
    }

    /**
     * Writes the package-visible session field directly. The fragment's wallet checks and balance
     * updates read the user from this field.
     */
    public static void injectSession(
            StickersFragmentChild instance, Session session) {
        instance.session = session;
    }
}
