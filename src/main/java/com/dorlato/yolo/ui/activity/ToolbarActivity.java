/*
 * Abstract base activity that owns one shared toolbar, two collapsing profile headers and a bottom
 * menu, and reshapes them for each screen through the setToolbarMode* methods. onCreate builds the
 * toolbar, then the drawer toggle, then registers on the event bus; onResume opens the first
 * fragment and the drawer content once, guarded by isLoad. Most mode setters run through
 * showHideToolBar, which first hides every header variant and then shows or hides the app bar, so
 * each mode only switches on what it needs afterwards. The profile headers are filled from a
 * UserEntity, with avatar previews drawn by updateuserFolloweList. Follow-button taps go through
 * updateUserStausConfirm and updateUserStatus, which change the button at once and roll it back
 * from previousStatus if the request fails.
 */
package com.dorlato.yolo.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.dorlato.yolo.model.UserStatus;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.ui.chat.fragment.ChatListFragment;
import com.dorlato.yolo.ui.home.fragment.HomeFragment;
import com.dorlato.yolo.ui.navigation.core.AppNavigationProvider;
import com.dorlato.yolo.ui.settings.fragment.RecentActivityFragment;
import com.dorlato.yolo.ui.user.fragment.UserProfileFragment;
import com.dorlato.yolo.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Toolbar activity to handle toolbar UI and navigation.
 * Create dynamic toolbar for every required navigation
 */
public abstract class ToolbarActivity extends AppNavigationProvider {

    /**
     * Current signed-in user source, read by the home and own-profile modes; filled in through
     * inject(ActivityComponent).
     */
    @Inject
    Session session;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Fragment container (also returned by findFragmentPlaceHolder); showHideToolBar swaps its
     * CoordinatorLayout behavior so content sits under the app bar or fills the screen.
     */
    @BindView(R.id.mainContainer)
    FrameLayout topContainer;

    @BindView(R.id.mainLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;

    /**
     * Used only by updateUserStatus to send follow, unfollow and unblock requests.
     */
    @Inject
    UserRepository userRepository;


    //toolbar
    boolean isLoad = false;
    /**
     * Chat partner name saved by setToolbarModeChat so setToolbarModeActiveChat can put the title
     * back; empty means nothing saved.
     */
    public String name = "";
    /**
     * Last chat status text shown, saved for the same restore; empty means no status recorded yet.
     */
    public String stutas = "";

    @BindView(R.id.imageViewRead)
    AppCompatImageView imageViewRead;

    @BindView(R.id.textViewMainTital)
    AppCompatTextView textViewMainTital;

    @BindView(R.id.imageViewLogo)
    AppCompatImageView imageViewLogo;

    @BindView(R.id.textViewStatus)
    AppCompatTextView textViewStatus;


    @BindView(R.id.imageViewHader)
    AppCompatImageView imageViewHader;

    /**
     * Header for the signed-in user's own profile, filled by setToolbarModeUserProfile and
     * refreshed by updateUserdata.
     */
    @BindView(R.id.collapsingProfile)
    RelativeLayout collapsingProfile;

    /**
     * Header for another user's profile; updateUserStatus also reads its follow button when a
     * request fails.
     */
    @BindView(R.id.collapsingOtherProfile)
    RelativeLayout collapsingOtherProfile;

    /**
     * Bottom menu whose visibility is set by the mode setters and by the keyboard listener in
     * setUpKeyBordLisner.
     */
    @BindView(R.id.linearLayoutBottomMenu)
    LinearLayout linearLayoutBottomMenu;

    /**
     * Only ever hidden here, by showHideToolBar at the start of each mode.
     */
    @BindView(R.id.collapsingPhoto)
    RelativeLayout collapsingPhoto;



    /**
     * Set in initToolbar; initInstances dereferences it, so initToolbar has to run first.
     */
    ActionBar actionBar;

    /**
     * Subscription of the most recent follow-status request, disposed when a newer one starts.
     */
    Disposable disposable;

    /**
     * isFollow value the entity had before the latest optimistic change; updateUserStatus copies
     * it so a failed request can restore the button.
     */
    private String previousStatus;
    /**
     * ActionBarDrawerToggle indicates the presence of Navigation Drawer in the action bar
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * Butter Knife routes taps on the five bottom-menu items here, and each id maps to one
     * navigation call inherited from AppNavigationProvider.
     */
    @OnClick({R.id.frameLayoutProfile,R.id.frameLayoutBookMark, R.id.imageViewCreatePost,R.id.frameLayoutChat,R.id.frameLayoutHome})
    public void onClickHomeBottomeSheet(View view){
        switch (view.getId()) {
            case R.id.frameLayoutHome:
                openHomeFragment();
                break;
            case R.id.frameLayoutChat:
                openChatListFragment();
                break;
            case R.id.frameLayoutProfile:
                openUserProfileFragment();
                break;
            case R.id.imageViewCreatePost:
                // Unlike the other items, this call returns a navigation object that is only
                // committed when replace(true) is called on it.
                openAllPhotosFragment().replace(true);
                break;
            case R.id.frameLayoutBookMark:
                openBookMarkFragment();
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbar must come before initInstances, because it sets actionBar, which
        // initInstances uses.
        initToolbar();
        initInstances();
        // Registration lets the @Subscribe method updateUserdata receive UserEntity events; it is
        // undone in onDestroy.
        Yolo.getBus().register(this);


    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching views that are being
        // torn down.
        Yolo.getBus().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // isLoad makes the first fragment and drawer setup happen only on the first resume, not
        // each time the activity comes back to the foreground.
        if(!isLoad) {
            //Open first fragment
            openFirstFragment();
            //add listener to handle navigation container fragment
            setNavDrawerFragment();
            isLoad = true;
        }
    }

    /**
     * Creates the drawer toggle, using app_name for both the open and close accessibility strings,
     * and hooks it to the drawer so it follows drawer slide events.
     */
    private void initInstances() {
        /**
         * Initialize drawerToggle with drawer open and close listener
         */
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.app_name, R.string.app_name);
        //add listener for Navigation Drawer
        drawerLayout.addDrawerListener(drawerToggle);

        // The visible title is the custom textViewMainTital, so the action bar's own title is
        // turned off.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Sets the default toolbar: menu icon that opens the drawer, app bar shown and drawer swipe
     * locked closed. The logo and title visibilities set first are then overridden by
     * showHideToolBar(true), which leaves the logo hidden and the title shown.
     */
    private void initToolbar() {
        Drawable menu = ContextCompat.getDrawable(this, R.drawable.menu);
        imageViewLogo.setVisibility(View.VISIBLE);
        textViewMainTital.setVisibility(View.GONE);
        toolbar.setNavigationIcon(menu);
        // setSupportActionBar has to run before getSupportActionBar, or actionBar would not refer
        // to this toolbar.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // The keyboard is hidden first so it does not stay over the drawer when it slides open
        // from the start edge.
        toolbar.setNavigationOnClickListener(v -> {
            hideKeyboard();
            drawerLayout.openDrawer(Gravity.START);
        });
        showHideToolBar(true);
        appBarLayout.setVisibility(View.VISIBLE);
        // Locked closed means the drawer cannot be swiped open; setToolbarModeTital is the only
        // mode shown that unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Title mode with the menu icon: sets the label, makes the icon open the drawer, resets the
     * header through showHideToolBar and unlocks the drawer. It returns the title view so callers
     * can style it further.
     */
    public AppCompatTextView setToolbarModeTital(String lable) {
        textViewMainTital.setText(lable);
        Drawable menu = ContextCompat.getDrawable(this, R.drawable.menu);
        // Auto-mirroring flips the icon in right-to-left layouts.
        menu.setAutoMirrored(true);
        toolbar.setNavigationIcon(menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        showHideToolBar(true);
       drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        return textViewMainTital;
    }


    /**
     * Bottom-menu visibility is set before delegating; the one-argument version never touches the
     * bottom menu, so the flag stays in effect.
     */
    public AppCompatTextView setToolbarModeTital(String lable,boolean flag) {
        linearLayoutBottomMenu.setVisibility(flag?View.VISIBLE:View.GONE);
         return setToolbarModeTital(lable);
    }

    /**
     * Removes the shadow view and the toolbar's elevation. The next showHideToolBar call makes the
     * shadow view visible again, but the elevation stays at zero.
     */
    public void setHideToolbarShadow(){
        if (toolbarShadow != null) {
            toolbarShadow.setVisibility(View.GONE);
        }

        if (toolbar != null) {
            toolbar.setElevation(0);
            toolbar.setTranslationZ(0);
        }
    }

    /**
     * Back mode: the back arrow calls onBackPressed and the drawer is locked closed. lable must
     * not be null, because isEmpty is called on it.
     */
    public void setToolbarModeBack(String lable) {
        textViewMainTital.setText(lable);
        Drawable menu = ContextCompat.getDrawable(this, R.drawable.back_arrow);
        menu.setAutoMirrored(true);
        toolbar.setNavigationIcon(menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        showHideToolBar(true);
        // An empty label shows the logo instead of a blank title; otherwise the title stays
        // visible from showHideToolBar(true).
        if (lable.isEmpty()) {
            textViewMainTital.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same as setToolbarModeBack, with the bottom menu shown or hidden by flag; the menu is set
     * first because the delegate leaves it alone.
     */
    public void setToolbarModeBack(String lable,boolean flag) {
        linearLayoutBottomMenu.setVisibility(flag?View.VISIBLE:View.GONE);
        setToolbarModeBack(lable);

    }

    /**
     * Hides the whole app bar and locks the drawer; the bottom menu keeps whatever visibility it
     * had.
     */
    public void setToolbarModeFullScreen() {
        showHideToolBar(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Full-screen mode that also sets the bottom menu from flag, because the one-argument version
     * leaves it unchanged.
     */
    public void setToolbarModeFullScreen(boolean flag) {
        showHideToolBar(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        linearLayoutBottomMenu.setVisibility(flag?View.VISIBLE:View.GONE);
    }

    /**
     * Shared reset for the modes: it first hides the status line, both profile headers, the logo
     * and the photo header. With flag true, the fragment container gets ScrollingViewBehavior, so
     * it is laid out below the app bar, and the bar, title, shadow and toolbar are shown. With
     * flag false, the behavior is removed, so the container fills the coordinator, and the bar is
     * gone.
     */
    private void showHideToolBar(boolean flag) {

        textViewStatus.setVisibility(View.GONE);
        collapsingOtherProfile.setVisibility(View.GONE);
        toolbarShadow.setVisibility(View.VISIBLE);
        imageViewLogo.setVisibility(View.GONE);
        collapsingProfile.setVisibility(View.GONE);
        collapsingPhoto.setVisibility(View.GONE);
        if (flag) {
            ((CoordinatorLayout.LayoutParams) topContainer.getLayoutParams()).setBehavior(new AppBarLayout.ScrollingViewBehavior());
            // The layout params are changed in place, so a new layout pass is requested for the
            // new behavior to take effect.
            topContainer.requestLayout();
            appBarLayout.setVisibility(View.VISIBLE);
            textViewMainTital.setVisibility(View.VISIBLE);
            toolbarShadow.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

        } else {
            ((CoordinatorLayout.LayoutParams) topContainer.getLayoutParams()).setBehavior(null);
            topContainer.requestLayout();
            appBarLayout.setVisibility(View.GONE);
            textViewMainTital.setVisibility(View.GONE);
            toolbarShadow.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Home mode with the user's avatar as the navigation icon. The image loads asynchronously,
     * circle-cropped, so the previous icon stays until it arrives; tapping the icon opens the
     * user's own profile.
     */
    public void setToolbarModeHomeProfile() {


        Glide.with(ToolbarActivity.this)
                .load(session.getUser().getProfileImage())
                .apply(new RequestOptions().bitmapTransform(new CircleCrop()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                        int size = 0;
                        TypedValue tv = new TypedValue();
                        // The icon size is 60% of the theme's action bar height. For example, 56dp
                        // at density 3 is 168px, and (int)(168 × 0.60) = 100px.
                        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                            size = (int) (actionBarHeight * 0.60);
                        }
                        // The cast relies on the loaded drawable being a BitmapDrawable; its
                        // bitmap is rescaled to a size × size square with filtering.
                        BitmapDrawable completeShapeDrawable = new BitmapDrawable(ToolbarActivity.this.getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), size, size, true));
                        toolbar.setNavigationIcon(completeShapeDrawable);
                    }
                });
        // This listener is set right away, without waiting for the image load, so the icon is
        // tappable even before the avatar shows.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                openUserProfileFragment();
            }
        });
        showHideToolBar(true);
        // These three come after showHideToolBar, because that call hides the logo and shows the
        // title; reversing the order would undo them.
        linearLayoutBottomMenu.setVisibility(View.VISIBLE);
        imageViewLogo.setVisibility(View.VISIBLE);
        textViewMainTital.setVisibility(View.GONE);
    }

    /**
     * Callbacks for the Photos, Posts and Tagged tabs of both profile headers; each fires after
     * the tapped tab has been marked selected.
     */
    public interface ProfileInterFace {
        void onClickTagged();

        void onClickPhotos();

        void onClickPost();
    }

    /**
     * Fills the own-profile header from the session user: avatar, name with a verify badge when
     * isCelebrity is "1", follower and following counts with up to four avatar previews each, and
     * tab listeners that forward to t. It then switches to back mode and shows the header without
     * a navigation icon.
     */
    public void setToolbarModeUserProfile(ProfileInterFace t) {

        collapsingProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView1).setVisibility(View.GONE);
        collapsingProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView2).setVisibility(View.GONE);
        collapsingProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView3).setVisibility(View.GONE);
        collapsingProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView4).setVisibility(View.GONE);

        collapsingProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView1).setVisibility(View.GONE);
        collapsingProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView2).setVisibility(View.GONE);
        collapsingProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView3).setVisibility(View.GONE);
        collapsingProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView4).setVisibility(View.GONE);

        // The session user must not be null here, since its fields are read directly.
        UserEntity userEntity = session.getUser();

        Glide
                .with(ToolbarActivity.this)
                .load(userEntity.getProfileImage())
                .apply(new RequestOptions().bitmapTransform(new CircleCrop()))
                .into((AppCompatImageView)collapsingProfile.findViewById(R.id.imageViewUser));

        ((AppCompatTextView)collapsingProfile.findViewById(R.id.textViewUserName)).setText(userEntity.getUserName());

        ((AppCompatTextView)collapsingProfile.findViewById(R.id.textViewUserName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (userEntity.getIsCelebrity().equalsIgnoreCase("1") ? R.drawable.verify : 0), 0);

        ((AppCompatTextView)collapsingProfile.findViewById(R.id.textViewFollowerCount)).setText("Followers (" + userEntity.getTotalFollowers() + ")");
        // The remaining-count badge is hidden only when the total is between 1 and 4, because then
        // every user fits in the four previews. For example, 3 followers hides it, while 7 or 0
        // shows it. The visibility is set before updateuserFolloweList, which reads it for the
        // four-avatar margin.
        collapsingProfile.findViewById(R.id.linearFollow).findViewById(R.id.frameLayoutCount).setVisibility((userEntity.getTotalFollowers() != 0 && userEntity.getTotalFollowers() <= 4) ? View.GONE : View.VISIBLE);
        collapsingProfile.findViewById(R.id.linearFollowing).findViewById(R.id.frameLayoutCount).setVisibility((userEntity.getTotalFollowing() != 0 && userEntity.getTotalFollowing() <= 4) ? View.GONE : View.VISIBLE);
        ((AppCompatTextView)collapsingProfile.findViewById(R.id.linearFollow).findViewById(R.id.textViewCount)).setText("" + userEntity.getRemainFollowers());
        updateuserFolloweList(userEntity.getFollowers(), collapsingProfile.findViewById(R.id.linearFollow));

        ((AppCompatTextView)collapsingProfile.findViewById(R.id.textViewFollowingCount)).setText("Following (" + userEntity.getTotalFollowing() + ")");
        ((AppCompatTextView)collapsingProfile.findViewById(R.id.linearFollowing).findViewById(R.id.textViewCount)).setText("" + userEntity.getRemainFollowing());
        updateuserFolloweList(userEntity.getFollowing(), collapsingProfile.findViewById(R.id.linearFollowing));

        // Photos becomes the default only when no tab is selected yet, so a tab chosen earlier
        // survives repeated calls to this method.
        if (!collapsingProfile.findViewById(R.id.relativeLayoutPhotos).isSelected() &&
                !collapsingProfile.findViewById(R.id.relativeLayoutPosts).isSelected() &&
                !collapsingProfile.findViewById(R.id.relativeLayoutTagged).isSelected()) {
            collapsingProfile.findViewById(R.id.relativeLayoutPhotos).setSelected(true);
            collapsingProfile.findViewById(R.id.relativeLayoutPosts).setSelected(false);
            collapsingProfile.findViewById(R.id.relativeLayoutTagged).setSelected(false);

        }

        collapsingProfile.findViewById(R.id.relativeLayoutPhotos).setOnClickListener(v -> {
            onSelectTab(v);
            t.onClickPhotos();
        });

        collapsingProfile.findViewById(R.id.relativeLayoutPosts).setOnClickListener(v -> {
            onSelectTab(v);
            t.onClickPost();
        });

        // The own followers list opens with no bundle, unlike the other-user header, which passes
        // a user_id.
        collapsingProfile.findViewById(R.id.cardViewFollowers).setOnClickListener(v -> {

            openFollowersFragment().replace(true);
        });


        collapsingProfile.findViewById(R.id.relativeLayoutTagged).setOnClickListener(v -> {
            onSelectTab(v);
            t.onClickTagged();
        });

        collapsingProfile.findViewById(R.id.cardViewFollowing).setOnClickListener(v -> {

            openFollowingFragment().replace(true);

        });




        // setToolbarModeBack runs showHideToolBar, which hides collapsingProfile, so the header
        // and bottom menu are turned back on afterwards. The navigation icon and its listener are
        // then cleared, leaving no back arrow.
        setToolbarModeBack(getString(R.string.profile));
        collapsingProfile.setVisibility(View.VISIBLE);
        linearLayoutBottomMenu.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);

    }

    /**
     * Clears all three tabs of the other-user header, then selects the tapped one. A null view
     * selects Photos as the default, and a view with any other id leaves all three cleared.
     */
    public void onSelectOtherTab(View view) {

        collapsingOtherProfile.findViewById(R.id.relativeLayoutPhotos).setSelected(false);
        collapsingOtherProfile.findViewById(R.id.relativeLayoutPosts).setSelected(false);
        collapsingOtherProfile.findViewById(R.id.relativeLayoutTagged).setSelected(false);

        if (view == null) {
            collapsingOtherProfile.findViewById(R.id.relativeLayoutPhotos).setSelected(true);
            return;
        }


        switch (view.getId()) {
            case R.id.relativeLayoutTagged:
                view.setSelected(true);
                break;
            case R.id.relativeLayoutPhotos:
                view.setSelected(true);
                break;
            case R.id.relativeLayoutPosts:
                view.setSelected(true);
                break;
        }
    }

    /**
     * Own-profile counterpart of onSelectOtherTab, without the null default, so view must not be
     * null.
     */
    public void onSelectTab(View view) {
        collapsingProfile.findViewById(R.id.relativeLayoutPhotos).setSelected(false);
        collapsingProfile.findViewById(R.id.relativeLayoutPosts).setSelected(false);
        collapsingProfile.findViewById(R.id.relativeLayoutTagged).setSelected(false);
        switch (view.getId()) {
            case R.id.relativeLayoutTagged:
                view.setSelected(true);
                break;
            case R.id.relativeLayoutPhotos:
                view.setSelected(true);
                break;
            case R.id.relativeLayoutPosts:
                view.setSelected(true);
                break;
        }
    }


    /**
     * Chat mode that shows the partner's name and an active or inactive line. A null user only
     * sets the status text and stutas to inactive and returns, without changing mode or showing
     * the status line.
     */
    public void setToolbarModeChat(FireBaseUser e) {
        if (e == null) {
            textViewStatus.setText(getString(R.string.inactive));
            stutas = getString(R.string.inactive);
            return;
        }

        // Appending "" turns a null name into the text "null" rather than passing null on.
        setToolbarModeBack(e.name + "");
        name = e.name;
        linearLayoutBottomMenu.setVisibility(View.GONE);
        textViewStatus.setVisibility(View.VISIBLE);
        Calendar calendarBefore = Calendar.getInstance(); // creates calendar
        // The cutoff is 60 seconds before now; a lastActive timestamp older than that counts as
        // inactive.
        calendarBefore.add(Calendar.SECOND, -60);// sets calendar time/date

        Calendar calendarCurrent = Calendar.getInstance();

        // If lastActive is null or not a number, parseLong throws, the exception is caught, and
        // calendarCurrent stays at the current time, so the result then depends only on isOnline.
        try {
            calendarCurrent.setTimeInMillis(Long.parseLong(e.lastActive));

        } catch (NumberFormatException eX) {
            eX.printStackTrace();
        }
        // Active needs both isOnline and a lastActive no older than the cutoff. For example, a
        // timestamp 90 seconds old is before calendarBefore, so the status is inactive even while
        // online.
        textViewStatus.setText(e.isOnline && !calendarCurrent.before(calendarBefore) ? getString(R.string.active) : getString(R.string.inactive));
        // Saved so setToolbarModeActiveChat can show the same text again later.
        stutas = textViewStatus.getText().toString() + "";
    }

    /**
     * Swaps the navigation icon for a close icon but keeps the current click listener, then
     * restores the saved status and name, skipping empty ones. It does not call showHideToolBar,
     * so the rest of the header keeps its state.
     */
    public void setToolbarModeActiveChat() {

        toolbar.setNavigationIcon(R.drawable.sticker_close);

        if (textViewStatus != null) {
            textViewStatus.setVisibility(View.VISIBLE);
            if (!stutas.isEmpty())
                textViewStatus.setText(stutas);

            if (!name.isEmpty()) {
                textViewMainTital.setText(name);
            }
        }
    }

    /**
     * Fills the basic other-user header (avatar, name without a badge) and always resets the tabs
     * to Photos. The follow button and preview avatars stay hidden until
     * updateOtherUserProfileDetails fills them in.
     */
    public void setToolbarModeOtherUserProfile(ProfileInterFace t, UserEntity userEntity) {


        collapsingOtherProfile.findViewById(R.id.buttonFollow).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView1).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView2).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView3).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollow).findViewById(R.id.imageView4).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView1).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView2).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView3).setVisibility(View.GONE);
        collapsingOtherProfile.findViewById(R.id.linearFollowing).findViewById(R.id.imageView4).setVisibility(View.GONE);

        Glide.with(ToolbarActivity.this).load(userEntity.getProfileImage()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into((AppCompatImageView)collapsingOtherProfile.findViewById(R.id.imageViewUser));
        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.textViewUserName)).setText(userEntity.getUserName());

        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.textViewUserName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        collapsingOtherProfile.findViewById(R.id.relativeLayoutPhotos).setSelected(true);
        collapsingOtherProfile.findViewById(R.id.relativeLayoutPosts).setSelected(false);
        collapsingOtherProfile.findViewById(R.id.relativeLayoutTagged).setSelected(false);
        collapsingOtherProfile.findViewById(R.id.relativeLayoutPhotos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectOtherTab(v);
                t.onClickPhotos();
            }
        });

        collapsingOtherProfile.findViewById(R.id.relativeLayoutPosts).setOnClickListener(v -> {
            onSelectOtherTab(v);
            t.onClickPost();
        });

        collapsingOtherProfile.findViewById(R.id.relativeLayoutTagged).setOnClickListener(v -> {
            onSelectOtherTab(v);
            t.onClickTagged();
        });
        // As in setToolbarModeUserProfile, the header is re-shown after setToolbarModeBack has
        // hidden it; the back arrow is kept here and the bottom menu is hidden.
        setToolbarModeBack(getString(R.string.profile));
        collapsingOtherProfile.setVisibility(View.VISIBLE);
        linearLayoutBottomMenu.setVisibility(View.GONE);
    }


    /**
     * Update top following followers list
     *
     * @param userEntities users whose profile images are shown
     * @param view         container holding the image views and count
     */
    private void updateuserFolloweList(List<UserEntity> userEntities, View view) {
        // All four previews are hidden and given space as their right margin on every call, so
        // nothing from a previous user is left over.
        int space = getResources().getDimensionPixelSize(R.dimen._minus9sdp);
        view.findViewById(R.id.imageView1).setVisibility(View.GONE);
        view.findViewById(R.id.imageView2).setVisibility(View.GONE);
        view.findViewById(R.id.imageView3).setVisibility(View.GONE);
        view.findViewById(R.id.imageView4).setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView1).getLayoutParams())).setMargins(0, 0, space, 0);
        ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView2).getLayoutParams())).setMargins(0, 0, space, 0);
        ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView3).getLayoutParams())).setMargins(0, 0, space, 0);
        ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView4).getLayoutParams())).setMargins(0, 0, space, 0);



        // A null list leaves all four previews hidden.
        if (userEntities == null)
            return;

        // Each check shows one more preview, in list order, up to four; users past the fourth are
        // not drawn.
        if (userEntities.size() > 0) {
            Glide.with(ToolbarActivity.this).load(userEntities.get(0).getProfileImage()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into((AppCompatImageView)view.findViewById(R.id.imageView1));
            view.findViewById(R.id.imageView1).setVisibility(View.VISIBLE);

        }
        if (userEntities.size() > 1) {
            Glide.with(ToolbarActivity.this).load(userEntities.get(1).getProfileImage()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into((AppCompatImageView)view.findViewById(R.id.imageView2));
            view.findViewById(R.id.imageView2).setVisibility(View.VISIBLE);

        }
        if (userEntities.size() > 2) {
            Glide.with(ToolbarActivity.this).load(userEntities.get(2).getProfileImage()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into((AppCompatImageView)view.findViewById(R.id.imageView3));
            view.findViewById(R.id.imageView3).setVisibility(View.VISIBLE);

        }
        if (userEntities.size() > 3) {
            Glide.with(ToolbarActivity.this).load(userEntities.get(3).getProfileImage()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into((AppCompatImageView)view.findViewById(R.id.imageView4));
            view.findViewById(R.id.imageView4).setVisibility(View.VISIBLE);

        }


        // The last visible avatar's right margin is reset to zero, while earlier ones keep space.
        // For example, with two users imageView1 keeps space and imageView2 gets 0. With four, the
        // reset happens only when the count badge is hidden, so callers must set frameLayoutCount
        // first. Lists longer than four match no case.
        switch (userEntities.size()) {
            case 1:
                ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView1).getLayoutParams())).setMargins(0, 0, 0, 0);
                break;
            case 2:
                ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView2).getLayoutParams())).setMargins(0, 0, 0, 0);
                break;
            case 3:
                ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView3).getLayoutParams())).setMargins(0, 0, 0, 0);
                break;
            case 4:
                if (view.findViewById(R.id.frameLayoutCount).getVisibility() == View.GONE)
                    ((LinearLayout.LayoutParams) (view.findViewById(R.id.imageView4).getLayoutParams())).setMargins(0, 0, 0, 0);
                break;
        }


    }


    /**
     * Otto delivers UserEntity events here; the update is posted to the main looper because the
     * event may arrive on a background thread. Only the own-profile avatar and name are refreshed.
     */
    @Subscribe
    public void updateUserdata(UserEntity userEntity) {
           new Handler(getMainLooper()).post(()-> {
               Glide
                       .with(ToolbarActivity.this)
                       .load(userEntity.getProfileImage())
                       .apply(new RequestOptions().bitmapTransform(new CircleCrop()))
                       .into((AppCompatImageView) collapsingProfile.findViewById(R.id.imageViewUser));

               ((AppCompatTextView) collapsingProfile.findViewById(R.id.textViewUserName)).setText(userEntity.getUserName());
           });

    }


    /**
     * Completes the other-user header. The user entity is stored as the tag of the follow button,
     * the chat button and both list cards, so each listener reads the entity that
     * updateUserStausConfirm later changes.
     */
    public void updateOtherUserProfileDetails(UserEntity userEntity) {

        Glide.with(ToolbarActivity.this).load(userEntity.getProfileImage()).apply(new RequestOptions().bitmapTransform(new CircleCrop())).into((AppCompatImageView)collapsingOtherProfile.findViewById(R.id.imageViewUser));
        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.textViewUserName)).setText(userEntity.getUserName());
        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.textViewUserName)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (userEntity.getIsCelebrity().equalsIgnoreCase("1") ? R.drawable.verify : 0), 0);

        AppCompatButton appCompatButton = (AppCompatButton) collapsingOtherProfile.findViewById(R.id.buttonFollow);
        // The button is selected whenever the status is anything other than follow;
        // updateUserStatus uses the same rule when it rolls back.
        appCompatButton.setSelected(!userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.follow.toString()));
        appCompatButton.setText(StringUtils.capitalize(userEntity.getIsFollow()));
        appCompatButton.setVisibility(View.VISIBLE);
        appCompatButton.setTag(userEntity);
        appCompatButton.setOnClickListener(v -> {
            // follow, unfollow or unblock the user
            UserEntity user = (UserEntity) v.getTag();

            updateUserStausConfirm(user, v);
        });


        AppCompatImageView buttonChat = (AppCompatImageView) collapsingOtherProfile.findViewById(R.id.buttonChat);
        buttonChat.setTag(userEntity);
        buttonChat.setOnClickListener(v -> {
            UserEntity user = (UserEntity) v.getTag();
            // While the status is unblock, chat and both list cards ignore taps.
            if (user.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString()))
                return;
            Bundle bundle = new Bundle();
            // The chat screen gets the whole entity as JSON under "user", while the list cards
            // pass only "user_id".
            bundle.putString("user", new Gson().toJson(user));
            openChatFragment().setBundle(bundle).replace(true);
        });


        // Same 1-to-4 rule for the count badges as the own profile, set before
        // updateuserFolloweList reads it.
        collapsingOtherProfile.findViewById(R.id.linearFollow).findViewById(R.id.frameLayoutCount).setVisibility((userEntity.getTotalFollowers() != 0 && userEntity.getTotalFollowers() <= 4) ? View.GONE : View.VISIBLE);
        collapsingOtherProfile.findViewById(R.id.linearFollowing).findViewById(R.id.frameLayoutCount).setVisibility((userEntity.getTotalFollowing() != 0 && userEntity.getTotalFollowing() <= 4) ? View.GONE : View.VISIBLE);


        collapsingOtherProfile.findViewById(R.id.cardViewFollowers).setTag(userEntity);
        collapsingOtherProfile.findViewById(R.id.cardViewFollowers).setOnClickListener(v -> {

            UserEntity user = (UserEntity) v.getTag();
            if (user.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString()))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("user_id", user.getUserId());
            openFollowersFragment().setBundle(bundle).replace(true);
        });


        collapsingOtherProfile.findViewById(R.id.cardViewFollowing).setTag(userEntity);
        collapsingOtherProfile.findViewById(R.id.cardViewFollowing).setOnClickListener(v -> {

            UserEntity user = (UserEntity) v.getTag();
            if (user.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString()))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("user_id", user.getUserId());
            openFollowingFragment().setBundle(bundle).replace(true);

        });




        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.textViewFollowerCount)).setText("Followers (" + userEntity.getTotalFollowers() + ")");
        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.linearFollow).findViewById(R.id.textViewCount)).setText("" + userEntity.getRemainFollowers());
        updateuserFolloweList(userEntity.getFollowers(), collapsingOtherProfile.findViewById(R.id.linearFollow));
        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.textViewFollowingCount)).setText("Following (" + userEntity.getTotalFollowing() + ")");
        ((AppCompatTextView)collapsingOtherProfile.findViewById(R.id.linearFollowing).findViewById(R.id.textViewCount)).setText("" + userEntity.getRemainFollowing());
        updateuserFolloweList(userEntity.getFollowing(), collapsingOtherProfile.findViewById(R.id.linearFollowing));
    }

    /**
     * Statuses following and unblock ask for confirmation in a dialog that cannot be dismissed by
     * tapping outside; confirming sets the status to follow and sends unfollow or unblock. Any
     * other status is switched to following and sends follow at once. For example, following leads
     * to the dialog, then the button is unselected and shows the capitalized follow status, and
     * unfollow is sent.
     */
    private void updateUserStausConfirm(UserEntity userEntity, View view) {
        if (userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.following.toString()) || userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.unblock.toString())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(ToolbarActivity.this);
            final boolean following = userEntity.getIsFollow().equalsIgnoreCase(UserStatus.Status.following.toString());
            builder.setMessage((getString(following ? R.string.unfollow_alert : R.string.unblock_alert)) + userEntity.getUserName() + " ?")
                    .setTitle(R.string.title_are_you_sure)
                    .setCancelable(false)
                    .setPositiveButton(following ? R.string.unfollow : R.string.unblock,
                            (dialog, id) -> {
                                view.setSelected(false);
                                // previousStatus is captured before the entity changes, so
                                // updateUserStatus can restore it if the request fails.
                                previousStatus = userEntity.getIsFollow();
                                userEntity.setIsFollow(UserStatus.Status.follow.toString());
                                ((AppCompatButton) view).setText(StringUtils.capitalize(userEntity.getIsFollow()));
                                updateUserStatus(userEntity.getUserId(), following ? UserStatus.Status.unfollow : UserStatus.Status.unblock);
                            }
                    )
                    .setNegativeButton(R.string.cancel,
                            (dialog, id) -> dialog.cancel());
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            view.setSelected(true);
            previousStatus = userEntity.getIsFollow();
            userEntity.setIsFollow(UserStatus.Status.following.toString());
            ((AppCompatButton) view).setText(StringUtils.capitalize(userEntity.getIsFollow()));
            updateUserStatus(userEntity.getUserId(), UserStatus.Status.follow);
        }
    }


    /**
     * Disposing the previous subscription means a new tap drops the old request's result, and only
     * the latest one is tracked. The response is ignored; an error restores the previous status
     * on the button and entity.
     */
    private void updateUserStatus(String userId, UserStatus.Status type) {
        // Disposing the older subscription makes only the latest tap's request matter.
        if (disposable != null)
            if (!disposable.isDisposed())
                disposable.dispose();
        // Copied now so a later tap that overwrites previousStatus does not change what this
        // request rolls back to.
        final String revertStatus = previousStatus;

        userRepository.updateUserStatus(new UserStatus(userId, type))
                .subscribe(new SingleObserver<com.dorlato.yolo.data.entity.ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(com.dorlato.yolo.data.entity.ResponseBody responseBody) {
                    }

                    // Rolls back only when the header is bound, a previous status exists, and the
                    // follow button still shows the same user id. The button's selection and text
                    // are then restored from revertStatus.
                    @Override
                    public void onError(Throwable e) {
                        // The header is unbound once the activity is destroyed.
                        if (collapsingOtherProfile == null || revertStatus == null)
                            return;
                        AppCompatButton button = (AppCompatButton) collapsingOtherProfile.findViewById(R.id.buttonFollow);
                        UserEntity user = (UserEntity) button.getTag();
                        if (user == null || !userId.equals(user.getUserId()))
                            return;
                        user.setIsFollow(revertStatus);
                        button.setSelected(!revertStatus.equalsIgnoreCase(UserStatus.Status.follow.toString()));
                        button.setText(StringUtils.capitalize(revertStatus));
                    }
                });

    }


    /**
     * Handle toolbar ui based on soft keybord visibilyty
     */
    public void setUpKeyBordLisner() {
        // Only MainActivity gets the keyboard handling. A global layout listener compares the root
        // view height with the content height; a gap above 200dp is treated as the keyboard and
        // hides the bottom menu. Otherwise the menu is shown only for the four top-level
        // fragments, and any other fragment leaves it as it is.
        if (!(this instanceof MainActivity))
            return;
        final View contentView = findViewById(R.id.mainLayout);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight();
            // For example, at density 2.0 the threshold is 400px, so a root of 1920px and content
            // of 1200px (gap 720) hides the menu.
            if (heightDiff > dpToPx(ToolbarActivity.this, 200)) { // if more than 200 dp, it's probably a keyboard...
                linearLayoutBottomMenu.setVisibility(View.GONE);
            } else {

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
                if (fragment instanceof HomeFragment
                        || fragment instanceof ChatListFragment
                        || fragment instanceof UserProfileFragment
                        || fragment instanceof RecentActivityFragment)
                    linearLayoutBottomMenu.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Converts dp to pixels by the display density; for example, 200dp at density 3 gives 600px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Content layout of the activity
     *
     * @return activity content layout id
     */
    @Override
    public int findContentView() {
        return R.layout.activity_main;
    }

    /**
     * Place holder used to perform fragment transactions
     *
     * @return fragment place holder layout id
     */

    @Override
    public int findFragmentPlaceHolder() {
        // This container is also the one whose behavior showHideToolBar switches and whose current
        // fragment setUpKeyBordLisner inspects.
        return R.id.mainContainer;
    }

    /**
     * The next mode call that runs showHideToolBar resets this bar's visibility, overriding
     * outside changes.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Method to handle open home on launch
     */
    abstract void openFirstFragment();


    /**
     * Sets up the navigation drawer fragment
     */
    abstract void setNavDrawerFragment();


}
