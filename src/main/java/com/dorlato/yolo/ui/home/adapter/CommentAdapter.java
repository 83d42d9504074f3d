/*
 * Binds CommentEntity rows into comment_row layouts held by CommentHolder. On each bind the
 * adapter copies the comment and the optional reply listener into the holder, loads a round avatar
 * with Glide, marks celebrity names with the verify icon and formats the insert time. A tap on a
 * row's reply text then reaches InterfaceCommentAdapter with the comment that row currently shows.
 */
package com.dorlato.yolo.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.utils.Formatter;

import java.util.List;
import java.util.Locale;

public class CommentAdapter extends AbstractRecycleViewAdapter<CommentEntity,CommentHolder>{

    /**
     * Builds an adapter with no reply listener, so holders receive a null listener on every bind.
     */
    public static CommentAdapter newInstance(List<CommentEntity> list){
        return new CommentAdapter(list);
    }

    /**
     * Handed to every holder in onBindViewHolder; only the two-argument factory sets it.
     */
    InterfaceCommentAdapter interfaceCommentAdapter;

    public static CommentAdapter newInstance(List<CommentEntity> list, InterfaceCommentAdapter interfaceCommentAdapter){
        CommentAdapter commentAdapter = new CommentAdapter(list);
        commentAdapter.interfaceCommentAdapter = interfaceCommentAdapter;
        return commentAdapter;
    }

    public CommentAdapter(List<CommentEntity> list) {
        super(list);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CommentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_row,viewGroup,false));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    @Override
    public void onBindViewHolder(CommentHolder commentHolder, int i) {
        // Copied into the holder on every bind so CommentHolder.onClickReply can reach it.
        commentHolder.interfaceCommentAdapter = interfaceCommentAdapter;
        Glide.with(commentHolder.itemView.getContext())
                .load(getList().get(i).getUserProfileThumb())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(commentHolder.imageViewProfile);
        CommentEntity commentEntity = getList().get(i);
        // Reassigned on each bind because a recycled holder would otherwise report its previous
        // row's comment on reply.
        commentHolder.commentEntity = commentEntity;
        commentHolder.textViewName.setText(commentEntity.getUserName());
        // Only an IsCelebrity value of "1", in any case, puts the verify drawable at the end of
        // the name. Any other value clears it, which also resets recycled rows. The value must be
        // non-null.
        commentHolder.textViewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,
                (commentEntity.getIsCelebrity().equalsIgnoreCase("1"))?
                        R.drawable.verify:0,
                0);
        commentHolder.textViewComment.setText(commentEntity.getComment());
        // A null insert date shows the literal "just now" and skips Formatter entirely.
        if (getList().get(i).getInsertdate() == null)
        {
            commentHolder.textViewTime.setText("just now");
        }
        else {
            // If a NumberFormatException occurs it is logged, and the time text is cleared so
            // a recycled row does not keep its previous value.
            try {
                // Formatter.convert and getPrettyTime turn the insert date into the shown text,
                // and the holder's justnow resource string is passed along to getPrettyTime.
                String time = Formatter.getPrettyTime(commentHolder.itemView.getContext(), Locale.getDefault(),
                        "%s", commentHolder.justnow,
                        Formatter.convert(getList().get(i).getInsertdate()), "yyyy-MM-dd HH:mm:ss",
                        false);
                commentHolder.textViewTime.setText(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                commentHolder.textViewTime.setText("");
            }
        }
    }

    /**
     * Receives the CommentEntity of the row whose reply text was tapped, by way of
     * CommentHolder.onClickReply.
     */
    public interface InterfaceCommentAdapter{
        void onClickReplay(CommentEntity commentEntity);
    }
}
