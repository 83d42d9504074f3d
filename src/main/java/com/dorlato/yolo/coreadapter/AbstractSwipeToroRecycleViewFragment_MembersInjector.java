/*
 * Dagger MembersInjector that fills the injected fields of the swipe list fragment from five
 * providers. injectMembers first sets the fields inherited from the base fragment through
 * BaseFragment_MembersInjector, then sets this class's own Session field. The same Session
 * provider supplies both the base fragment's app preferences field and the session field. Because
 * get() is called twice, whether both fields hold one object depends on that provider's scope.
 */
package com.dorlato.yolo.coreadapter;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BasePresenter;
import com.dorlato.yolo.ui.base.RootView;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSwipeToroRecycleViewFragment_MembersInjector<T, P extends BasePresenter<V>, V extends RootView>
        implements MembersInjector<AbstractSwipeToroRecycleViewFragment<T, P, V>> {
    private final Provider<P> presenterProvider;

    private final Provider<Session> appPreferencesAndSessionProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<FragmentHandler> childFragmentHandlerProvider;

    private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    public AbstractSwipeToroRecycleViewFragment_MembersInjector(
            Provider<P> presenterProvider,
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
     * Static factory that only forwards to the constructor; the injector holds the providers and
     * calls get() on each one only when injectMembers runs.
     */
    public static <T, P extends BasePresenter<V>, V extends RootView>
    MembersInjector<AbstractSwipeToroRecycleViewFragment<T, P, V>> create(
            Provider<P> presenterProvider,
            Provider<Session> appPreferencesAndSessionProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<FragmentHandler> childFragmentHandlerProvider,
            Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        return new AbstractSwipeToroRecycleViewFragment_MembersInjector<>(
                presenterProvider,
                appPreferencesAndSessionProvider,
                appExecutorsProvider,
                childFragmentHandlerProvider,
                fragmentNavigationFactoryProvider);
    }

    /**
     * The base fragment's fields are set before this class's own field, in the same order as the
     * class hierarchy.
     */
    @Override
    public void injectMembers(AbstractSwipeToroRecycleViewFragment<T, P, V> instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
        BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
        BaseFragment_MembersInjector.injectFragmentNavigationFactory(
                instance, fragmentNavigationFactoryProvider.get());
        injectSession(instance, appPreferencesAndSessionProvider.get());
    }

    /**
     * Writes the package-private field directly, which is why this type lives in the same package
     * as the fragment.
     */
    public static <T, P extends BasePresenter<V>, V extends RootView>
    void injectSession(AbstractSwipeToroRecycleViewFragment<T, P, V> instance, Session session) {
        instance.session = session;
    }
}
