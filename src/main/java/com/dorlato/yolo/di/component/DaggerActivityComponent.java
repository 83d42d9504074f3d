/*
 * Builds and hands out an activity's object graph. A Builder takes an ActivityModule and an
 * ApplicationComponent, and the constructor wires a chain of memoizing providers for the activity,
 * navigator, support and app fragment managers, placeholder, fragment handler, navigation factory
 * and activity starter. The inject methods push those values, plus application services read from
 * applicationComponent, into activities and a dialog fragment. plus() opens a
 * FragmentComponentImpl for a FragmentModule. It reads this component's providers and
 * applicationComponent directly, caches only its base fragment, and builds a new presenter and a
 * new child FragmentHandler for each fragment it injects.
 */
package com.dorlato.yolo.di.component;

import android.support.v4.app.FragmentManager;

import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment_MembersInjector;
import com.dorlato.yolo.di.module.ActivityModule;
import com.dorlato.yolo.di.module.ActivityModule_ActivityFactory;
import com.dorlato.yolo.di.module.ActivityModule_FragmentHandlerFactory;
import com.dorlato.yolo.di.module.ActivityModule_FragmentManagerFactory;
import com.dorlato.yolo.di.module.ActivityModule_NavigatorFactory;
import com.dorlato.yolo.di.module.ActivityModule_PlaceHolderFactory;
import com.dorlato.yolo.di.module.FragmentModule;
import com.dorlato.yolo.di.module.FragmentModule_FragmentHandlerFactory;
import com.dorlato.yolo.di.module.FragmentModule_FragmentManagerFactory;
import com.dorlato.yolo.di.module.FragmentModule_PlaceHolderFactory;
import com.dorlato.yolo.di.module.FragmentModule_ProvideBaseFragmentFactory;
import com.dorlato.yolo.ui.activity.AuthenticationActivity;
import com.dorlato.yolo.ui.activity.AuthenticationActivity_MembersInjector;
import com.dorlato.yolo.ui.activity.DragonPayActivity;
import com.dorlato.yolo.ui.activity.DragonPayActivity_MembersInjector;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.activity.MainActivity_MembersInjector;
import com.dorlato.yolo.ui.activity.PaymentActivity;
import com.dorlato.yolo.ui.activity.PaymentActivity_MembersInjector;
import com.dorlato.yolo.ui.activity.StartUpActivity;
import com.dorlato.yolo.ui.activity.StartUpActivity_MembersInjector;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.activity.ToolbarActivity_MembersInjector;
import com.dorlato.yolo.ui.authentication.fragment.EditProfileFragment;
import com.dorlato.yolo.ui.authentication.fragment.EditProfileFragment_MembersInjector;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.ResetPasswordFragment;
import com.dorlato.yolo.ui.authentication.fragment.SignUpFragment;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter_Factory;
import com.dorlato.yolo.ui.authentication.presenter.AuthenticationPresenter_MembersInjector;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.base.BaseDialogFragment;
import com.dorlato.yolo.ui.base.BaseDialogFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatFragmentChild;
import com.dorlato.yolo.ui.chat.fragment.ChatFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment_MembersInjector;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragmentChild;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.chat.presenter.ChatListPresenter;
import com.dorlato.yolo.ui.chat.presenter.ChatListPresenter_Factory;
import com.dorlato.yolo.ui.chat.presenter.ChatPresenter;
import com.dorlato.yolo.ui.chat.presenter.ChatPresenter_Factory;
import com.dorlato.yolo.ui.chat.presenter.ChatPresenter_MembersInjector;
import com.dorlato.yolo.ui.home.fragment.BookMarckFragmentChild;
import com.dorlato.yolo.ui.home.fragment.BookMarckFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.home.fragment.BookMarkFragment;
import com.dorlato.yolo.ui.home.fragment.CommentFragment;
import com.dorlato.yolo.ui.home.fragment.CommentFragmentChild;
import com.dorlato.yolo.ui.home.fragment.CommentFragment_MembersInjector;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.home.fragment.PostFragment_MembersInjector;
import com.dorlato.yolo.ui.home.fragment.SearchFragment;
import com.dorlato.yolo.ui.home.fragment.SearchFragmentChild;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter_Factory;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter_MembersInjector;
import com.dorlato.yolo.ui.home.presenter.HomePresenter;
import com.dorlato.yolo.ui.home.presenter.HomePresenter_Factory;
import com.dorlato.yolo.ui.home.presenter.HomePresenter_MembersInjector;
import com.dorlato.yolo.ui.home.presenter.SearchPresenter;
import com.dorlato.yolo.ui.home.presenter.SearchPresenter_Factory;
import com.dorlato.yolo.ui.home.presenter.SearchPresenter_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.ActivityStarter_Factory;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentManager_Factory;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory_Factory;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragmentChild;
import com.dorlato.yolo.ui.post.fragment.CreatePostFragment;
import com.dorlato.yolo.ui.post.fragment.CreatePostFragment_MembersInjector;
import com.dorlato.yolo.ui.post.fragment.HasTagFragment;
import com.dorlato.yolo.ui.post.fragment.HasTagFragmentChild;
import com.dorlato.yolo.ui.post.fragment.HasTagFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.post.fragment.LikeListFragment;
import com.dorlato.yolo.ui.post.fragment.LikeListFragmentChild;
import com.dorlato.yolo.ui.post.fragment.LikeListFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.post.fragment.LocationFragmentChild;
import com.dorlato.yolo.ui.post.fragment.LocationFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.post.fragment.LocationPostListFragment;
import com.dorlato.yolo.ui.post.fragment.TagFragment;
import com.dorlato.yolo.ui.post.fragment.TagFragment_MembersInjector;
import com.dorlato.yolo.ui.post.fragment.TagListFragment;
import com.dorlato.yolo.ui.post.fragment.TagListFragmentChild;
import com.dorlato.yolo.ui.post.fragment.TagListFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter_Factory;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter_Factory;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter_MembersInjector;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter_Factory;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter_MembersInjector;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter_Factory;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter_MembersInjector;
import com.dorlato.yolo.ui.settings.fragment.AboutUsFragment;
import com.dorlato.yolo.ui.settings.fragment.BlockFragment;
import com.dorlato.yolo.ui.settings.fragment.BlockFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.BlockFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.settings.fragment.ContactUsFragment;
import com.dorlato.yolo.ui.settings.fragment.ContactUsFragment_MembersInjector;
import com.dorlato.yolo.ui.settings.fragment.PaymentHistoryFragment;
import com.dorlato.yolo.ui.settings.fragment.PaymentHistoryFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.RecentActivityFragment;
import com.dorlato.yolo.ui.settings.fragment.RecentActivityFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.ReportSubmitFragment;
import com.dorlato.yolo.ui.settings.fragment.ReportSubmitFragment_MembersInjector;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment_MembersInjector;
import com.dorlato.yolo.ui.settings.fragment.StickersFragment;
import com.dorlato.yolo.ui.settings.fragment.StickersFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.StickersFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter_Factory;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter_MembersInjector;
import com.dorlato.yolo.ui.settings.presenter.BlockPresenter;
import com.dorlato.yolo.ui.settings.presenter.BlockPresenter_Factory;
import com.dorlato.yolo.ui.settings.presenter.BlockPresenter_MembersInjector;
import com.dorlato.yolo.ui.settings.presenter.RecentActivityPresenter;
import com.dorlato.yolo.ui.settings.presenter.RecentActivityPresenter_Factory;
import com.dorlato.yolo.ui.settings.presenter.RecentActivityPresenter_MembersInjector;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter_Factory;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter_MembersInjector;
import com.dorlato.yolo.ui.settings.presenter.StickersPresenter;
import com.dorlato.yolo.ui.settings.presenter.StickersPresenter_Factory;
import com.dorlato.yolo.ui.settings.presenter.StickersPresenter_MembersInjector;
import com.dorlato.yolo.ui.user.fragment.AddMoneyFragment;
import com.dorlato.yolo.ui.user.fragment.AddMoneyFragment_MembersInjector;
import com.dorlato.yolo.ui.user.fragment.FollowersFragment;
import com.dorlato.yolo.ui.user.fragment.FollowersFragmentChild;
import com.dorlato.yolo.ui.user.fragment.FollowersFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.user.fragment.FollowingFragment;
import com.dorlato.yolo.ui.user.fragment.FollowingFragmentChild;
import com.dorlato.yolo.ui.user.fragment.FollowingFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.user.fragment.PostListFragmentChild;
import com.dorlato.yolo.ui.user.fragment.PostListFragmentChild_MembersInjector;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment_MembersInjector;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter_Factory;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter_MembersInjector;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter_Factory;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent. An instance can only come from Builder.build(), because the
 * constructor is private, so activityModule and applicationComponent are set on every instance.
 * Each instance keeps its own providers, so two components never share an activity, navigator or
 * fragment handler.
 */
@SuppressWarnings("ConstantConditions")
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Source of the session, repositories, executors and cache directory. These are fetched again
     * on each inject call rather than cached here. It is assigned at the end of initialize() and
     * is non-null afterwards, because build() refuses a missing one.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Memoized BaseActivity from ActivityModule. The navigator, support fragment manager,
     * placeholder and activity starter providers all pull from it, so they are built around the
     * same activity object.
     */
    private Provider<BaseActivity> activityProvider;

    /**
     * Activity-level FragmentHandler, created once from appFragmentManagerProvider. Only
     * fragmentNavigationFactoryProvider reads it; fragments receive a separate handler from
     * FragmentComponentImpl.getNamedFragmentHandler() instead.
     */
    private Provider<FragmentHandler> fragmentHandlerProvider;

    /**
     * Single AppNavigator for this component. navigator() returns it, each presenter's
     * BasePresenter injection receives it, and so does ReportSubmitFragment, so all of them hold
     * the same object.
     */
    private Provider<AppNavigator> navigatorProvider;

    /**
     * Support-library FragmentManager that ActivityModule derives from the activity. It is a
     * different type from the app's own FragmentManager held in appFragmentManagerProvider.
     */
    private Provider<FragmentManager> fragmentManagerProvider;

    /**
     * Boxed int produced by ActivityModule from the activity. It is paired with the support
     * fragment manager when the app FragmentManager is built.
     */
    private Provider<Integer> placeHolderProvider;

    /**
     * Memoized ActivityStarter built over the activity. Every activity inject method that touches
     * BaseActivity hands over this same instance.
     */
    private Provider<ActivityStarter> activityStarterProvider;

    /**
     * App-defined FragmentManager, written fully qualified because the support FragmentManager is
     * imported under the short name. The activity-level fragment handler is built from it.
     */
    private Provider<com.dorlato.yolo.ui.manager.FragmentManager> appFragmentManagerProvider;

    /**
     * Last link of the provider chain: a FragmentNavigationFactory over the activity-level
     * FragmentHandler. Activities and each fragment injected by FragmentComponentImpl receive this
     * one instance.
     */
    private Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    /**
     * Reached only through Builder.build(), after both inputs were checked, so initialize() can
     * read builder fields without null checks.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point. Chain activityModule(...) and applicationComponent(...), then call build();
     * leaving out either makes build() throw IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory receives the provider object itself, not its value, so every provider must be
     * assigned before it is passed on; a field read too early would hand a factory null. That is
     * why activityProvider comes first, appFragmentManagerProvider follows fragmentManagerProvider
     * and placeHolderProvider, and fragmentHandlerProvider precedes
     * fragmentNavigationFactoryProvider. Nothing is created here: DoubleCheck defers each value to
     * its first get() and returns that same value afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The first get() calls the module and later calls return the stored activity, making it a
        // single instance per component.
        this.activityProvider =
                DoubleCheck.provider(
                        ActivityModule_ActivityFactory.create(builder.activityModule));
        // The navigator gets activityProvider, not an activity, so the activity is only resolved
        // when the navigator itself is first requested.
        this.navigatorProvider =
                DoubleCheck.provider(
                        ActivityModule_NavigatorFactory.create(
                                builder.activityModule, activityProvider));
        // Held as a provider so the app FragmentManager below can depend on it without resolving
        // the activity during initialize().
        this.fragmentManagerProvider =
                DoubleCheck.provider(
                        ActivityModule_FragmentManagerFactory.create(
                                builder.activityModule, activityProvider));
        // Like the fragment manager, the placeholder waits for its first get(), and then reads the
        // same memoized activity.
        this.placeHolderProvider =
                DoubleCheck.provider(
                        ActivityModule_PlaceHolderFactory.create(
                                builder.activityModule, activityProvider));
        // Combines the cached support FragmentManager and placeholder into the app's own
        // com.dorlato.yolo.ui.manager.FragmentManager. It must come after both.
        this.appFragmentManagerProvider =
                DoubleCheck.provider(
                        FragmentManager_Factory.create(fragmentManagerProvider, placeHolderProvider));
        // Needs appFragmentManagerProvider to be assigned already; moving this line above it would
        // pass null into the factory.
        this.fragmentHandlerProvider =
                DoubleCheck.provider(
                        ActivityModule_FragmentHandlerFactory.create(
                                builder.activityModule, appFragmentManagerProvider));
        // First get() walks the whole chain. fragmentNavigationFactoryProvider asks
        // fragmentHandlerProvider, which asks appFragmentManagerProvider, which asks
        // fragmentManagerProvider and placeHolderProvider, and both of those reach
        // activityProvider. The activity is created once and reused by both branches.
        this.fragmentNavigationFactoryProvider =
                DoubleCheck.provider(FragmentNavigationFactory_Factory.create(fragmentHandlerProvider));
        // Depends only on activityProvider, so its position relative to the other providers does
        // not matter as long as it follows the activity.
        this.activityStarterProvider =
                DoubleCheck.provider(ActivityStarter_Factory.create(activityProvider));
        // initialize() itself never reads applicationComponent. Only the inject methods and
        // FragmentComponentImpl use it, and they run after construction, so assigning it last is
        // enough.
        this.applicationComponent = builder.applicationComponent;
    }

    /**
     * Returns the memoized activity: repeated calls, and every provider built on activityProvider,
     * see the same object.
     */
    @Override
    public BaseActivity activity() {
        return activityProvider.get();
    }

    /**
     * Exposes the same AppNavigator that presenters receive through BasePresenter injection.
     */
    @Override
    public AppNavigator navigator() {
        return navigatorProvider.get();
    }

    /**
     * Overload resolution uses the argument's static type. A MainActivity arrives here and gets
     * the BaseActivity, ToolbarActivity and MainActivity fields, in that order.
     */
    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * StartUpActivity gets the two BaseActivity fields and a session, but no repository.
     */
    @Override
    public void inject(StartUpActivity activity) {
        injectStartUpActivity(activity);
    }

    /**
     * Fills the BaseActivity fields plus ToolbarActivity's session and user repository, the same
     * ToolbarActivity steps that injectMainActivity runs.
     */
    @Override
    public void inject(ToolbarActivity activity) {
        injectToolbarActivity(activity);
    }

    /**
     * The authentication activity receives the user repository but no session.
     */
    @Override
    public void inject(AuthenticationActivity activity) {
        injectAuthenticationActivity(activity);
    }

    /**
     * The dialog fragment is injected at activity scope, not through FragmentComponentImpl, so it
     * gets only a user repository: no presenter, child handler or navigation factory.
     */
    @Override
    public void inject(BaseDialogFragment fragment) {
        injectBaseDialogFragment(fragment);
    }

    /**
     * PaymentActivity and DragonPayActivity follow the same recipe: BaseActivity fields, then
     * their own session field.
     */
    @Override
    public void inject(PaymentActivity activity) {
        injectPaymentActivity(activity);
    }

    @Override
    public void inject(DragonPayActivity activity) {
        injectDragonPayActivity(activity);
    }

    /**
     * Each call builds a fresh subcomponent, even for the same FragmentModule. Two calls give two
     * cached base fragments, while both share this component's navigator, navigation factory and
     * applicationComponent.
     */
    @Override
    public FragmentComponent plus(FragmentModule fragmentModule) {
        return new FragmentComponentImpl(fragmentModule);
    }

    /**
     * Fields go in base-to-subclass order: BaseActivity's navigation factory and starter, then
     * ToolbarActivity's session and repository, then MainActivity's own repository.
     * provideDemoRepository() is called once for each of those two repository fields, so each
     * field holds what the application component returned on that call.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        // The first activity injected through this component triggers creation of the whole
        // provider chain here; later injections reuse the stored values.
        BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
        // If session() returns null, checkNotNull throws NullPointerException with the message
        // shown. The two BaseActivity fields set above stay set, leaving the activity partly
        // injected.
        ToolbarActivity_MembersInjector.injectSession(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.session(),
                        "Cannot return null from a non-@Nullable component method"));
        ToolbarActivity_MembersInjector.injectUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.provideDemoRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivity_MembersInjector.injectUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.provideDemoRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        // Hands back the instance it received; the public inject overloads ignore the return
        // value.
        return instance;
    }

    /**
     * The session goes into StartUpActivity's appSession field. No repository is injected, so a
     * null provideDemoRepository() cannot fail this path.
     */
    private StartUpActivity injectStartUpActivity(StartUpActivity instance) {
        BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
        StartUpActivity_MembersInjector.injectAppSession(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.session(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same steps as the first half of injectMainActivity, stopping before the
     * MainActivity-specific repository field.
     */
    private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
        BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
        ToolbarActivity_MembersInjector.injectSession(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.session(),
                        "Cannot return null from a non-@Nullable component method"));
        ToolbarActivity_MembersInjector.injectUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.provideDemoRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the repository comes from the application component. A null from
     * provideDemoRepository() throws after the navigation factory and starter are already set.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
        BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
        AuthenticationActivity_MembersInjector.injectUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.provideDemoRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The single step needs no activity-level provider, so injecting a BaseDialogFragment never
     * forces the activity or navigator to be created.
     */
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectUserRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.provideDemoRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Session only, after the two BaseActivity fields; it never reads a repository.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
        BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
        PaymentActivity_MembersInjector.injectSession(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.session(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Mirrors injectPaymentActivity, with DragonPayActivity's own session injector in place of
     * PaymentActivity's.
     */
    private DragonPayActivity injectDragonPayActivity(DragonPayActivity instance) {
        BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
        BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
        DragonPayActivity_MembersInjector.injectSession(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.session(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the two required inputs. Setters reject null at once with NullPointerException, and
     * build() rejects a missing value with IllegalStateException, so a component cannot be built
     * half-configured.
     */
    public static final class Builder {
        /**
         * Stays null until activityModule(...) is called; build() checks it first.
         */
        private ActivityModule activityModule;

        /**
         * Stays null until applicationComponent(...) is called; build() checks it second.
         */
        private ApplicationComponent applicationComponent;

        /**
         * Private, so a Builder can only be obtained through DaggerActivityComponent.builder().
         */
        private Builder() {
        }

        /**
         * The checks run in a fixed order: with both inputs missing, the error names
         * ActivityModule. build() does not reset the Builder, so calling it twice gives two
         * separate components with independent providers but the same module and application
         * component.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Returns this for chaining. A null argument throws NullPointerException before the field
         * changes, and a second call replaces the earlier module.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same contract as activityModule(...): null is refused and the last value set wins.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Fragment scope nested in one activity component. As an inner class it reads the outer
     * navigatorProvider, fragmentNavigationFactoryProvider and applicationComponent, so the
     * fragments of one activity share that navigator and navigation factory. Its only cache is the
     * base fragment. Presenters and child fragment handlers are rebuilt by each call that needs
     * them.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
        /**
         * Module supplying the base fragment and the fragment-level manager, placeholder and
         * handler. It is fixed for the life of the subcomponent.
         */
        private final FragmentModule fragmentModule;

        /**
         * Memoized base fragment. Both getNamedFragmentManager() and getNamedInteger() read it, so
         * the manager and placeholder come from the same fragment.
         */
        private Provider<BaseFragment> provideBaseFragmentProvider;

        /**
         * A null module is refused here, before initialize() hands it to the base-fragment
         * factory.
         */
        private FragmentComponentImpl(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            initialize();
        }

        /**
         * Builds a new AuthenticationPresenter and injects it. LoginFragment, SignUpFragment,
         * EditProfileFragment and ResetPasswordFragment each receive a separate instance.
         */
        private AuthenticationPresenter getAuthenticationPresenter() {
            return injectAuthenticationPresenter(AuthenticationPresenter_Factory.newAuthenticationPresenter());
        }

        private FragmentManager getNamedFragmentManager() {
            return Preconditions.checkNotNull(
                    FragmentModule_FragmentManagerFactory.proxyFragmentManager(
                            fragmentModule, provideBaseFragmentProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Returns a primitive int, so no null check applies. The module recomputes it from the
         * cached base fragment on each call.
         */
        private int getNamedInteger() {
            return FragmentModule_PlaceHolderFactory.proxyPlaceHolder(
                    fragmentModule, provideBaseFragmentProvider.get());
        }

        /**
         * Builds a new FragmentHandler on each call. For example, injecting HomeFragment and then
         * HomeFragmentChild through one subcomponent calls this twice and yields two handlers over
         * the same base fragment's manager, while the activity-level fragmentHandlerProvider is
         * created only once.
         */
        private FragmentHandler getNamedFragmentHandler() {
            return Preconditions.checkNotNull(
                    FragmentModule_FragmentHandlerFactory.proxyFragmentHandler(
                            fragmentModule, getNamedFragmentManager(), getNamedInteger()),
                    "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * A new HomePresenter for each call. HomeFragment, HomeFragmentChild, BookMarkFragment and
         * BookMarckFragmentChild each get their own presenter object rather than a shared one.
         */
        private HomePresenter getHomePresenter() {
            return injectHomePresenter(HomePresenter_Factory.newHomePresenter());
        }

        /**
         * A new UserProfilePresenter for each call, used by UserProfileFragment,
         * PostListFragmentChild and ProfileFragment.
         */
        private UserProfilePresenter getUserProfilePresenter() {
            return injectUserProfilePresenter(UserProfilePresenter_Factory.newUserProfilePresenter());
        }

        /**
         * A new ChatListPresenter for each call, used by ChatListFragment and
         * ChatListFragmentChild.
         */
        private ChatListPresenter getChatListPresenter() {
            return injectChatListPresenter(ChatListPresenter_Factory.newChatListPresenter());
        }

        /**
         * A new ChatPresenter for each call, used by ChatFragment and ChatFragmentChild.
         */
        private ChatPresenter getChatPresenter() {
            return injectChatPresenter(ChatPresenter_Factory.newChatPresenter());
        }

        /**
         * A new SettingsPresenter for each call, shared as a type by SettingsFragment,
         * AboutUsFragment, ContactUsFragment and ReportSubmitFragment, each with its own instance.
         */
        private SettingsPresenter getSettingsPresenter() {
            return injectSettingsPresenter(SettingsPresenter_Factory.newSettingsPresenter());
        }

        /**
         * A new StickersPresenter for each call, used by StickersFragment and
         * StickersFragmentChild.
         */
        private StickersPresenter getStickersPresenter() {
            return injectStickersPresenter(StickersPresenter_Factory.newStickersPresenter());
        }

        /**
         * A new CommentPresenter for each call, used by CommentFragment, CommentFragmentChild and
         * PostFragment.
         */
        private CommentPresenter getCommentPresenter() {
            return injectCommentPresenter(CommentPresenter_Factory.newCommentPresenter());
        }

        /**
         * A new SearchPresenter for each call, used by SearchFragment and SearchFragmentChild.
         */
        private SearchPresenter getSearchPresenter() {
            return injectSearchPresenter(SearchPresenter_Factory.newSearchPresenter());
        }

        /**
         * A new FollowersPresenter for each call. Six fragment types use it: followers, following
         * and like lists, each in a plain and a Child variant.
         */
        private FollowersPresenter getFollowersPresenter() {
            return injectFollowersPresenter(FollowersPresenter_Factory.newFollowersPresenter());
        }

        /**
         * A new AllPhotosPresenter for each call, used by AllPhotosFragment and
         * AllPhotosFragmentChild.
         */
        private AllPhotosPresenter getAllPhotosPresenter() {
            return injectAllPhotosPresenter(AllPhotosPresenter_Factory.newAllPhotosPresenter());
        }

        /**
         * A new CreatePostPresenter for each call, used by CreatePostFragment, TagFragment,
         * TagListFragment and TagListFragmentChild.
         */
        private CreatePostPresenter getCreatePostPresenter() {
            return injectCreatePostPresenter(CreatePostPresenter_Factory.newCreatePostPresenter());
        }

        /**
         * A new LocationPresenter for each call, used by LocationPostListFragment and
         * LocationFragmentChild.
         */
        private LocationPresenter getLocationPresenter() {
            return injectLocationPresenter(LocationPresenter_Factory.newLocationPresenter());
        }

        /**
         * A new HasTagPresenter for each call, used by HasTagFragment and HasTagFragmentChild.
         */
        private HasTagPresenter getHasTagPresenter() {
            return injectHasTagPresenter(HasTagPresenter_Factory.newHasTagPresenter());
        }

        /**
         * A new BlockPresenter for each call, used by BlockFragment and BlockFragmentChild.
         */
        private BlockPresenter getBlockPresenter() {
            return injectBlockPresenter(BlockPresenter_Factory.newBlockPresenter());
        }

        /**
         * A new RecentActivityPresenter for each call, used by RecentActivityFragment and
         * RecentActivityFragmentChild.
         */
        private RecentActivityPresenter getRecentActivityPresenter() {
            return injectRecentActivityPresenter(RecentActivityPresenter_Factory.newRecentActivityPresenter());
        }

        /**
         * A new AddMoneyPresenter for each call, used by AddMoneyFragment, PaymentHistoryFragment
         * and PaymentHistoryFragmentChild.
         */
        private AddMoneyPresenter getAddMoneyPresenter() {
            return injectAddMoneyPresenter(AddMoneyPresenter_Factory.newAddMoneyPresenter());
        }

        /**
         * Only the base fragment is scoped to this subcomponent. Everything else it hands out is
         * either built per call or read from the enclosing activity component.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.provideBaseFragmentProvider =
                    DoubleCheck.provider(
                            FragmentModule_ProvideBaseFragmentFactory.create(fragmentModule));
        }

        /**
         * Returns the memoized base fragment, the same object the fragment-level manager and
         * placeholder are derived from.
         */
        @Override
        public BaseFragment baseFragment() {
            return provideBaseFragmentProvider.get();
        }

        /**
         * Delegation only: the private method fills the five BaseFragment fields, with an
         * authentication presenter as the presenter.
         */
        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }

        @Override
        public void inject(SignUpFragment fragment) {
            injectSignUpFragment(fragment);
        }

        /**
         * HomeFragment and HomeFragmentChild go to different private methods; only the Child
         * variant gets the two extra session fields.
         */
        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(HomeFragmentChild fragment) {
            injectHomeFragmentChild(fragment);
        }

        /**
         * The profile screen receives extra session fields on top of the base recipe;
         * ProfileFragment, routed through injectProfileFragment, does not.
         */
        @Override
        public void inject(UserProfileFragment fragment) {
            injectUserProfileFragment(fragment);
        }

        @Override
        public void inject(PostListFragmentChild fragment) {
            injectPostListFragmentChild(fragment);
        }

        @Override
        public void inject(ChatListFragment fragment) {
            injectChatListFragment(fragment);
        }

        @Override
        public void inject(ChatListFragmentChild fragment) {
            injectChatListFragmentChild(fragment);
        }

        @Override
        public void inject(ChatFragment fragment) {
            injectChatFragment(fragment);
        }

        @Override
        public void inject(ChatFragmentChild fragment) {
            injectChatFragmentChild(fragment);
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @Override
        public void inject(EditProfileFragment fragment) {
            injectEditProfileFragment(fragment);
        }

        @Override
        public void inject(ResetPasswordFragment fragment) {
            injectResetPasswordFragment(fragment);
        }

        @Override
        public void inject(StickersFragment fragment) {
            injectStickersFragment(fragment);
        }

        @Override
        public void inject(StickersFragmentChild fragment) {
            injectStickersFragmentChild(fragment);
        }

        @Override
        public void inject(AboutUsFragment fragment) {
            injectAboutUsFragment(fragment);
        }

        @Override
        public void inject(ContactUsFragment fragment) {
            injectContactUsFragment(fragment);
        }

        @Override
        public void inject(CommentFragmentChild fragment) {
            injectCommentFragmentChild(fragment);
        }

        @Override
        public void inject(CommentFragment fragment) {
            injectCommentFragment(fragment);
        }

        /**
         * ProfileFragment shares the presenter type with UserProfileFragment but is injected with
         * the base recipe only.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        @Override
        public void inject(BookMarkFragment fragment) {
            injectBookMarkFragment(fragment);
        }

        @Override
        public void inject(PostFragment fragment) {
            injectPostFragment(fragment);
        }

        @Override
        public void inject(FollowersFragment fragment) {
            injectFollowersFragment(fragment);
        }

        @Override
        public void inject(FollowersFragmentChild fragment) {
            injectFollowersFragmentChild(fragment);
        }

        @Override
        public void inject(FollowingFragmentChild fragment) {
            injectFollowingFragmentChild(fragment);
        }

        @Override
        public void inject(FollowingFragment fragment) {
            injectFollowingFragment(fragment);
        }

        @Override
        public void inject(AllPhotosFragment fragment) {
            injectAllPhotosFragment(fragment);
        }

        @Override
        public void inject(AllPhotosFragmentChild fragment) {
            injectAllPhotosFragmentChild(fragment);
        }

        @Override
        public void inject(CreatePostFragment fragment) {
            injectCreatePostFragment(fragment);
        }

        @Override
        public void inject(TagFragment fragment) {
            injectTagFragment(fragment);
        }

        @Override
        public void inject(TagListFragmentChild fragment) {
            injectTagListFragmentChild(fragment);
        }

        @Override
        public void inject(TagListFragment fragment) {
            injectTagListFragment(fragment);
        }

        @Override
        public void inject(SearchFragmentChild fragment) {
            injectSearchFragmentChild(fragment);
        }

        @Override
        public void inject(LocationPostListFragment fragment) {
            injectLocationPostListFragment(fragment);
        }

        @Override
        public void inject(LocationFragmentChild fragment) {
            injectLocationFragmentChild(fragment);
        }

        @Override
        public void inject(HasTagFragmentChild fragment) {
            injectHasTagFragmentChild(fragment);
        }

        @Override
        public void inject(HasTagFragment fragment) {
            injectHasTagFragment(fragment);
        }

        /**
         * ReportSubmitFragment is the one fragment here that gets the AppNavigator injected
         * directly as a field.
         */
        @Override
        public void inject(ReportSubmitFragment fragment) {
            injectReportSubmitFragment(fragment);
        }

        @Override
        public void inject(BlockFragmentChild fragment) {
            injectBlockFragmentChild(fragment);
        }

        @Override
        public void inject(BlockFragment fragment) {
            injectBlockFragment(fragment);
        }

        @Override
        public void inject(RecentActivityFragment fragment) {
            injectRecentActivityFragment(fragment);
        }

        @Override
        public void inject(RecentActivityFragmentChild fragment) {
            injectRecentActivityFragmentChild(fragment);
        }

        @Override
        public void inject(LikeListFragment fragment) {
            injectLikeListFragment(fragment);
        }

        @Override
        public void inject(LikeListFragmentChild fragment) {
            injectLikeListFragmentChild(fragment);
        }

        @Override
        public void inject(BookMarckFragmentChild fragment) {
            injectBookMarckFragmentChild(fragment);
        }

        @Override
        public void inject(AddMoneyFragment fragment) {
            injectAddMoneyFragment(fragment);
        }

        @Override
        public void inject(PaymentHistoryFragment fragment) {
            injectPaymentHistoryFragment(fragment);
        }

        @Override
        public void inject(PaymentHistoryFragmentChild fragment) {
            injectPaymentHistoryFragmentChild(fragment);
        }

        /**
         * BasePresenter's navigator is set first, then the subclass repository. The navigator is
         * the activity-wide memoized one, so presenters built for different fragments of one
         * activity hold the same navigator.
         */
        private AuthenticationPresenter injectAuthenticationPresenter(AuthenticationPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            AuthenticationPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe used by every fragment inject method here: presenter, the session as app
         * preferences, app executors, a new child FragmentHandler, and the shared navigation
         * factory. The presenter is built as the argument of the first call, so a null repository
         * from the application component throws before any fragment field is set.
         */
        private LoginFragment injectLoginFragment(LoginFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticationPresenter());
            // The preferences field is filled from session(), the same call that supplies the
            // session fields of subclasses.
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            // Each fragment gets its own handler; see getNamedFragmentHandler() for how it differs
            // from the activity-level one.
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Same steps as injectLoginFragment; no extra injector runs for SignUpFragment.
         */
        private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticationPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Needs only the navigator and the post repository, so a null user repository cannot fail
         * home-screen injection.
         */
        private HomePresenter injectHomePresenter(HomePresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            HomePresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only; unlike injectHomeFragmentChild, no session injector runs.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * After the base recipe, two session injections follow: the
         * AbstractSwipeToroRecycleViewFragment-level field, then HomeFragmentChild's own.
         * session() is called separately for each, so each field receives whatever the application
         * component returns on that call.
         */
        private HomeFragmentChild injectHomeFragmentChild(HomeFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            HomeFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Uses both repositories plus the navigator. A null from either repository aborts before
         * the presenter is returned, so the fragment's presenter field is never set.
         */
        private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            UserProfilePresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            UserProfilePresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * After the base recipe it runs PostListFragmentChild's session injector and then its own,
         * so two session fields are filled on the same instance.
         */
        private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getUserProfilePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            PostListFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            UserProfileFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe plus one session field. It uses UserProfilePresenter like the profile
         * screens, but as a separate instance.
         */
        private PostListFragmentChild injectPostListFragmentChild(PostListFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getUserProfilePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            PostListFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Navigator only; no repository or session is injected, so this presenter cannot fail on a
         * null from the application component.
         */
        private ChatListPresenter injectChatListPresenter(ChatListPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            return instance;
        }

        /**
         * Runs ChatListFragmentChild's session injector, the same step as
         * injectChatListFragmentChild below. The two methods differ only in the static type of the
         * argument.
         */
        private ChatListFragment injectChatListFragment(ChatListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getChatListPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            ChatListFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        private ChatListFragmentChild injectChatListFragmentChild(ChatListFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getChatListPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            ChatListFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Session and user repository follow the navigator; either being null aborts chat screen
         * injection before the fragment is touched.
         */
        private ChatPresenter injectChatPresenter(ChatPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            ChatPresenter_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            ChatPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe, then ChatFragment's own session field.
         */
        private ChatFragment injectChatFragment(ChatFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getChatPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            ChatFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Same as injectChatFragment but with ChatFragmentChild's session injector.
         */
        private ChatFragmentChild injectChatFragmentChild(ChatFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getChatPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            ChatFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Needs the user and service repositories on top of the navigator; four settings-area
         * fragments each build one of these.
         */
        private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            SettingsPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            SettingsPresenter_MembersInjector.injectServiceRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideServiceRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe plus SettingsFragment's own session field.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            SettingsFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Uses an authentication presenter rather than a profile presenter, then sets
         * EditProfileFragment's own session field.
         */
        private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticationPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            EditProfileFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Authentication presenter and base recipe only; no session field of its own is filled.
         */
        private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticationPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * The service repository is injected before the user repository; both are null-checked, so
         * either missing value stops injection.
         */
        private StickersPresenter injectStickersPresenter(StickersPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            StickersPresenter_MembersInjector.injectServiceRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideServiceRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            StickersPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only; the Child variant below adds a session field.
         */
        private StickersFragment injectStickersFragment(StickersFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getStickersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe plus StickersFragmentChild's session field.
         */
        private StickersFragmentChild injectStickersFragmentChild(StickersFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getStickersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            StickersFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Settings presenter with the base recipe only.
         */
        private AboutUsFragment injectAboutUsFragment(AboutUsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Settings presenter, base recipe, then ContactUsFragment's own session field.
         */
        private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            ContactUsFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Only the post repository is added to the navigator.
         */
        private CommentPresenter injectCommentPresenter(CommentPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            CommentPresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only; CommentFragment below adds a session field that this Child variant
         * does not get.
         */
        private CommentFragmentChild injectCommentFragmentChild(CommentFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCommentPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe plus CommentFragment's own session field.
         */
        private CommentFragment injectCommentFragment(CommentFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCommentPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            CommentFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * User profile presenter with the base recipe only, unlike UserProfileFragment, which also
         * receives two session fields.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getUserProfilePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * User repository, then session, both null-checked after the navigator.
         */
        private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            SearchPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            SearchPresenter_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only; search screens get the session through their presenter, not a fragment
         * field.
         */
        private SearchFragment injectSearchFragment(SearchFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getSearchPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Uses a home presenter and the same two session injectors as BookMarckFragmentChild, with
         * the AbstractSwipeToroRecycleViewFragment one running first.
         */
        private BookMarkFragment injectBookMarkFragment(BookMarkFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BookMarckFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Uses a comment presenter, then PostFragment's own session field.
         */
        private PostFragment injectPostFragment(PostFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCommentPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            PostFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * User and post repositories after the navigator; six fragment types depend on this
         * presenter.
         */
        private FollowersPresenter injectFollowersPresenter(FollowersPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            FollowersPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            FollowersPresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only.
         */
        private FollowersFragment injectFollowersFragment(FollowersFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getFollowersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe, then the AbstractSwipeToroRecycleViewFragment session field, then
         * FollowersFragmentChild's own.
         */
        private FollowersFragmentChild injectFollowersFragmentChild(FollowersFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getFollowersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            FollowersFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe plus one session field; unlike the followers Child variant there is no
         * AbstractSwipeToroRecycleViewFragment step.
         */
        private FollowingFragmentChild injectFollowingFragmentChild(FollowingFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getFollowersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            FollowingFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only, with a followers presenter.
         */
        private FollowingFragment injectFollowingFragment(FollowingFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getFollowersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Navigator only, like ChatListPresenter.
         */
        private AllPhotosPresenter injectAllPhotosPresenter(AllPhotosPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            return instance;
        }

        /**
         * Base recipe only.
         */
        private AllPhotosFragment injectAllPhotosFragment(AllPhotosFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAllPhotosPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe only; the presenter is a separate instance from the one AllPhotosFragment
         * got.
         */
        private AllPhotosFragmentChild injectAllPhotosFragmentChild(AllPhotosFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAllPhotosPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Post repository, user repository and session: three application services, the same count
         * as AddMoneyPresenter. Any of them being null stops injection of CreatePostFragment and
         * the tag screens.
         */
        private CreatePostPresenter injectCreatePostPresenter(CreatePostPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            CreatePostPresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            CreatePostPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            CreatePostPresenter_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * The only inject method here that reads provideCacheDir(). The cache directory is set
         * before the session, and a null cache directory throws after the base recipe has already
         * run.
         */
        private CreatePostFragment injectCreatePostFragment(CreatePostFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCreatePostPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            CreatePostFragment_MembersInjector.injectCache(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideCacheDir(),
                            "Cannot return null from a non-@Nullable component method"));
            CreatePostFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Create-post presenter, base recipe, then TagFragment's own session field.
         */
        private TagFragment injectTagFragment(TagFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCreatePostPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            TagFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Create-post presenter, base recipe, then TagListFragmentChild's session field.
         */
        private TagListFragmentChild injectTagListFragmentChild(TagListFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCreatePostPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            TagListFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Create-post presenter with the base recipe only.
         */
        private TagListFragment injectTagListFragment(TagListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getCreatePostPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe only, with a search presenter.
         */
        private SearchFragmentChild injectSearchFragmentChild(SearchFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getSearchPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Only the post repository is added to the navigator.
         */
        private LocationPresenter injectLocationPresenter(LocationPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            LocationPresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only.
         */
        private LocationPostListFragment injectLocationPostListFragment(LocationPostListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getLocationPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe, then the AbstractSwipeToroRecycleViewFragment session field, then
         * LocationFragmentChild's own.
         */
        private LocationFragmentChild injectLocationFragmentChild(LocationFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getLocationPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            LocationFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Only the post repository is added to the navigator.
         */
        private HasTagPresenter injectHasTagPresenter(HasTagPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            HasTagPresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Same two-session pattern as injectLocationFragmentChild, with HasTagFragmentChild's
         * injector second.
         */
        private HasTagFragmentChild injectHasTagFragmentChild(HasTagFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHasTagPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            HasTagFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only.
         */
        private HasTagFragment injectHasTagFragment(HasTagFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHasTagPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Besides the base recipe it receives the activity's AppNavigator directly. That is the
         * same memoized object its SettingsPresenter got through BasePresenter injection, so both
         * hold one navigator.
         */
        private ReportSubmitFragment injectReportSubmitFragment(ReportSubmitFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            ReportSubmitFragment_MembersInjector.injectAppNavigator(instance, (AppNavigator) navigatorProvider.get());
            return instance;
        }

        /**
         * Only the user repository is added to the navigator.
         */
        private BlockPresenter injectBlockPresenter(BlockPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            BlockPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe plus BlockFragmentChild's session field.
         */
        private BlockFragmentChild injectBlockFragmentChild(BlockFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getBlockPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            BlockFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only.
         */
        private BlockFragment injectBlockFragment(BlockFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getBlockPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Post repository, then session, after the navigator.
         */
        private RecentActivityPresenter injectRecentActivityPresenter(RecentActivityPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            RecentActivityPresenter_MembersInjector.injectPostRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.providePostRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            RecentActivityPresenter_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe only.
         */
        private RecentActivityFragment injectRecentActivityFragment(RecentActivityFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getRecentActivityPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Base recipe only; its presenter is a separate instance from RecentActivityFragment's.
         */
        private RecentActivityFragmentChild injectRecentActivityFragmentChild(RecentActivityFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getRecentActivityPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Followers presenter with the base recipe only.
         */
        private LikeListFragment injectLikeListFragment(LikeListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getFollowersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Followers presenter, base recipe, then LikeListFragmentChild's session field.
         */
        private LikeListFragmentChild injectLikeListFragmentChild(LikeListFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getFollowersPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            LikeListFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Home presenter, base recipe, then the same two session injections that
         * injectBookMarkFragment runs.
         */
        private BookMarckFragmentChild injectBookMarckFragmentChild(BookMarckFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BookMarckFragmentChild_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Session, user repository and service repository, in that order, after the navigator.
         * Three payment-related fragment types each build one.
         */
        private AddMoneyPresenter injectAddMoneyPresenter(AddMoneyPresenter instance) {
            BasePresenter_MembersInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            AddMoneyPresenter_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            AddMoneyPresenter_MembersInjector.injectUserRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideDemoRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            AddMoneyPresenter_MembersInjector.injectServiceRepository(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.provideServiceRepository(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Base recipe plus AddMoneyFragment's own session field.
         */
        private AddMoneyFragment injectAddMoneyFragment(AddMoneyFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAddMoneyPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            AddMoneyFragment_MembersInjector.injectSession(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Add-money presenter with the base recipe only.
         */
        private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAddMoneyPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }

        /**
         * Add-money presenter with the base recipe only; no session field is set for the Child
         * variant.
         */
        private PaymentHistoryFragmentChild injectPaymentHistoryFragmentChild(PaymentHistoryFragmentChild instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getAddMoneyPresenter());
            BaseFragment_MembersInjector.injectAppPreferences(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.session(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAppExecutors(
                    instance,
                    Preconditions.checkNotNull(
                            applicationComponent.appExecutors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectChildFragmentHandler(instance, getNamedFragmentHandler());
            BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, (FragmentNavigationFactory) fragmentNavigationFactoryProvider.get());
            return instance;
        }
    }
}
