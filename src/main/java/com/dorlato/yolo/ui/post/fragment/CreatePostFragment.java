/*
 * Screen for composing a new post or editing an existing one, chosen by the fragment arguments. A
 * "url" argument means new local media; a "post" argument carries a JSON PostEntity to edit.
 * bindData fills a CreatePost model and the preview image. Location picker results and tag events
 * from the bus are written into the same model. The toolbar item sends the model to the
 * presenter's createPost or updatePost, depending on whether postEntity was set. The Facebook and
 * Twitter switches start a login when no token is stored and turn themselves off again if it
 * fails.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.TagUser;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;
import com.dorlato.yolo.ui.post.view.CreatePostView;
import com.dorlato.yolo.utils.DebugLog;
import com.dorlato.yolo.utils.FaceBookUtils;
import com.dorlato.yolo.utils.FileUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as its own CreatePostView, so presenter callbacks land directly on this fragment.
 */
public class CreatePostFragment extends BaseFragment<CreatePostPresenter, CreatePostView> implements CreatePostView {

    @Inject
    Session session;

    @BindView(R.id.imageViewCreatePost)
    AppCompatImageView imageViewCreatePost;
    @BindView(R.id.textViewTag)
    View textViewTag;
    @BindView(R.id.textViewTagName)
    AppCompatTextView textViewTagName;
    @BindView(R.id.switchFaceBook)
    Switch switchFaceBook;
    @BindView(R.id.switchTwitter)
    Switch switchTwitter;
    @BindView(R.id.textViewLocation)
    AppCompatTextView textViewLocation;
    @BindView(R.id.editTextCaption)
    AppCompatEditText editTextCaption;
    @BindView(R.id.linearTwitter)
    LinearLayout linearTwitter;

    @BindView(R.id.linearTag)
    View linearTag;

    /**
     * A single model built up across bindData, onActivityResult, onTagUser and
     * onOptionsItemSelected, then sent to the presenter in that state.
     */
    CreatePost createPost = new CreatePost();

    @BindView(R.id.viewDividerFaceBook)
    View viewDividerFaceBook;

    @BindView(R.id.viewDividerTag)
    View viewDividerTag;

    /**
     * Stays null for a new post and is set only when the "post" argument is parsed. Its presence
     * chooses update over create and picks the media source for tagging.
     */
    PostEntity postEntity;

    /**
     * Directory where the video thumbnail bitmap is saved through FileUtils.saveImage.
     */
    @Inject
    @Named("cache")
    File cache;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void updateUserList(List<SearchEntity> searchEntities) {

    }

    @Override
    protected CreatePostView createView() {
        try {
            // Bus registration here is what lets onTagUser receive events. If registration throws,
            // the error is only printed, and tag events are not delivered.
            Yolo.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void onDestroy() {
        leaveBus();
        super.onDestroy();
    }

    @OnClick(R.id.textViewLocation)
    public void onClickLocation(View v) {
        try {

            // If Play Services is missing or needs repair, the system error dialog is shown.
            startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).build(requireActivity()),
                    PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException e) {
            // The current availability code is queried again so the dialog reflects the Play
            // Services state at this moment.
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            availability.showErrorDialogFragment(requireActivity(),
                    availability.isGooglePlayServicesAvailable(requireActivity()), PLACE_PICKER_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results leave the location untouched.
        if (requestCode == PLACE_PICKER_REQUEST
                && resultCode == Activity.RESULT_OK) {
            Place place = PlacePicker.getPlace(getActivity(), data);
            // Name and coordinates are stored as strings by concatenation with "". For example, a
            // latitude of 40.5 is stored as "40.5".
            createPost.setLocation("" + place.getName());
            createPost.setLatitude("" + place.getLatLng().latitude);
            createPost.setLongitude("" + place.getLatLng().longitude);
            textViewLocation.setText(place.getName());
        }
    }

    /**
     * Request code shared by the autocomplete launch, the error dialog and the result check.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Taken from the host in bindData. The switch handler and endAuthorizeInProgress use it, so
     * they depend on bindData having run first.
     */
    TwitterAuthClient twitterAuthClient;

    @Override
    protected void bindData() {
        // Casts the host to BaseActivity; any other host activity throws ClassCastException here.
        twitterAuthClient = ((BaseActivity) getActivity()).getTwitterAuthClient();
        // Every branch reads getArguments(), so the fragment must be created with arguments.
        this.toolbar.setToolbarModeBack(
                getString(getArguments().containsKey("post") ? R.string.update_post : R.string.create_post), false);
        setHasOptionsMenu(true);

        // "url" is checked first, so when both keys are present the screen acts as a new post.
        if (getArguments().containsKey("url")) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen._5sdp)));

            // A missing "url" value falls back to "", which ends up as photo type "P".
            createPost.setMedia_name(getArguments().getString("url", ""));
            // The suffix check ignores case. "clip.mp4" and "clip.MP4" become video "V"; other
            // names become photo "P".
            createPost.setMedia_type(createPost.getMedia_name().toLowerCase(Locale.ROOT).endsWith(".mp4") ? "V" : "P");

            if (createPost.getMedia_type().equalsIgnoreCase("V")) {
                // A null bitmap, for example from an unreadable file, leaves media_thumb unset.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(new File(createPost.getMedia_name()).getAbsolutePath(), 1);
                if (bitmap != null)
                    createPost.setMedia_thumb(FileUtils.saveImage(cache, bitmap).getAbsolutePath());
            }

            // The literal value "mainActivity" loads the cropped bitmap held by MainActivity
            // instead of a path, which also requires the host to be a MainActivity. In that case
            // the media name stays "mainActivity" and the type is "P".
            Glide.with(getActivity()).load(getArguments().getString("url", "").equalsIgnoreCase("mainActivity") ? ((MainActivity) getActivity()).getCropImageBitMap() : getArguments().getString("url", "")).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Width and height come from the loaded drawable's intrinsic size. They are
                    // set only once Glide delivers, so a post sent earlier carries no dimensions.
                    createPost.setWidth("" + resource.getIntrinsicWidth());
                    createPost.setHeight("" + resource.getIntrinsicHeight());
                    imageViewCreatePost.setImageDrawable(resource);
                }
            });
            // Videos hide the tag row, its divider, the Facebook divider and the Twitter row;
            // photos show them.
            linearTag.setVisibility(createPost.getMedia_type().equalsIgnoreCase("V") ? View.GONE : View.VISIBLE);
            viewDividerTag.setVisibility(createPost.getMedia_type().equalsIgnoreCase("V") ? View.GONE : View.VISIBLE);
            viewDividerFaceBook.setVisibility(createPost.getMedia_type().equalsIgnoreCase("V") ? View.GONE : View.VISIBLE);

            linearTwitter.setVisibility(!createPost.getMedia_type().equalsIgnoreCase("V") ? View.VISIBLE : View.GONE);
        } else if (getArguments().containsKey("post")) {
            // Parsed only once, so a repeat bindData call keeps the existing postEntity and the
            // current tag_people instead of reading them again from the JSON.
            if (postEntity == null) {
                postEntity = new Gson().fromJson(getArguments().getString("post"), PostEntity.class);
                createPost.setPost_id(postEntity.getPostId());
                createPost.setTag_people(postEntity.getUserTag());
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new RoundedCorners(getResources().getDimensionPixelSize(R.dimen._5sdp)));


            // In edit mode the stored remote media is loaded. media_name and media_type are not
            // set in this branch.
            Glide.with(getActivity()).load(postEntity.getPostMedia()).apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    createPost.setWidth("" + resource.getIntrinsicWidth());
                    createPost.setHeight("" + resource.getIntrinsicHeight());
                    imageViewCreatePost.setImageDrawable(resource);
                }
            });
            // Hides textViewTag for videos, where the url branch hides linearTag.
            textViewTag.setVisibility(postEntity.getMediaType().equalsIgnoreCase("V") ? View.GONE : View.VISIBLE);
            viewDividerTag.setVisibility(postEntity.getMediaType().equalsIgnoreCase("V") ? View.GONE : View.VISIBLE);
            viewDividerFaceBook.setVisibility(postEntity.getMediaType().equalsIgnoreCase("V") ? View.GONE : View.VISIBLE);

            linearTwitter.setVisibility(!postEntity.getMediaType().equalsIgnoreCase("V") ? View.VISIBLE : View.GONE);
            // An empty stored location keeps whatever text the view already shows.
            textViewLocation.setText(postEntity.getLocation().isEmpty() ? textViewLocation.getText().toString() : postEntity.getLocation());
            editTextCaption.setText(postEntity.getCaption());
        }
        // Shows the single tagged user's name, or a count such as "3 People" for more than one. A
        // null or empty list leaves the label as it is.
        if (this.createPost != null && this.createPost.getTag_people() != null && this.createPost.getTag_people().size() > 0) {
            if (this.createPost.getTag_people().size() == 1) {
                textViewTagName.setText(((TagUser) this.createPost.getTag_people().get(0)).getUser_name());
            } else {
                textViewTagName.setText(this.createPost.getTag_people().size() + " People");
            }
        }
    }

    @Subscribe
    public void onTagUser(CreatePost createPost) {
        // Only the tag list is copied from the event; this method does not refresh
        // textViewTagName.
        this.createPost.setTag_people(createPost.getTag_people());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The action is drawn as a bitmap icon from a bold text view: "Save" when editing, "Post"
        // otherwise, at 12sp in the accent colour.
        AppCompatTextView tv = new AppCompatTextView(getActivity());
        tv.setText(Html.fromHtml(getArguments().containsKey("post") ? "<b>Save</b>" : "<b>Post</b>"));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.textAccent));

        tv.setDrawingCacheEnabled(true);
        MenuItem menuItem = menu.add("Post/Update");
        menuItem.setIcon(new BitmapDrawable(getResources(), loadBitmapFromView(tv)));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not inspected, so every call submits.
        hideKeyBoard();
        // The share flags reach the presenter before the create or update call, and the caption is
        // copied into the model just before it is sent.
        presenter.setFaceBook(switchFaceBook.isChecked());
        presenter.setTwitter(switchTwitter.isChecked());
        createPost.setCaption(editTextCaption.getText().toString());
        if (postEntity == null)
            presenter.createPost(createPost);
        else
            presenter.updatePost(createPost);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Measures v with the display width and height as its measure specs, lays it out at its
     * measured size and draws it into a new ARGB_8888 bitmap of that size.
     */
    public Bitmap loadBitmapFromView(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        v.measure(dm.widthPixels, dm.heightPixels);
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas han = new Canvas(b);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(han);
        return b;
    }

    @OnClick(R.id.textViewTag)
    public void onClickTagPeople() {
        hideKeyBoard();
        // The tag screen gets the url argument for a new post or the stored media URL for an edit,
        // plus the current tag list.
        presenter.openTagFragment(postEntity == null ? getArguments().getString("url", "") : postEntity.getPostMedia(), createPost.getTag_people());
    }

    @OnCheckedChanged({R.id.switchTwitter, R.id.switchFaceBook})
    public void onSwitchChnage(final CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.switchFaceBook:
                // Acts only when the switch is turned on with no current Facebook token. Login
                // success keeps it on, and cancel or error turns it off.
                if (AccessToken.getCurrentAccessToken() == null && isChecked) {
                    FaceBookUtils.getFaceBookUtils().doFbLogin(getActivity(), new FaceBookUtils.FbCallback() {
                        @Override
                        public void onSuccess(FaceBookUtils.FBUserData fbUserData) {
                            view.setChecked(true);
                        }

                        @Override
                        public void onCancel() {
                            view.setChecked(false);
                        }

                        @Override
                        public void onError(FacebookException e) {
                            view.setChecked(false);
                        }
                    });
                }
                break;
            case R.id.switchTwitter:
                // getTwitterTocken is dereferenced directly, so Session must return a non-null
                // value. Any pending authorization is ended before a new authorize call starts.
                if (session.getTwitterTocken().isEmpty() && isChecked) {
                    endAuthorizeInProgress();
                    twitterAuthClient.authorize(getActivity(), new Callback<TwitterSession>() {
                        @Override
                        public void success(Result<TwitterSession> result) {
                            final TwitterSession twitterSession = result.data;
                            // Storing the token and secret in Session makes later toggles skip the
                            // login; the switch stays on.
                            session.setTwitterTocken(twitterSession.getAuthToken().token);
                            session.setTwitterSecrate(twitterSession.getAuthToken().secret);
                        }

                        @Override
                        public void failure(TwitterException e) {
                            e.printStackTrace();
                            // A failed login turns the switch back off.
                            view.setChecked(false);
                        }
                    });
                }
                break;
        }
    }

    // Ends any pending Twitter authorization through reflection so a new one can start.
    private void endAuthorizeInProgress() {
        try {
            // Reads the client's private authState field and calls its endAuthorize method by
            // name. If either is missing or not accessible, the error is only logged and authorize
            // still proceeds.
            Field authStateField = twitterAuthClient.getClass().getDeclaredField("authState");
            authStateField.setAccessible(true);
            final Object authState = authStateField.get(twitterAuthClient);
            final Method endAuthorizeMethod = authState.getClass().getDeclaredMethod("endAuthorize");
            endAuthorizeMethod.invoke(authState);
        } catch (NoSuchFieldException | SecurityException |
                InvocationTargetException | NoSuchMethodException |
                IllegalAccessException e) {
            DebugLog.e("Couldn't end authorize in progress." + e);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.create_post_fragment;
    }
}
