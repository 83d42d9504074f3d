/*
 * Lets the user tag people on a photo by tapping it. Each accepted tap opens a user search screen,
 * and the chosen user returns as a label view placed at the tapped point. The image comes from the
 * "url" argument, or from MainActivity's cropped bitmap when that argument is "mainActivity".
 * Labels passed in the "tag" argument are restored once the image has loaded. Choosing the menu
 * action converts the labels back to image-pixel coordinates and posts them as a CreatePost on the
 * app bus before going back.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.CreatePost;
import com.dorlato.yolo.model.TagUser;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.activity.SearchUserActivity;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;
import com.dorlato.yolo.ui.post.view.CreatePostView;
import com.dorlato.yolo.utils.MyDragView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TagFragment extends BaseFragment<CreatePostPresenter, CreatePostView> implements CreatePostView {

    @BindView(R.id.imageViewCreatePost)
    AppCompatImageView imageViewCreatePost;

    @BindView(R.id.frameCreatePost)
    FrameLayout frameCreatePost;

    /**
     * Label views currently on the photo, in the order they were added. Each one is also a child
     * of frameCreatePost and carries its UserEntity as its view tag, so the list and the frame
     * must always be changed together.
     */
    List<View> mViewList = new ArrayList<>();

    int REQUEST_TAG_USER = 60;
    /**
     * Intrinsic height and width of the loaded drawable in image pixels. Both stay 0 until Glide
     * delivers the image, and both are used as scale factors when converting between image and
     * view coordinates.
     */
    int hight = 0;
    int width = 0;

    @Inject
    Session session;



    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the session's tagged-people list to null when the fragment is created, before any
        // label exists.
        session.storeTaggedPeoples(null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.tag_people));
        setHasOptionsMenu(true);

        // The "url" argument doubles as a selector. The literal "mainActivity", in any case, loads
        // MainActivity's cropped bitmap; any other value is loaded as given, and a missing
        // argument gives an empty string.
        Glide.with(getActivity())
                .load(getArguments().getString("url", "").equalsIgnoreCase("mainActivity") ? ((MainActivity) getActivity()).getCropImageBitMap() : getArguments().getString("url", ""))

                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        width = resource.getIntrinsicWidth();
                        hight = resource.getIntrinsicHeight();
                        imageViewCreatePost.setImageDrawable(resource);
                        if (getArguments().containsKey("tag")) {
                            updateTagList();
                        }
                    }
                });
        // Only the lift of a touch counts. A tap less than 2000 ms after the last accepted one is
        // dropped, so a quick double tap opens the search screen once. The listener returns true,
        // which consumes every event.
        imageViewCreatePost.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (SystemClock.elapsedRealtime() - mLastClickTime >= 2000) {
                    mLastClickTime = SystemClock.elapsedRealtime();

                    Intent i = new Intent(getActivity(), SearchUserActivity.class);
                    // The current labels are written to the session before the search screen
                    // starts. The tap position is sent as the "x" and "y" extras, in view pixels.
                    session.storeTaggedPeoples(getTaggedUserEntities());
                    i.putExtra("x", event.getX());
                    i.putExtra("y", event.getY());
                    startActivityForResult(i, REQUEST_TAG_USER);
                }

            }
            return true;
        });
    }

    /**
     * Returns an empty list when there are no labels, and skips any view whose tag is null or not
     * a UserEntity.
     */
    private List<UserEntity> getTaggedUserEntities() {
        List<UserEntity> list = new ArrayList<>();
        for (View view1 : mViewList) {
            if (view1.getTag() != null && view1.getTag() instanceof UserEntity) {
                list.add((UserEntity) view1.getTag());
            }
        }
        return list;
    }

    private void updateTagList() {

        // getWidth and getHeight used below are 0 until layout, hence the 500 ms delay. The
        // isAdded check stops the work if the fragment was detached meanwhile, since getArguments
        // and the views are needed.
        new Handler().postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            Gson gson = new Gson();
            Type listType = new TypeToken<List<TagUser>>() {
            }.getType();
            List<TagUser> tagUsers = gson.fromJson(getArguments().getString("tag"), listType);
            for (TagUser tagUser : tagUsers) {
                // Stored positions are in image pixels; scale them to the view size.
                float x = (Float.parseFloat(tagUser.getX_axis()) * imageViewCreatePost.getWidth()) / Float.parseFloat("" + width);
                // Example: a stored y of 540 on an image 1080 pixels high, shown in a view 720
                // pixels high, gives 540 * 720 / 1080 = 360.
                float y = (Float.parseFloat(tagUser.getY_axis()) * imageViewCreatePost.getHeight()) / Float.parseFloat("" + hight);
                UserEntity userEntity = new UserEntity();
                userEntity.setUserId(tagUser.getUser_id());
                userEntity.setUserName(tagUser.getUser_name());
                updateTagResulte(x, y, userEntity);
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAG_USER) {
            // Posting to frameCreatePost runs the update on the UI thread after the current
            // message. Missing coordinates default to 0, and the user arrives as JSON.
            frameCreatePost.post(() -> updateTagResulte(data.getFloatExtra("x", 0), data.getFloatExtra("y", 0), new Gson().fromJson(data.getStringExtra("user"), UserEntity.class)));
        }
    }

    /**
     * Places one label for userEntity at view coordinates x, y. A label for an equal user is
     * removed first, so tagging the same person again moves the label instead of duplicating it.
     */
    public void updateTagResulte(float x, float y, UserEntity userEntity) {
        for (View view : mViewList) {
            if (view.getTag().equals(userEntity)) {
                mViewList.remove(view);
                frameCreatePost.removeView(view);
                break;
            }
        }
        MyDragView view = (MyDragView) getLayoutInflater().inflate(R.layout.tag_view, null);
        view.setTag(userEntity);
        AppCompatTextView appCompatTextView = view.findViewById(R.id.textViewName);

        appCompatTextView.setText(userEntity.getUserName());

        AppCompatImageView imageViewDelete = view.findViewById(R.id.imageViewDelete);
        imageViewDelete.setVisibility(View.VISIBLE);
        // The delete icon carries the same UserEntity, which lets its handler find the matching
        // label and remove it from both the list and the frame.
        imageViewDelete.setTag(userEntity);

        imageViewDelete.setOnClickListener(v -> {
            for (View view1 : mViewList) {
                if (view1.getTag().equals(v.getTag())) {
                    mViewList.remove(view1);
                    frameCreatePost.removeView(view1);
                    break;
                }
            }
        });

        View viewArrow = view.findViewById(R.id.imageViewArrow);
        View viewArrowDown = view.findViewById(R.id.imageViewArrowDown);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        // Measuring before the view is attached gives the label and arrow the sizes that the
        // placement below depends on.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);

        viewArrow.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // Keep the tag inside the image horizontally and point the arrow at the touch position.
        if (x < view.getMeasuredWidth() / 2) {

            // Left-edge case: the label keeps its default x of 0 and only the arrows move. With a
            // 200-pixel label, a 20-pixel arrow and x = 60, both arrows start at 50, so they are
            // centred on 60.
            viewArrow.setX(x - viewArrow.getMeasuredWidth() / 2);

            viewArrowDown.setX(x - viewArrow.getMeasuredWidth() / 2);

        } else if (x > imageViewCreatePost.getWidth() - view.getMeasuredWidth() / 2) {

            // Right-edge case: the label is pinned to the image's right side. With an image width
            // of 720, a 200-pixel label, a 20-pixel arrow and x = 680, the label starts at 520 and
            // the arrow at 200 - 40 - 10 = 150, so the arrow is centred on 680.
            viewArrow.setX(view.getMeasuredWidth() - (imageViewCreatePost.getWidth() - x) - viewArrow.getMeasuredWidth() / 2);

            viewArrowDown.setX(view.getMeasuredWidth() - (imageViewCreatePost.getWidth() - x) - viewArrow.getMeasuredWidth() / 2);

            view.setX(imageViewCreatePost.getWidth() - view.getMeasuredWidth());
        } else {

            // Both branches centre the label on x and the arrows on the label. For example, x =
            // 360 with a 200-pixel label puts the label's left edge at 260.
            if (x > imageViewCreatePost.getWidth() - view.getMeasuredWidth()) {
                viewArrow.setX(view.getMeasuredWidth() / 2 - viewArrow.getMeasuredWidth() / 2);
                viewArrowDown.setX(view.getMeasuredWidth() / 2 - viewArrow.getMeasuredWidth() / 2);
                view.setX(x - view.getMeasuredWidth() / 2);
            } else {
                viewArrow.setX(view.getMeasuredWidth() / 2 - viewArrow.getMeasuredWidth() / 2);
                viewArrowDown.setX(view.getMeasuredWidth() / 2 - viewArrow.getMeasuredWidth() / 2);
                view.setX(x - view.getMeasuredWidth() / 2);
            }
        }

        // Near the bottom the tag is placed above the touch point with the arrow pointing down.
        if (y > imageViewCreatePost.getHeight() - (view.getMeasuredHeight() * 4)) {
            viewArrow.setVisibility(View.GONE);
            viewArrowDown.setVisibility(View.VISIBLE);
            // Example: with a 720-pixel image and a 50-pixel label, the switch applies for y above
            // 520. A tap at y = 600 puts the label's top at 550, so its bottom edge meets the tap.
            view.setY(y - view.getMeasuredHeight());
        } else {
            view.setY(y);
        }

        view.setCustOnClickListener(v -> {

        });

        frameCreatePost.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewList.add(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Renders a bold "Done" text view into a bitmap and uses it as the icon of an always-shown
        // action, so the action appears as styled text.
        AppCompatTextView view = new AppCompatTextView(getActivity());
        view.setText(Html.fromHtml("<b>Done</b>"));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.textAccent));
        menu.add("Done").setIcon(new BitmapDrawable(getResources(), loadBitmapFromView(view))).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Collects the labels into a CreatePost, posts it on the app bus, then leaves the screen
        // through back navigation.
        CreatePost createPost = new CreatePost();
        createPost.setTag_people(createTagUserList());
        Yolo.getBus().post(createPost);
        getActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private long mLastClickTime = 0;

    @Override
    protected CreatePostView createView() {
        return this;
    }

    @Override
    public void updateUserList(List<SearchEntity> searchEntities) {

    }

    @Override
    protected int createLayout() {
        return R.layout.tag_fragment;
    }

    /**
     * Measures v against the screen size, lays it out at that size and draws it onto a new
     * ARGB_8888 bitmap. v must measure non-zero in both directions, because Bitmap.createBitmap
     * rejects zero dimensions.
     */
    public Bitmap loadBitmapFromView(View v) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        v.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);

        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(c);
        return b;
    }

    /**
     * Inverts the scaling done in updateTagList, using the centre of whichever arrow is visible as
     * the horizontal point.
     */
    private List<TagUser> createTagUserList() {
        List<TagUser> list = new ArrayList<>();
        for (View view1 : mViewList) {
            if (view1.getTag() != null) {
                UserEntity userEntity = (UserEntity) view1.getTag();
                View viewArrow = view1.findViewById(R.id.imageViewArrow);
                View viewArrowDown = view1.findViewById(R.id.imageViewArrowDown);
                float x = 0;
                if (viewArrow.getVisibility() == View.VISIBLE) {
                    x = view1.getX() + viewArrow.getX() + (viewArrow.getWidth() / 2);
                } else {
                    x = view1.getX() + viewArrowDown.getX() + (viewArrowDown.getWidth() / 2);
                }
                float x_centre = ((x * width) / imageViewCreatePost.getWidth());
                float y = 0;
                if (viewArrow.getVisibility() == View.VISIBLE) {
                    // With the up arrow visible, the tap was at the label's top edge; with the
                    // down arrow, it was at the bottom edge. This mirrors updateTagResulte.
                    y = view1.getY();
                } else {
                    y = view1.getY() + view1.getHeight();
                }
                // Example: a view x of 360 in a 720-pixel-wide view of a 1080-pixel image gives
                // 360 * 1080 / 720 = 540, which is the value updateTagList would read back.
                float y_centre = ((y * hight) / imageViewCreatePost.getHeight());
                TagUser tagUser = new TagUser(userEntity.getUserId(), "" + x_centre, "" + y_centre, userEntity.getUserName());
                list.add(tagUser);
            }
        }
        return list;
    }

}
