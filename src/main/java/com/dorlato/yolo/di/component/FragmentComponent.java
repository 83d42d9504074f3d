/*
 * Fragment-level graph created through ActivityComponent.plus, so it sees every activity and
 * application binding plus FragmentModule's, with @PerFragment objects cached per instance. Each
 * fragment class calls the inject overload matching its own type, which fills that class's @Inject
 * members from the shared graph. baseFragment exposes the BaseFragment binding to holders of this
 * component.
 */
package com.dorlato.yolo.di.component;

import com.dorlato.yolo.di.PerFragment;
import com.dorlato.yolo.di.module.FragmentModule;
import com.dorlato.yolo.ui.authentication.fragment.EditProfileFragment;
import com.dorlato.yolo.ui.authentication.fragment.LoginFragment;
import com.dorlato.yolo.ui.authentication.fragment.ResetPasswordFragment;
import com.dorlato.yolo.ui.authentication.fragment.SignUpFragment;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatFragmentChild;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragment;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragmentChild;
import com.dorlato.yolo.ui.home.fragment.BookMarckFragmentChild;
import com.dorlato.yolo.ui.home.fragment.BookMarkFragment;
import com.dorlato.yolo.ui.home.fragment.CommentFragment;
import com.dorlato.yolo.ui.home.fragment.CommentFragmentChild;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragmentChild;
import com.dorlato.yolo.ui.home.fragment.PostFragment;
import com.dorlato.yolo.ui.home.fragment.SearchFragment;
import com.dorlato.yolo.ui.home.fragment.SearchFragmentChild;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragmentChild;
import com.dorlato.yolo.ui.post.fragment.CreatePostFragment;
import com.dorlato.yolo.ui.post.fragment.HasTagFragment;
import com.dorlato.yolo.ui.post.fragment.HasTagFragmentChild;
import com.dorlato.yolo.ui.post.fragment.LikeListFragment;
import com.dorlato.yolo.ui.post.fragment.LikeListFragmentChild;
import com.dorlato.yolo.ui.post.fragment.LocationFragmentChild;
import com.dorlato.yolo.ui.post.fragment.LocationPostListFragment;
import com.dorlato.yolo.ui.post.fragment.TagFragment;
import com.dorlato.yolo.ui.post.fragment.TagListFragment;
import com.dorlato.yolo.ui.post.fragment.TagListFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.AboutUsFragment;
import com.dorlato.yolo.ui.settings.fragment.BlockFragment;
import com.dorlato.yolo.ui.settings.fragment.BlockFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.ContactUsFragment;
import com.dorlato.yolo.ui.settings.fragment.PaymentHistoryFragment;
import com.dorlato.yolo.ui.settings.fragment.PaymentHistoryFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.RecentActivityFragment;
import com.dorlato.yolo.ui.settings.fragment.RecentActivityFragmentChild;
import com.dorlato.yolo.ui.settings.fragment.ReportSubmitFragment;
import com.dorlato.yolo.ui.settings.fragment.SettingsFragment;
import com.dorlato.yolo.ui.settings.fragment.StickersFragment;
import com.dorlato.yolo.ui.settings.fragment.StickersFragmentChild;
import com.dorlato.yolo.ui.user.fragment.AddMoneyFragment;
import com.dorlato.yolo.ui.user.fragment.FollowersFragment;
import com.dorlato.yolo.ui.user.fragment.FollowersFragmentChild;
import com.dorlato.yolo.ui.user.fragment.FollowingFragment;
import com.dorlato.yolo.ui.user.fragment.FollowingFragmentChild;
import com.dorlato.yolo.ui.user.fragment.PostListFragmentChild;
import com.dorlato.yolo.ui.user.fragment.ProfileFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;

import dagger.Subcomponent;

/**
 * Subcomponent of the {@link ActivityComponent} that allows injection into the fragments.
 */
@PerFragment
@Subcomponent(modules = FragmentModule.class) public interface FragmentComponent {

  void inject(EditProfileFragment editProfileFragment);

  void inject(LoginFragment loginFragment);

  void inject(SignUpFragment signUpFragment);

  void inject(ResetPasswordFragment resetPasswordFragment);

  /**
   * Java chooses the overload by the argument's static type, so a fragment held as a BaseFragment
   * reference matches none of these methods and the call does not compile.
   */
  void inject(ChatFragment chatFragment);

  void inject(ChatFragmentChild chatFragmentChild);

  void inject(ChatListFragmentChild chatListFragmentChild);

  void inject(ChatListFragment chatListFragment);

  void inject(BookMarckFragmentChild bookMarckFragmentChild);

  void inject(BookMarkFragment bookMarkFragment);

  void inject(CommentFragment commentFragment);

  void inject(CommentFragmentChild commentFragmentChild);

  /**
   * The Child types are classes distinct from their parents, hence separate overloads; e.g. a new
   * class extending HomeFragment without its own method would compile against inject(HomeFragment)
   * and miss its own fields.
   */
  void inject(HomeFragmentChild homeFragmentChild);

  void inject(HomeFragment homeFragment);

  void inject(SearchFragment searchFragment);

  void inject(SearchFragmentChild searchFragmentChild);

  void inject(AllPhotosFragment allPhotosFragment);

  void inject(CreatePostFragment createPostFragment);

  void inject(LocationPostListFragment locationPostListFragment);

  void inject(TagListFragment tagListFragment);

  void inject(HasTagFragment hasTagFragment);

  void inject(LocationFragmentChild locationFragmentChild);

  void inject(TagFragment tagFragment);

  void inject(TagListFragmentChild tagListFragmentChild);

  void inject(LikeListFragment likeListFragment);

  void inject(AllPhotosFragmentChild allPhotosFragmentChild);

  void inject(HasTagFragmentChild hasTagFragmentChild);

  void inject(LikeListFragmentChild likeListFragmentChild);

  /**
   * Two overloads with the same parameter type would be a duplicate method signature, so each
   * fragment class may appear here once.
   */
  void inject(BlockFragment blockFragment);

  void inject(BlockFragmentChild blockFragmentChild);

  void inject(ReportSubmitFragment reportSubmitFragment);

  void inject(ContactUsFragment contactUsFragment);

  void inject(PaymentHistoryFragment paymentHistoryFragment);

  void inject(PaymentHistoryFragmentChild paymentHistoryFragmentChild);

  void inject(SettingsFragment settingsFragment);

  void inject(StickersFragment stickersFragment);

  void inject(AboutUsFragment aboutUsFragment);

  void inject(RecentActivityFragment recentActivityFragment);

  void inject(RecentActivityFragmentChild recentActivityFragmentChild);

  void inject(AddMoneyFragment addMoneyFragment);

  void inject(UserProfileFragment userProfileFragment);

  void inject(PostListFragmentChild postListFragmentChild);

  void inject(ProfileFragment profileFragment);

  void inject(FollowingFragmentChild fragmentChild);

  void inject(FollowingFragment followingFragment);

  void inject(FollowersFragment followersFragment);

  void inject(FollowersFragmentChild followersFragmentChild);

  void inject(StickersFragmentChild stickersFragmentChild);

  /**
   * Dagger checks every overload at build time, so a fragment here that requests a binding missing
   * from all three graphs stops the build.
   */
  void inject(PostFragment postFragment);

  /**
   * Dagger fails the build unless some module in this graph or its parents binds BaseFragment.
   */
  BaseFragment baseFragment();
}
