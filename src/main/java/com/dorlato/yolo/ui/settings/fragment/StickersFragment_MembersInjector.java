/*
 * Dagger members injector for StickersFragment. It keeps five providers, and on each injectMembers
 * call it asks each provider for a value and passes it to the matching BaseFragment setter.
 * StickersFragment declares no injected fields of its own, so nothing else is set.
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

public final class StickersFragment_MembersInjector
        implements MembersInjector<StickersFragment> {
    private final Provider<StickersPresenter> presenterProvider;
    private final Provider<Session> appPreferencesProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<FragmentHandler> childFragmentHandlerProvider;
    private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    public StickersFragment_MembersInjector(Provider<StickersPresenter> presenterProvider,
                                                 Provider<Session> appPreferencesProvider,
                                                 Provider<AppExecutors> appExecutorsProvider,
                                                 Provider<FragmentHandler> childFragmentHandlerProvider,
                                                 Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.childFragmentHandlerProvider = childFragmentHandlerProvider;
        this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
    }

    /**
     * Static factory that only wraps the providers in a new injector; no values are fetched until
     * injectMembers runs.
     */
    public static MembersInjector<StickersFragment> create(
            Provider<StickersPresenter> presenterProvider,
            Provider<Session> appPreferencesProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<FragmentHandler> childFragmentHandlerProvider,
            Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        return new StickersFragment_MembersInjector(
                presenterProvider,
                appPreferencesProvider,
                appExecutorsProvider,
                childFragmentHandlerProvider,
                fragmentNavigationFactoryProvider);
    }

    @Override
    public void injectMembers(StickersFragment instance) {
        // Each field takes its value from its provider's get() at injection time. The presenter
        // set here is the one this fragment later hands to its child through newInstance.
        BaseFragment_MembersInjector.injectPresenter(
                instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectAppPreferences(
                instance, appPreferencesProvider.get());
        BaseFragment_MembersInjector.injectAppExecutors(
                instance, appExecutorsProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentHandler(
                instance, childFragmentHandlerProvider.get());
        BaseFragment_MembersInjector.injectFragmentNavigationFactory(
                instance, fragmentNavigationFactoryProvider.get());
    }
}
