/*
 * Hosts a post's comment thread: bindData reads the post from the "post" argument JSON, opens a
 * CommentFragmentChild once to show the list, and loads the signed-in user's avatar beside the
 * input. Sending posts the text through the presenter and adds a local copy to the child's list at
 * once. Presenter results reach the child through showMessage and updateCommentList. A reply
 * started in onClickReplay keeps the target comment in commentEntity, which the send handler and
 * the text watcher use to address that user or drop the reply.
 */
package com.dorlato.yolo.ui.home.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.PostComment;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter;
import com.dorlato.yolo.ui.home.view.CommentView;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

public class CommentFragment extends BaseFragment<CommentPresenter,CommentView> implements CommentView{

    @Inject
    Session session;

    @BindView(R.id.editTextMessage)
    AppCompatEditText editTextMessage;

    @BindView(R.id.imageViewProfile)
    AppCompatImageView imageViewProfile;

    PostEntity postEntity;

    CommentFragmentChild commentFragmentChild;
    /**
     * Comment being replied to, or null; set only by onClickReplay and cleared after sending or
     * when the mention is edited away.
     */
    CommentEntity commentEntity;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        Gson gson = new Gson();
        // A missing argument falls back to "{}", giving a PostEntity with unset fields rather than
        // null.
        postEntity = gson.fromJson(getArguments().getString("post","{}"),PostEntity.class);
        toolbar.setToolbarModeBack(getString(R.string.comments), false);
        // The child is created only once, so a later bindData keeps the existing list instead of
        // opening another child.
        if (commentFragmentChild == null) {
            commentFragmentChild = CommentFragmentChild.newInstance(presenter, postEntity);
            openChildFragment(commentFragmentChild);
        }
        Glide.with(getActivity()).load(session.getUser().getProfileImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageViewProfile);

        /*
         * removing reply thread if user delete reply text
         * */
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels the reply when the text still starts with "@" but no longer holds the
                // replied user's name: replying to sam gives "@sam ", and editing it to "@sa "
                // clears both the text and commentEntity. setText re-enters this watcher, which
                // then stops at the empty check.
                if (!editTextMessage.getText().toString().isEmpty() && commentEntity!=null && editTextMessage.getText().toString().startsWith("@") && !editTextMessage.getText().toString().contains(commentEntity.getUserName())){
                    editTextMessage.setText("");
                    commentEntity = null;
                }
            }
        });
    }

    @OnClick(R.id.imageViewSend)
    public void onClickSendComment(){
        // Whitespace-only text is not sent, but text that is sent keeps its spaces.
        if(editTextMessage.getText().toString().trim().isEmpty()) {
            return;
        }
        // A pending reply adds the replied user's id to the request.
        presenter.postComment(commentEntity==null ? new PostComment(postEntity.getPostId(), editTextMessage.getText().toString()) : new PostComment(postEntity.getPostId(), editTextMessage.getText().toString(),commentEntity.getUserId()));
        if (commentFragmentChild!=null) {
            // Local copy shown at once, with a null first argument, the replied user's name or ""
            // second, and the signed-in user's avatar, name, id and celebrity flag.
            CommentEntity commentEntity1 = new CommentEntity(null, commentEntity!=null ? ""+commentEntity.getUserName() : "", editTextMessage.getText().toString(), postEntity.getPostId(), session.getUser().getProfileImage(), session.getUser().getUserName(), session.getUserId(), session.getUser().getIsCelebrity());
            commentFragmentChild.addComment(commentEntity1);
        }
        // Cleared after sending so the next comment starts with no reply state.
        editTextMessage.setText("");
        commentEntity = null;
    }

    @Override
    protected int createLayout() {
        return R.layout.comment_fragment;
    }

    @Override
    protected CommentView createView() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        // Messages and lists are only passed on once the child exists.
        if (commentFragmentChild!=null) {
            commentFragmentChild.showMessage(message);
        }
    }

    @Override
    public void updateCommentList(List<CommentEntity> commentEntityList) {
        if (commentFragmentChild!=null) {
            commentFragmentChild.setAdapter(commentEntityList);
        }
    }

    @Override
    public void updatePostDetails(PostEntity postEntity) {

    }

    @Override
    public void onClickReplay(CommentEntity commentEntity1) {
        // Ignored while a reply is pending; otherwise prefixes "@name", adds a trailing space and
        // moves the cursor to the end, so "nice" to sam becomes "@samnice ".
        if (commentEntity==null) {
            editTextMessage.setText("@" + commentEntity1.getUserName() + editTextMessage.getText().toString() + " ");
            editTextMessage.setSelection(editTextMessage.getText().toString().length());
            commentEntity = commentEntity1;
        }

    }

}
