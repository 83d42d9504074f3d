/*
 * Declares every navigation action screens can ask of their host: going back or finishing,
 * launching activities through ActivityBuilder, showing error messages, and opening pages. Most
 * page methods return a FragmentActionPerformer typed by the view interface that page works with.
 * openChatListFragment, openHomeFragment and openUserProfileFragment return void because the
 * implementation swaps those fragments itself. The parent must be written with its full name,
 * since the unqualified name in this package resolves to the core AppNavigationProvider class.
 */
package com.dorlato.yolo.ui.navigation.core;

import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.chat.view.ChatView;
import com.dorlato.yolo.ui.home.view.CommentView;
import com.dorlato.yolo.ui.home.view.HomeView;
import com.dorlato.yolo.ui.home.view.PostView;
import com.dorlato.yolo.ui.home.view.SearchView;
import com.dorlato.yolo.ui.manager.ActivityBuilder;
import com.dorlato.yolo.ui.manager.FragmentActionPerformer;
import com.dorlato.yolo.ui.post.view.AllPhotosView;
import com.dorlato.yolo.ui.post.view.CreatePostView;
import com.dorlato.yolo.ui.post.view.HasTagView;
import com.dorlato.yolo.ui.post.view.LocationView;
import com.dorlato.yolo.ui.settings.view.AddMoneyView;
import com.dorlato.yolo.ui.settings.view.BlockView;
import com.dorlato.yolo.ui.settings.view.RecentActivityView;
import com.dorlato.yolo.ui.settings.view.SettingsView;
import com.dorlato.yolo.ui.settings.view.StickersView;
import com.dorlato.yolo.ui.user.view.FollowersView;
import com.dorlato.yolo.ui.user.view.UserProfileView;

/**
 * flexible pages and activities that user can redirect here
 */
public interface AppNavigator extends com.dorlato.yolo.ui.manager.AppNavigationProvider {

    // List all of your Pages here
    enum Pages implements com.dorlato.yolo.ui.manager.AppNavigationProvider.HasPage {

    }

    // List all of your Theme colors here
    enum ThemeColor implements com.dorlato.yolo.ui.manager.AppNavigationProvider.HasThemeColor {
        /**
         * WHITE passes 0 as its theme value, and getTheme returns that value unchanged.
         */
        WHITE(0);

        /**
         * Set once by the constructor and never changed afterwards.
         */
        @StyleRes
        private int theme;

        ThemeColor(@StyleRes int theme) {
            this.theme = theme;
        }

        @StyleRes
        @Override
        public int getTheme() {
            return theme;
        }
    }

    /**
     * initial methods
     */
    void goBack();
    /**
     * The core AppNavigationProvider does not define finish or showErrorMessage. Being abstract,
     * it may leave them to its superclass chain or its subclasses.
     */
    void finish();

    // start activity
    ActivityBuilder startMainActivity();
    ActivityBuilder startPaymentActivity();
    ActivityBuilder startAuthenticationActivity();
    /**
     * Two overloads: one takes a string resource id plus a tag, the other takes the message text
     * directly.
     */
    void showErrorMessage(@StringRes int message, String tag);
    void showErrorMessage(String message);


    // Authentication pages
    FragmentActionPerformer<AuthenticationView> openSignUpFragment();
    /**
     * Sign-up, login, edit-profile and reset-password pages all share AuthenticationView as their
     * performer type.
     */
    FragmentActionPerformer<AuthenticationView> openLogin();
    FragmentActionPerformer<AuthenticationView> openEditProfileFragment();
    FragmentActionPerformer<AuthenticationView> openResetPasswordFragment();


    // postFragments
    FragmentActionPerformer<CreatePostView> openCreatePostFragment();
    FragmentActionPerformer<CreatePostView> openTagFragment();
    FragmentActionPerformer<CreatePostView> openTagListFragment();
    FragmentActionPerformer<LocationView> openLocationPostListFragment();
    FragmentActionPerformer<HasTagView> openHasTagFragment();
    FragmentActionPerformer<AllPhotosView> openAllPhotosFragment();
    /**
     * Typed by StickersView although it is listed with the post pages.
     */
    FragmentActionPerformer<StickersView> openStickersFragment();


    // navigation Fragments
    void openChatListFragment();


    /**
     * Followers, following and, below, the like list all return FollowersView-typed performers.
     */
    FragmentActionPerformer<FollowersView> openFollowersFragment();
    FragmentActionPerformer<FollowersView> openFollowingFragment();
    FragmentActionPerformer<UserProfileView> openProfileFragment();

    FragmentActionPerformer<ChatView> openChatFragment();
    FragmentActionPerformer<AddMoneyView> openAddMoneyFragment();
    /**
     * Shares AddMoneyView with openAddMoneyFragment.
     */
    FragmentActionPerformer<AddMoneyView> openWalletHistory();
    FragmentActionPerformer<CommentView> openCommentFragment();
    FragmentActionPerformer<SettingsView> openSettingsFragment();
    FragmentActionPerformer<SearchView> openSearchFragment();

    /**
     * The only method here typed by RecentActivityView.
     */
    FragmentActionPerformer<RecentActivityView> openRecentActivityFragment();
    FragmentActionPerformer<FollowersView> openLikeList();

    // bookmark features
    FragmentActionPerformer<HomeView> openBookMarkFragmentNew();

    /**
     * Returns a PostView-typed performer; unlike the home tab, opening it goes through the
     * factory.
     */
    FragmentActionPerformer<PostView> openPostFragment();

    // home Page
    void openHomeFragment();
    /**
     * Acts immediately and returns nothing. The implementation swaps the profile tab fragment in
     * place instead of handing back a performer.
     */
    void openUserProfileFragment();

    // Settings
    FragmentActionPerformer<SettingsView> openAboutUsFragment();
    FragmentActionPerformer<SettingsView> openContactUsFragment();
    FragmentActionPerformer<SettingsView> openReportSubmitFragment();
    /**
     * Returns a BlockView performer, while the other settings pages use SettingsView.
     */
    FragmentActionPerformer<BlockView> openBlockFragment();
}
