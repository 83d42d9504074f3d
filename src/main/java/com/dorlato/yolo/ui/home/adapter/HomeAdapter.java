/*
 * Binds PostEntity feed rows. Each post's media type chooses an image or a video holder, and the
 * adapter fills avatars, a caption with tappable hashtag links, counters, like and bookmark state,
 * time, location and user-tag markers. Holder fields userEntity, postEntity and
 * homeAdapterInterface are refreshed on every bind because holders are recycled, and the deferred
 * tag layout reads them later. Both factories register the adapter on the Otto bus, so updatePost
 * can remove or replace posts when UpdatePostBusModel events arrive. Type decides whether unsaving
 * a post removes it from this list.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.busmodel.UpdatePostBusModel;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.model.TagUser;
import com.dorlato.yolo.ui.activity.MainActivity;
import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.user.adapter.UserProfileHolder;
import com.dorlato.yolo.utils.Formatter;
import com.dorlato.yolo.utils.MyDragView;
import com.dorlato.yolo.utils.URLSpanNoUnderline;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeAdapter extends AbstractRecycleViewAdapter<PostEntity,HomeBaseHolder>{

    /**
     * This user drives the avatar choice and is passed to every holder. setUserEntity rebinds all
     * rows when it changes.
     */
    UserEntity userEntity;
    HomeAdapterInterface homeAdapterInterface;
    /**
     * Stays FEED unless the four-argument factory sets it; only SAVE_FEED drops rows on
     * REMOVE_SAVE events.
     */
    Type type = Type.FEED;

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
        notifyDataSetChanged();
    }

    public static HomeAdapter newInstance(List<PostEntity> list, HomeAdapterInterface homeAdapterInterface,UserEntity userEntity){
        HomeAdapter homeAdapter = new HomeAdapter(list);
        homeAdapter.homeAdapterInterface = homeAdapterInterface;
        homeAdapter.userEntity = userEntity;
        // Registration lets updatePost receive bus events. An adapter built directly with the
        // constructor is never registered.
        Yolo.getBus().register(homeAdapter);
        return  homeAdapter;
    }

    public static HomeAdapter newInstance(List<PostEntity> list, HomeAdapterInterface homeAdapterInterface,UserEntity userEntity,Type type){
        HomeAdapter homeAdapter = new HomeAdapter(list);
        homeAdapter.homeAdapterInterface = homeAdapterInterface;
        homeAdapter.userEntity = userEntity;
        homeAdapter.type = type;
        Yolo.getBus().register(homeAdapter);
        return  homeAdapter;
    }

    public HomeAdapter(List<PostEntity> list) {
        super(list);
    }

    @Override
    public HomeBaseHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // The view type comes from getItemViewType: 1, for media type "v", builds a
        // HomeVideoHolder, and anything else builds a HomeImageHolder. Both inflate home_row.
        if(i == 0) {
            return new HomeImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_row, viewGroup, false));
        }
        else {
            return new HomeVideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_row, viewGroup, false));
        }
    }



    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    @Override @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final HomeBaseHolder homeBaseHolder, int i) {

        homeBaseHolder.homeAdapterInterface = homeAdapterInterface;
        homeBaseHolder.userEntity = userEntity;
        PostEntity postEntity = getList().get(i);
        homeBaseHolder.bind(postEntity);
        // updateViewSize and the posted tag runnable both read holder.postEntity, so this
        // assignment must come before them.
        homeBaseHolder.postEntity = postEntity;

        updateViewSize(homeBaseHolder);

        // Rows held by a UserProfileHolder stop after sizing and skip the avatar, text and tag
        // setup below.
        if(homeBaseHolder instanceof UserProfileHolder)
        {
            return;
        }
        // With a known user, the icon shows that user's picture, and the post avatar reuses it
        // when the post is theirs. Otherwise, or with no user, the post's thumbnail is shown, and
        // with no user imageViewUserIcon is left untouched.
        if(userEntity != null)
        {
            Glide.with(homeBaseHolder.itemView.getContext())
                    .load(userEntity.getProfileImage())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(homeBaseHolder.imageViewUserIcon);

            if (Objects.equals(userEntity.getUserId(), postEntity.getUserId())) {
                Glide.with(homeBaseHolder.itemView.getContext())
                        .load(userEntity.getProfileImage())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(homeBaseHolder.imageViewUser);
            }
            else {
                Glide.with(homeBaseHolder.itemView.getContext())
                        .load(postEntity.getUserProfileThumb())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(homeBaseHolder.imageViewUser);
            }
        }
        else {
            Glide.with(homeBaseHolder.itemView.getContext())
                    .load(postEntity.getUserProfileThumb())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(homeBaseHolder.imageViewUser);
        }
        homeBaseHolder.textViewUserName.setText(postEntity.getUserName());
        homeBaseHolder.textViewCaption.setText(postEntity.getCaption());
        // The caption must be non-null. An empty caption hides the view, but the HTML step below
        // still runs.
        homeBaseHolder.textViewCaption.setVisibility((postEntity.getCaption().isEmpty())? View.GONE : View.VISIBLE);
        String s1 = ""+postEntity.getCaption();
        // A tag is '#' followed by word characters containing at least one letter or digit. "#"
        // alone and "#__" don't match. A '#' glued to a word also starts a tag, so "fun#yolo"
        // yields "#yolo".
        String regex = "#\\w*[a-zA-Z0-9]+\\w*";
        Matcher m = Pattern.compile(regex, Pattern.MULTILINE)
                .matcher(s1);
        // Tags are linked in one pass over the caption. "#yolo" becomes <a href=#yolo>#yolo</a>,
        // and text already linked is never matched again.
        String s = m.replaceAll("<a href=$0>$0</a>");
        setTextViewHTML(homeBaseHolder.textViewCaption, s);
        //Caption Tag setup complete.

        homeBaseHolder.textViewLikeCounter.setText(postEntity.getLikeCount()
                + " "+Yolo.getContext().getString((Double.parseDouble(postEntity.getLikeCount()) > 1.0d)? R.string.likes :R.string.like));
        // As with likes, a count above 1.0 picks the plural string: "2" gives R.string.comment,
        // while "0" or "1" gives comment_. A non-numeric count throws NumberFormatException, which
        // is not caught here.
        homeBaseHolder.textViewCommentCounter.setText(postEntity.getCommentCount()
                + " "+Yolo.getContext().getString((Double.parseDouble(postEntity.getCommentCount()) > 1.0d)? R.string.comment:R.string.comment_));
        homeBaseHolder.textViewViewComments.setText(R.string.view_all_comments);

        // Only "1", in any case, shows the selected like or bookmark icon. Every other value shows
        // the plain one, which also resets recycled rows.
        homeBaseHolder.imageViewLike.setImageResource((postEntity.getIsLiked().equalsIgnoreCase("1"))?
                R.drawable.home_sel_like:R.drawable.home_like);
        homeBaseHolder.imageViewBookmark.setImageResource((postEntity.getIsSaved().equalsIgnoreCase("1"))?
                R.drawable.home_sel_bookmark:R.drawable.home_bookmark);

        // Only NumberFormatException is caught, and the text is then cleared so a recycled row
        // shows no stale time.
        try {
            String time = Formatter.getPrettyTime(homeBaseHolder.itemView.getContext(), Locale.getDefault(),
                    "%s", homeBaseHolder.justnow,
                    Formatter.convert(getList().get(i).getInsertdate()), "yyyy-MM-dd HH:mm:ss",
                    false);
            homeBaseHolder.textViewTime.setText(time);
        }catch (NumberFormatException e)
        {
            e.printStackTrace();
            homeBaseHolder.textViewTime.setText("");
        }
        homeBaseHolder.textViewLocation.setText(postEntity.getLocation());
        // The location must be non-null, and an empty one hides the view.
        homeBaseHolder.textViewLocation.setVisibility((postEntity.getLocation().isEmpty())? View.GONE :View.VISIBLE);
        homeBaseHolder.textViewUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,
                (postEntity.getIsCelebrity().equalsIgnoreCase("1"))?
                        R.drawable.verify:0,
                0);

        // Tag placement runs last and is itself deferred until the frame's posted runnable
        // executes.
        updateUserTag(homeBaseHolder);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for media type "v" in any case and 0 otherwise; onCreateViewHolder maps these
        // values to video and image holders.
        return (getList().get(position).getMediaType().equalsIgnoreCase("v"))? 1 : 0;
    }

    /**
     * Holders fire these callbacks. Caption hashtag links also call onClickLocation with their
     * href, and taps on user-tag markers call onClickOpenProfile.
     */
    public interface HomeAdapterInterface {
        void onClickLike(String postId, String userId);
        void onClickShare(PostEntity postEntity);
        void onClickComments(PostEntity postEntity);
        void onClickDeletePost(PostEntity postEntity);
        void onClickEditPost(PostEntity postEntity);
        void onClickReport(PostEntity postEntity);
        void onClickBookMark(PostEntity postEntity);
        void onClickLocation(String location);
        void onClickLikeList(PostEntity postEntity);
        void onClickOpenProfile(UserEntity userEntity);
        void onPostComment(PostComment postComment);
    }

    /**
     * Swaps one URLSpan for a URLSpanNoUnderline over the same range with the same flags. A tap
     * then calls onClickLocation with the link's href instead of running the URLSpan's own click
     * handling.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new URLSpanNoUnderline(){
            @Override
            public void onClick(View view) {
                // Taps are ignored while no interface is set.
                if(homeAdapterInterface != null)
                {
                    homeAdapterInterface.onClickLocation(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the original span leaves only one clickable span over the range.
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(AppCompatTextView text, String html)
    {
        // Newlines become <br/> because Html.fromHtml would otherwise fold them into spaces and
        // lose the caption's line breaks.
        CharSequence sequence = Html.fromHtml(html.replace("\n","<br/>"));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Spans are collected before the loop because makeLinkClickable adds and removes spans
        // while it runs.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod is needed for ClickableSpans in a TextView to receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateUserTag(final HomeBaseHolder homeBaseHolder){
        // Posting moves the work out of bind, so imageViewPost's width and height are read after
        // the row's pending layout instead of as 0 on a freshly created row.
        homeBaseHolder.frameCreatePost.post(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Clears markers left over from the post this holder showed before.
                        homeBaseHolder.frameCreatePost.removeAllViews();
                        // Read only when the runnable runs, so it reflects the post most recently
                        // bound to this holder.
                        final PostEntity postEntity = homeBaseHolder.postEntity;
                        for (final TagUser tagUser : postEntity.getUserTag()) {
                            @SuppressLint("InflateParams") final
                            MyDragView myDragView = (MyDragView) LayoutInflater.from(homeBaseHolder.itemView.getContext()).inflate(R.layout.tag_view, null);
                            myDragView.setTag(tagUser);
                            ((AppCompatTextView)myDragView.findViewById(R.id.textViewName))
                                    .setText(tagUser.getUser_name());
                            final View imgCorner = myDragView.findViewById(R.id.imageViewArrow);
                            final View downCorner = myDragView.findViewById(R.id.imageViewArrowDown);
                            // Screen metrics come from the hosting activity, which must be a
                            // MainActivity for the cast. The screen width is the bound used to
                            // keep tags on screen.
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            ((MainActivity) homeBaseHolder.itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                            // Measuring gives the tag and its arrow measured sizes for the
                            // placement math before either view is laid out.
                            myDragView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
                            imgCorner.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);

                            // Tag coordinates are stored in the post's own pixel space and scaled
                            // to the displayed image. An image 1080 px wide showing a post 2160
                            // wide maps x_axis 540 to x 270. The widths, heights and axes must all
                            // parse as floats.
                            float x = ((HomeBaseHolder)homeBaseHolder).imageViewPost.getWidth() * Float.parseFloat(tagUser.getX_axis()) /
                                    Float.parseFloat(postEntity.getWidth());

                            float y = ((HomeBaseHolder)homeBaseHolder).imageViewPost.getHeight() * Float.parseFloat(tagUser.getY_axis()) /
                                    Float.parseFloat(postEntity.getHeight());

                            // Near the left edge, the tag keeps its default x of 0 and only the
                            // arrows move to point at x.
                            if(x < myDragView.getMeasuredWidth()/2) {
                                imgCorner.setX(x);
                                downCorner.setX(x);
                            }
                            else if(x > displayMetrics.widthPixels - myDragView.getMeasuredWidth()/2) {
                                // Near the right edge, the tag is pinned flush right and the arrow
                                // slides instead. With a screen of 1080, a tag of 300, an arrow of
                                // 20 and x 1000, the arrow x is 300 - 80 - 10 = 210.
                                imgCorner.setX(myDragView.getMeasuredWidth() - (displayMetrics.widthPixels - x)-imgCorner.getMeasuredWidth()/2);
                                downCorner.setX(myDragView.getMeasuredWidth() - (displayMetrics.widthPixels - x)-imgCorner.getMeasuredWidth()/2);
                                myDragView.setX(displayMetrics.widthPixels - myDragView.getMeasuredWidth());
                            }
                            else if(x > displayMetrics.widthPixels - myDragView.getMeasuredWidth()){
                                // This branch and the final one both center the tag on x, with the
                                // arrow in its middle.
                                imgCorner.setX(myDragView.getMeasuredWidth()/2-imgCorner.getMeasuredWidth()/2);
                                downCorner.setX(myDragView.getMeasuredWidth()/2-imgCorner.getMeasuredWidth()/2);
                                myDragView.setX(x-myDragView.getMeasuredWidth()/2);
                            }
                            else {
                                imgCorner.setX(myDragView.getMeasuredWidth()/2 - imgCorner.getMeasuredWidth()/2);
                                downCorner.setX(myDragView.getMeasuredWidth()/2 - imgCorner.getMeasuredWidth()/2);
                                myDragView.setX(x-myDragView.getMeasuredWidth()/2);
                            }

                            // Within four tag heights of the image bottom, the tag flips above the
                            // point: the up arrow hides, the down arrow shows and the tag moves up
                            // by its own height.
                            if(y > ((HomeBaseHolder)homeBaseHolder).imageViewPost.getHeight() - myDragView.getMeasuredHeight() * 4) {
                                imgCorner.setVisibility(View.GONE);
                                downCorner.setVisibility(View.VISIBLE);
                                myDragView.setY(y -myDragView.getMeasuredHeight());
                            }
                            else {
                                myDragView.setY(y);
                            }
                            // A tap builds a minimal UserEntity from the tagged id and name, with
                            // an empty profile image, and passes it to onClickOpenProfile.
                            myDragView.setCustOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UserEntity userEntity = new UserEntity();
                                    userEntity.setUserId(((TagUser)v.getTag()).getUser_id());
                                    userEntity.setUserName(tagUser.getUser_name());
                                    userEntity.setProfileImage("");
                                    homeAdapterInterface.onClickOpenProfile(userEntity);
                                }
                            });
                            // Feed markers stay fixed where they were placed, so dragging is
                            // turned off.
                            myDragView.disableDrag();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                            homeBaseHolder.frameCreatePost.addView(myDragView, params);
                        }
                        // The frame ends GONE after it has been filled with markers.
                        homeBaseHolder.frameCreatePost.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Sets the image height to screen width times height/width, so a 1080 x 1350 post on a 1080 px
     * screen gets 1350 px. Unparsable sizes are logged and fall back to a ratio of 1.0, a square.
     * The context must be a BaseActivity.
     */
    private void updateViewSize(HomeBaseHolder homeBaseHolder){
        double ratio = 1.0;
        try {
            ratio = Double.parseDouble(homeBaseHolder.postEntity.getHeight())/ Double.parseDouble(homeBaseHolder.postEntity.getWidth());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        homeBaseHolder.imageViewPost.getLayoutParams().height = (int) (((BaseActivity)homeBaseHolder.itemView.getContext()).getScreenWidth() * ratio);
        homeBaseHolder.imageViewPost.invalidate();
        // Every media type other than "P", in any case, also resizes the video player to the same
        // height.
        if(!homeBaseHolder.postEntity.getMediaType().equalsIgnoreCase("P")) {
            homeBaseHolder.videoPlayer.getLayoutParams().height = (int) (((BaseActivity)homeBaseHolder.itemView.getContext()).getScreenWidth() * ratio);
            homeBaseHolder.videoPlayer.invalidate();
        }

    }

    /**
     * Otto delivers UpdatePostBusModel events here, and both contains and indexOf match posts by
     * PostEntity equality.
     */
    @Subscribe public void updatePost(UpdatePostBusModel updatePostBusModel)
    {
        PostEntity postEntity = updatePostBusModel.getPostEntity();
        if(getList().contains(postEntity))
        {
            switch (updatePostBusModel.getPostType())
            {
                case DELETE :
                case REMOVE_SAVE :
                    // DELETE removes the post from any list, while REMOVE_SAVE removes it only
                    // when this adapter's type is SAVE_FEED.
                    if(type == Type.SAVE_FEED || updatePostBusModel.getPostType() == UpdatePostBusModel.PostType.DELETE)
                    {
                        // The index is read before removal so notifyItemRemoved reports where the
                        // row was.
                        int position = getList().indexOf(postEntity);
                        getList().remove(postEntity);
                        notifyItemRemoved(position);
                    }
                    break;
                case UPDATE :
                    // Replaces the stored entry that equals the incoming post with the incoming
                    // instance, then redraws that row.
                    getList().set(getList().indexOf(postEntity), postEntity);
                    notifyItemChanged(getList().indexOf(postEntity));
            }
        }

    }

    public enum Type {
        SAVE_FEED , FEED
    }
}
