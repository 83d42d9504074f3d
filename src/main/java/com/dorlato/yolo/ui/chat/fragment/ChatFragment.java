/*
 * Shows a one-to-one chat screen. bindData reads the partner from the "user" argument as JSON,
 * gives the partner id to the presenter as the room id, and listens to that user's node under
 * "user/<id>" in Firebase Realtime Database. Each snapshot updates the presenter's friend and the
 * toolbar. The first non-null snapshot cancels the room's notification and opens
 * ChatFragmentChild, which shares the same presenter. Stickers and image sends go through the
 * presenter or ChatMediaService. A block flag, set from the options menu or by a BLOCK event on
 * the Otto bus, keeps sent text local and stops the option dialog from opening.
 */
package com.dorlato.yolo.ui.chat.fragment;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.firebase.FireBaseMessage;
import com.dorlato.yolo.model.firebase.FireBaseUser;
import com.dorlato.yolo.model.ottbus.UserBusModel;
import com.dorlato.yolo.service.ChatMediaService;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.chat.presenter.ChatPresenter;
import com.dorlato.yolo.ui.chat.view.ChatView;
import com.dorlato.yolo.ui.user.dialog.UserOptionDialog;
import com.dorlato.yolo.utils.imagepicker.ImageChooserDialog;
import com.dorlato.yolo.utils.imagepicker.ImagePicker;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class ChatFragment extends BaseFragment<ChatPresenter, ChatView> implements ChatView {
    /**
     * Request code for the single request in checkStoragePermissions, which asks for storage,
     * camera and audio permissions together.
     */
    private final static int STORAGE_PERMISSION =  3;

    /**
     * Stays null until the first non-null user snapshot creates it; until then onClickSend does
     * nothing and leaves the typed text in place.
     */
    ChatFragmentChild chatFragmentChild;
    @Inject
    Session session;

    @BindView(R.id.editTextMessage)
    AppCompatEditText editTextMessage;


    /**
     * The chat partner parsed from the "user" argument. Its id keys the room, the Firebase path
     * and the matching of block events, and its name is refreshed from each snapshot.
     */
    UserEntity userEntity;

    /**
     * Kept as fields, together with the listener, so onPause and onResume can detach and reattach
     * the same listener object.
     */
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;

    /**
     * Built without a looper argument, so it posts to the looper of the thread that created the
     * fragment.
     */
    Handler handler = new Handler();
    Runnable runnable;

    /**
     * Set by the block dialog's confirm button or by a BLOCK bus event for the same user id;
     * nothing in this class sets it back to false.
     */
    boolean isBlock = false;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.chat_fragment;
    }

    @Override
    protected ChatView createView() {
        return this;
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack("", false);
        // Precondition: the arguments carry the partner as JSON under "user". The room id is set
        // from it before the listener is built, because the listener reads both.
        userEntity = new Gson().fromJson(getArguments().getString("user"), UserEntity.class);
        presenter.setRoomId(userEntity.getUserId());

        setUpUserUpdate();

        setHasOptionsMenu(true);
        // Any exception from bus registration is printed and swallowed, so the screen still opens,
        // just without block events.
        try {
            Yolo.getBus().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        leaveBus();
        super.onDestroy();
    }

    /**
     * Builds the toolbar-reset runnable and the value listener on the partner's node, then
     * attaches the listener. It runs from bindData each time the view is bound.
     */
    private void setUpUserUpdate() {
        // A rebind (back from the stickers) replaces the runnable; the old one must not fire later.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!isAdded())
                    return;
                toolbar.setToolbarModeChat(null);
            }
        };

        // For example, partner id 42 gives the path "user/42".
        databaseReference = FirebaseDatabase.getInstance().getReference().child("user/" + userEntity.getUserId());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reset the toolbar to its default chat state if no update arrives within a minute
                handler.removeCallbacks(runnable);
                // 1 * 60000 ms is one minute, so a snapshot at time t schedules the reset for t +
                // 60 s, and each newer snapshot pushes the reset back again.
                handler.postDelayed(runnable, 1 * 60000);
                // The reset is scheduled before this check, so a detached fragment can still hold
                // a pending runnable; the runnable's own isAdded check covers that case.
                if (!isAdded()) return;
                FireBaseUser fireBaseUser = dataSnapshot.getValue(FireBaseUser.class);
                // A missing node yields null here, and setFriend and the toolbar both receive that
                // null before the early return below.
                presenter.setFriend(fireBaseUser);
                toolbar.setToolbarModeChat(fireBaseUser);
                // A user who has never opened the app has no node yet; the chat waits for one.
                if (fireBaseUser == null) return;
                userEntity.setUserName(fireBaseUser.name);
                // The child is created once, on the first snapshot of the user, after setFriend.
                // makeChatUnRead in the child reads getFriend(), so this order matters.
                if (chatFragmentChild == null) {
                    // Clears the notification posted under the room id, so opening the chat
                    // removes that conversation's alert.
                    NotificationManager notificationManager = (NotificationManager) getActivity()
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(presenter.getRoomId());
                    chatFragmentChild = ChatFragmentChild.newInstance(presenter);
                    openChildFragment(chatFragmentChild);
                }
            }


            // Read errors are ignored. The toolbar keeps its last state, and if no snapshot ever
            // arrives the child is never opened.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        databaseReference.addValueEventListener(valueEventListener);
    }

    /**
     * Otto subscriber. Only a BLOCK event whose user id matches the partner's id, ignoring case,
     * changes state; other types and other users are ignored.
     */
    @Subscribe
    public void updateUserDetails(UserBusModel userBusModel) {
        if (userEntity.getUserId().equalsIgnoreCase(userBusModel.getUserEntity().getUserId())) {
            if (userBusModel.getType() == UserBusModel.Type.BLOCK)
                isBlock = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover a resume before bindData has built the reference and listener.
        // bindData has already added the listener, so it is removed first to be added only once.
        if (databaseReference != null && valueEventListener != null) {
            databaseReference.removeEventListener(valueEventListener);
            databaseReference.addValueEventListener(valueEventListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused no snapshots arrive, so the toolbar and child stay as they were until
        // onResume reattaches the listener.
        if (databaseReference != null && valueEventListener != null)
            databaseReference.removeEventListener(valueEventListener);
    }

    @OnClick({R.id.textViewStickers, R.id.textViewPhoto, R.id.textViewCamera})
    public void onClickStickersPhotos(View view) {
        // On API 23 and up, a missing permission triggers a request and this click is dropped, so
        // the user taps again after granting. Below 23, permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= 23 && checkStoragePermissions())
            return;
        switch (view.getId()) {
            case R.id.textViewStickers:
                hideKeyBoard();
                presenter.openStickers();
                break;
            case R.id.textViewPhoto: {
                // The photo and camera cases differ only in the second newInstance argument. Both
                // callbacks build the same image message.
                ImageChooserDialog imageChooserDialog = ImageChooserDialog.newInstance(false, true);
                imageChooserDialog.setImageCallBack(new ImageChooserDialog.ImageCallBack() {
                    @Override
                    public void sendImage(ImagePicker imagePicker) {
                        // A cancelled pick returns before any message is built.
                        if (!imagePicker.isPick()) {
                            return;
                        }
                        // Type "i" is used for image messages, as "t" is for text in onClickSend.
                        // The body is the picked image path and the timestamp is the current time
                        // in milliseconds, as a string.
                        FireBaseMessage message = new FireBaseMessage(
                                userEntity.getUserId(),
                                session.getUser().getUserId(),
                                imagePicker.getImagePath(),
                                "" + System.currentTimeMillis(),
                                "i",
                                session.getUser().getUserName());
                        Intent chatServiceIntent = new Intent(ChatFragment.this.getActivity(), ChatMediaService.class);
                        // The whole message travels to ChatMediaService as JSON under the
                        // "message" extra, rather than through the presenter.
                        chatServiceIntent.putExtra("message", new Gson().toJson(message));
                        ChatFragment.this.getActivity().startService(chatServiceIntent);
                    }
                });
                imageChooserDialog.show(getFragmentManager(), "Image picker");
                break;
            }
            // Same flow as the photo case, with the other chooser variant.
            case R.id.textViewCamera: {
                ImageChooserDialog imageChooserDialog = ImageChooserDialog.newInstance(false, false);
                imageChooserDialog.setImageCallBack(new ImageChooserDialog.ImageCallBack() {
                    @Override
                    public void sendImage(ImagePicker imagePicker) {
                        if (!imagePicker.isPick()) {
                            return;
                        }
                        FireBaseMessage message = new FireBaseMessage(
                                userEntity.getUserId(),
                                session.getUser().getUserId(),
                                imagePicker.getImagePath(),
                                "" + System.currentTimeMillis(),
                                "i",
                                session.getUser().getUserName());
                        Intent chatServiceIntent = new Intent(ChatFragment.this.getActivity(), ChatMediaService.class);
                        chatServiceIntent.putExtra("message", new Gson().toJson(message));
                        ChatFragment.this.getActivity().startService(chatServiceIntent);
                    }
                });
                imageChooserDialog.show(getFragmentManager(), "Image picker");
                break;
            }
        }
    }

    /**
     * Returns true when any of the three permissions is missing, after requesting all three at
     * once. Returns false only when all are granted, letting the caller go on.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkStoragePermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            android.Manifest.permission.RECORD_AUDIO},
                    STORAGE_PERMISSION);
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnSend)
    public void onClickSend() {
        // Room id 0 counts as no room. An empty text box also sends nothing.
        if (presenter.getRoomId() == 0 )
            return;
        if (editTextMessage.getText().toString().isEmpty())
            return;

        // The clear is inside this branch, so before the child exists the typed text stays in the
        // box.
        if (chatFragmentChild != null) {
            // When blocked, the text is only added to the child's list adapter as a "t" message.
            // It shows locally but is never passed to the presenter.
            if (!isBlock)
                presenter.sendMessage(editTextMessage.getText().toString());
            else
                chatFragmentChild.chatListAdapter.addItem(new FireBaseMessage(
                        userEntity.getUserId(),
                        session.getUser().getUserId(),
                        editTextMessage.getText().toString(),
                        "" + System.currentTimeMillis(),
                        "t",
                        session.getUser().getUserName()));
            editTextMessage.setText("");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds one always-visible report icon. onOptionsItemSelected does not check the item id,
        // so any selected item opens the option dialog.
        menu.add("Menu").setIcon(R.drawable.chat_report)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Once the partner is blocked, the option dialog is no longer shown.
        if (isBlock)
            return super.onOptionsItemSelected(item);
        UserOptionDialog userOptionDialog = UserOptionDialog.newInstance(new UserOptionDialog.UserOptionDialogInterface() {
            @Override
            public void onClickReportUser() {
                presenter.reportUser(userEntity);
            }

            @Override
            public void onClickBlockUser() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.block_alert, userEntity.getUserName()))
                        .setTitle(R.string.title_are_you_sure)
                        .setCancelable(false)
                        .setPositiveButton(R.string.block, (dialog, which) -> {
                            // The flag is set when the user confirms, before presenter.blockUser
                            // runs, so sends from then on stay local.
                            isBlock = true;
                            presenter.blockUser(userEntity);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.cancel();
                        });
                builder.create().show();
            }
        });
        userOptionDialog.show(getFragmentManager(), "User option");
        return super.onOptionsItemSelected(item);
    }
}
