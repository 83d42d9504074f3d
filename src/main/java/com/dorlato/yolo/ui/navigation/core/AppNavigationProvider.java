/*
 * Acts as the activity-level navigator. Each open method either swaps one of four bottom-tab
 * fragments into the placeholder container itself, or passes a fragment class to navigationFactory
 * and returns the FragmentActionPerformer it makes. The start methods return an ActivityBuilder
 * from activityStarter, and both of these inherited fields must be injected before any method here
 * runs. The tab methods share the four fragment fields and replaceFragment, which keys back-stack
 * entries by class simple name, so reopening a tab pops back to its existing entry. The update
 * methods only change which tab icon is selected, and the open methods never call them.
 */
package com.dorlato.yolo.ui.navigation.core;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.activity.AuthenticationActivity;
import com.dorlato.yolo.ui.activity.DragonPayActivity;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.authentication.fragment.EditProfileFragment;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.ResetPasswordFragment;
import com.dorlato.yolo.ui.authentication.fragment.SignUpFragment;
import com.dorlato.yolo.ui.authentication.view.AuthenticationView;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragment;
import com.dorlato.yolo.ui.chat.view.ChatView;
import com.dorlato.yolo.ui.home.fragment.BookMarkFragment;
import com.dorlato.yolo.ui.home.fragment.CommentFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.home.fragment.SearchFragment;
import com.dorlato.yolo.ui.home.view.CommentView;
import com.dorlato.yolo.ui.home.view.HomeView;
import com.dorlato.yolo.ui.home.view.PostView;
import com.dorlato.yolo.ui.home.view.SearchView;
import com.dorlato.yolo.ui.manager.ActivityBuilder;
import com.dorlato.yolo.ui.manager.FragmentActionPerformer;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.fragment.CreatePostFragment;
import com.dorlato.yolo.ui.post.fragment.HasTagFragment;
import com.dorlato.yolo.ui.post.fragment.LikeListFragment;
import com.dorlato.yolo.ui.post.fragment.LocationPostListFragment;
import com.dorlato.yolo.ui.post.fragment.TagFragment;
import com.dorlato.yolo.ui.post.fragment.TagListFragment;
import com.dorlato.yolo.ui.post.view.AllPhotosView;
import com.dorlato.yolo.ui.post.view.CreatePostView;
import com.dorlato.yolo.ui.post.view.HasTagView;
import com.dorlato.yolo.ui.post.view.LocationView;
import com.dorlato.yolo.ui.settings.fragment.AboutUsFragment;
import com.dorlato.yolo.ui.settings.fragment.BlockFragment;
import com.dorlato.yolo.ui.settings.fragment.ContactUsFragment;
import com.dorlato.yolo.ui.settings.fragment.PaymentHistoryFragment;
import com.dorlato.yolo.ui.settings.fragment.RecentActivityFragment;
import com.dorlato.yolo.ui.settings.fragment.ReportSubmitFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.settings.fragment.StickersFragment;
import com.dorlato.yolo.ui.settings.view.AddMoneyView;
import com.dorlato.yolo.ui.settings.view.BlockView;
import com.dorlato.yolo.ui.settings.view.RecentActivityView;
import com.dorlato.yolo.ui.settings.view.SettingsView;
import com.dorlato.yolo.ui.settings.view.StickersView;
import com.dorlato.yolo.ui.user.fragment.AddMoneyFragment;
import com.dorlato.yolo.ui.user.fragment.FollowersFragment;
import com.dorlato.yolo.ui.user.fragment.FollowingFragment;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;
import com.dorlato.yolo.ui.user.view.FollowersView;
import com.dorlato.yolo.ui.user.view.UserProfileView;

/**
 * Default implementation, Handle all its {@link Fragment} classes here
 */

public abstract class AppNavigationProvider extends BaseActivity implements AppNavigator {


    /**
     * Each of these fields is null when the current layout has no view with that id. setSelecatoin
     * reads the four tab icons without a null check, so layouts that use it must provide all four.
     */
    @Nullable
    @BindView(R.id.frameLayoutHome)
    FrameLayout frameLayoutHome;
    @Nullable
    @BindView(R.id.imageViewHome)
    AppCompatImageView imageViewHome;
    @Nullable
    @BindView(R.id.frameLayoutChat)
    FrameLayout frameLayoutChat;
    @Nullable
    @BindView(R.id.imageViewChat)
    AppCompatImageView imageViewChat;
    @Nullable
    @BindView(R.id.imageViewCreatePost)
    AppCompatImageView imageViewCreatePost;
    @Nullable
    @BindView(R.id.frameLayoutBookMark)
    FrameLayout frameLayoutBookMark;
    @Nullable
    @BindView(R.id.imageViewBookMark)
    AppCompatImageView imageViewBookMark;
    @Nullable
    @BindView(R.id.frameLayoutProfile)
    FrameLayout frameLayoutProfile;
    @Nullable
    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;

    /**
     * One instance per tab, created with the activity and reused, so returning to a tab brings
     * back the same fragment object instead of building a new one.
     */
    HomeFragment homeFragment = new HomeFragment();
    UserProfileFragment userProfileFragment = new UserProfileFragment();
    ChatListFragment chatListFragment = new ChatListFragment();
    /**
     * The bookmark tab holds a RecentActivityFragment. So openBookMarkFragment checks for that
     * type, and its back-stack tag is "RecentActivityFragment".
     */
    RecentActivityFragment bookMarkFragment = new RecentActivityFragment();

    @Override
    public void goBack() {
        // Delegates to the activity's back handling, which pops the newest back-stack entry added
        // by replaceFragment when one exists.
        this.onBackPressed();
    }

    @Override
    public ActivityBuilder startMainActivity() {
        // Returns the ActivityBuilder that activityStarter makes for MainActivity; the other two
        // start methods follow the same pattern with their own activity class.
        return activityStarter.make(MainActivity.class);
    }

    @Override
    public ActivityBuilder startPaymentActivity() {
        return activityStarter.make(DragonPayActivity.class);
    }

    @Override
    public ActivityBuilder startAuthenticationActivity() {
        return activityStarter.make(AuthenticationActivity.class);

    }


    // Authentication pages
    @Override
    public FragmentActionPerformer<AuthenticationView> openLogin() {
        // Unlike the tab methods, this does not touch the fragment manager itself. It hands the
        // fragment class to navigationFactory and returns a performer typed by AuthenticationView.
        return navigationFactory.make(LoginFragment.class);
    }

    @Override
    public void openHomeFragment() {
        // An empty placeholder means no fragment has been shown yet, so the home fragment is
        // placed without further checks and the method returns.
        if (getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) == null) {
            replaceFragment(homeFragment);
            return;
        }

        // When home is already on top it is not replaced. Tapping the home tab again calls
        // makeRefreshView on the showing fragment instead of committing a transaction.
        if (getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) instanceof HomeFragment) {
            ((HomeFragment) getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder())).makeRefreshView();
        } else {
            // Any other fragment on top: replaceFragment either pops back to an existing
            // HomeFragment entry or adds a new one.
            replaceFragment(homeFragment);
        }
    }

    public void updateBottomBarHome() {
        // Only the icon state changes here; the fragment is switched separately through
        // openHomeFragment.
        setSelecatoin(imageViewHome);
    }

    /**
     * Clears the selected state on the four tab icons, then selects the given one, so exactly one
     * of them ends up selected. imageViewCreatePost is never touched, and the argument must not be
     * null.
     */
    private void setSelecatoin(AppCompatImageView appCompatImageView) {
        imageViewHome.setSelected(false);
        imageViewProfile.setSelected(false);
        imageViewBookMark.setSelected(false);
        imageViewChat.setSelected(false);
        appCompatImageView.setSelected(true);
    }

    @Override
    public FragmentActionPerformer<AuthenticationView> openSignUpFragment() {
        return navigationFactory.make(SignUpFragment.class);
    }

    @Override
    public void openUserProfileFragment() {
        // Same three-way check as openHomeFragment, except that a UserProfileFragment already on
        // top gets no refresh call.
        if (getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) == null) {
            replaceFragment(userProfileFragment);
            return;
        }

        // Replaces only when the placeholder does not already hold a UserProfileFragment.
        // replaceFragment would add a second entry if its tag were already on top.
        if (!(getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) instanceof UserProfileFragment)) {
            replaceFragment(userProfileFragment);
        }
    }

    public void updateBottomBarModeProfile() {
        // Marks the profile icon selected through the shared helper.
        setSelecatoin(imageViewProfile);
    }

    @Override
    public void openChatListFragment() {
        // Same pattern for the chat tab: it places the fragment when the container is empty and
        // does nothing when a ChatListFragment is already on top.
        if (getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) == null) {
            replaceFragment(chatListFragment);
            return;
        }

        if (!(getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) instanceof ChatListFragment)) {
            replaceFragment(chatListFragment);
        }
    }

    /**
     * Tags each back-stack entry with the fragment's simple class name, for example
     * "ChatListFragment". Two fragments of one class would therefore share a tag, and a pop would
     * go to the newest of them.
     */
    private void replaceFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        // With flag 0, popBackStackImmediate pops every entry above the newest one with this tag
        // and keeps that entry; it returns true only if something was popped. Trace: with stack
        // [HomeFragment, ChatListFragment], opening home pops the ChatListFragment entry and
        // returns true, leaving [HomeFragment] with no new transaction. If the tag is absent, or
        // already on top so nothing pops, it returns false and a replace transaction follows.
        if (!getSupportFragmentManager().popBackStackImmediate(tag, 0)) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(findFragmentPlaceHolder(), fragment);
            // Recording the tag is what lets the pop above find this entry later.
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state. In that case the transaction is not kept if the activity is later
            // restored from that saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    public void updateBottomBarModeChat() {
        // Marks the chat icon selected; openChatListFragment does not do this itself.
        setSelecatoin(imageViewChat);
    }

    @Override
    public FragmentActionPerformer<ChatView> openChatFragment() {
        // Chat screens take a ChatView-typed performer from the factory.
        return navigationFactory.make(ChatFragment.class);
    }

    @Override
    public FragmentActionPerformer<SettingsView> openSettingsFragment() {
        return navigationFactory.make(SettingsFragment.class);
    }

    // add money
    @Override
    public FragmentActionPerformer<AddMoneyView> openAddMoneyFragment() {
        // openAddMoneyFragment and openWalletHistory both return performers typed by AddMoneyView,
        // though they open different fragment classes.
        return navigationFactory.make(AddMoneyFragment.class);
    }

    // put fragment for wallet history
    @Override
    public FragmentActionPerformer<AddMoneyView> openWalletHistory() {
        return navigationFactory.make(PaymentHistoryFragment.class);
    }

    // edit profile
    @Override
    public FragmentActionPerformer<AuthenticationView> openEditProfileFragment() {
        // openEditProfileFragment and openResetPasswordFragment go through the factory with
        // AuthenticationView, like login and sign-up.
        return navigationFactory.make(EditProfileFragment.class);
    }

    // reset password
    @Override
    public FragmentActionPerformer<AuthenticationView> openResetPasswordFragment() {
        return navigationFactory.make(ResetPasswordFragment.class);
    }

    // setting Pages
    @Override
    public FragmentActionPerformer<StickersView> openStickersFragment() {
        // Stickers is the only page here typed by StickersView.
        return navigationFactory.make(StickersFragment.class);
    }

    @Override
    public FragmentActionPerformer<SettingsView> openAboutUsFragment() {
        // About Us, Contact Us and report submission all share SettingsView as their performer
        // type.
        return navigationFactory.make(AboutUsFragment.class);
    }

    @Override
    public FragmentActionPerformer<SettingsView> openContactUsFragment() {
        return navigationFactory.make(ContactUsFragment.class);
    }

    @Override
    public FragmentActionPerformer<CommentView> openCommentFragment() {
        return navigationFactory.make(CommentFragment.class);
    }

    @Override
    public FragmentActionPerformer<UserProfileView> openProfileFragment() {
        return navigationFactory.make(ProfileFragment.class);
    }

    @Override
    public FragmentActionPerformer<SearchView> openSearchFragment() {
        return navigationFactory.make(SearchFragment.class);
    }

    @Override
    public FragmentActionPerformer<HomeView> openBookMarkFragmentNew() {
        // Opens BookMarkFragment through the factory. openBookMarkFragment below instead swaps in
        // the bookMarkFragment field directly.
        return navigationFactory.make(BookMarkFragment.class);
    }

    /**
     * Bookmark-tab counterpart of openChatListFragment, declared only on this class and not on
     * AppNavigator. It checks for RecentActivityFragment because that is the type the field holds.
     */
    public void openBookMarkFragment() {
        if (getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) == null) {
            replaceFragment(bookMarkFragment);
            return;
        }
        if (!(getSupportFragmentManager().findFragmentById(findFragmentPlaceHolder()) instanceof RecentActivityFragment)) {
            replaceFragment(bookMarkFragment);
        }


    }

    public void updatBookMarkmode() {
        // Marks the bookmark icon selected through the shared helper.
        setSelecatoin(imageViewBookMark);
    }

    @Override
    public FragmentActionPerformer<PostView> openPostFragment() {
        return navigationFactory.make(PostFragment.class);
    }

    @Override
    public FragmentActionPerformer<FollowersView> openFollowersFragment() {
        return navigationFactory.make(FollowersFragment.class);
    }

    @Override
    public FragmentActionPerformer<FollowersView> openFollowingFragment() {
        // Followers and following pages both use a FollowersView-typed performer.
        return navigationFactory.make(FollowingFragment.class);

    }

    @Override
    public FragmentActionPerformer<AllPhotosView> openAllPhotosFragment() {
        return navigationFactory.make(AllPhotosFragment.class);
    }

    @Override
    public FragmentActionPerformer<CreatePostView> openCreatePostFragment() {
        return navigationFactory.make(CreatePostFragment.class);
    }

    @Override
    public FragmentActionPerformer<CreatePostView> openTagFragment() {
        // openTagFragment and openTagListFragment share CreatePostView with
        // openCreatePostFragment.
        return navigationFactory.make(TagFragment.class);
    }

    @Override
    public FragmentActionPerformer<CreatePostView> openTagListFragment() {
        return navigationFactory.make(TagListFragment.class);
    }

    @Override
    public FragmentActionPerformer<LocationView> openLocationPostListFragment() {
        // The location list uses LocationView, and the hashtag page below uses HasTagView.
        return navigationFactory.make(LocationPostListFragment.class);
    }

    @Override
    public FragmentActionPerformer<HasTagView> openHasTagFragment() {
        return navigationFactory.make(HasTagFragment.class);
    }

    @Override
    public FragmentActionPerformer<SettingsView> openReportSubmitFragment() {
        return navigationFactory.make(ReportSubmitFragment.class);
    }

    @Override
    public FragmentActionPerformer<BlockView> openBlockFragment() {
        // Block is the only page here typed by BlockView.
        return navigationFactory.make(BlockFragment.class);
    }

    @Override
    public FragmentActionPerformer<RecentActivityView> openRecentActivityFragment() {
        // Builds its RecentActivityFragment through navigationFactory. That instance is separate
        // from the bookMarkFragment field the bookmark tab reuses.
        return navigationFactory.make(RecentActivityFragment.class);
    }

    @Override
    public FragmentActionPerformer<FollowersView> openLikeList() {
        // Opens LikeListFragment with a FollowersView-typed performer.
        return navigationFactory.make(LikeListFragment.class);
    }

}
