/*
 * Hosts the post-creation media picker with three tabs: a gallery child that lists device media, a
 * square camera and a video recorder, all swapped into one child container. In gallery mode a
 * square crop view previews the chosen file. setHaderPhotos loads it and records its size, and the
 * ratio toggle reshapes the crop frame from that size. The Next menu item either forwards an mp4
 * path that is small enough to the presenter, or writes the cropped bitmap to a JPEG on an io
 * thread and forwards that path. Storage, camera and audio permissions are requested on start, and
 * any denial leaves the screen.
 */
package com.dorlato.yolo.ui.post.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.imagecrop.view.ImageCropView;
import com.dorlato.yolo.squarecamera.Camera2VideoFragment;
import com.dorlato.yolo.squarecamera.CameraImageFragment;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;
import com.dorlato.yolo.ui.post.view.AllPhotosView;
import com.dorlato.yolo.utils.DebugLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ly.img.android.sdk.models.constant.Directory;
import ly.img.android.sdk.models.state.EditorLoadSettings;
import ly.img.android.sdk.models.state.EditorSaveSettings;
import ly.img.android.sdk.models.state.manager.SettingsList;
import ly.img.android.ui.activities.PhotoEditorBuilder;

public class AllPhotosFragment extends BaseFragment<AllPhotosPresenter, AllPhotosView> implements AllPhotosView {

    /**
     * Path of the media shown in the crop view, set by setHaderPhotos. Its .mp4 suffix decides
     * whether ratio changes and cropping apply.
     */
    String url = "";
    /**
     * Intrinsic size of the last loaded drawable. Width and height both stay 0 until an image
     * loads, so the ratio toggle treats that state as square.
     */
    int width = 0;
    int height = 0;
    /**
     * The gallery child last opened. The camera and video tabs do not replace this reference, and
     * the permission result reloads it.
     */
    Fragment fragmentChild;
    @BindView(R.id.frameLayoutGallery)
    View frameLayoutGallery;
    @BindView(R.id.frameLayoutCamera)
    View frameLayoutCamera;
    @BindView(R.id.frameLayoutVideo)
    View frameLayoutVideo;
    @BindView(R.id.imageViewPost)
    ImageCropView imageViewPost;
    @BindView(R.id.viewTouch)
    View viewTouch;
    @BindView(R.id.frameLayoutCropView)
    FrameLayout frameLayoutCropView;
    public static final int PHOT_SDK_REQUEST = 66;
    /**
     * Request code that ties the permission request in checkStoragePermissions to its handling in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION = 3;
    /**
     * Subfolder under DCIM where the photo editor exports its output.
     */
    private static final String FOLDER = "ImgLy";

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void bindData() {
        // Starts with a square crop frame before any media is loaded. The gallery child opened
        // next fills the header later through setHaderPhotos.
        imageViewPost.setAspectRatio(1, 1);
        toolbar.setToolbarModeBack(getString(R.string.all_photos), false);
        setHasOptionsMenu(true);
        fragmentChild = AllPhotosFragmentChild.newInstance(presenter);
        openChildFragment(fragmentChild);
        // Below Android M permissions are granted at install time, so the runtime check runs only
        // on M and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermissions();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkStoragePermissions() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        // A single request covers all three permissions if any one is missing. The results come
        // back under STORAGE_PERMISSION in this same order.
        if (result != PackageManager.PERMISSION_GRANTED || result1 != PackageManager.PERMISSION_GRANTED || result2 != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, STORAGE_PERMISSION);

    }

    @Override
    protected AllPhotosView createView() {
        return this;
    }

    @Override
    protected int createLayout() {
        return R.layout.all_photos_fragment;
    }

    @OnClick({R.id.frameLayoutCamera, R.id.frameLayoutGallery, R.id.frameLayoutVideo})
    public void onClickFrameLayout(View v) {
        // Each tab swaps the child container content and shows only its own tab's bottom line. The
        // crop view and the Next menu are shown only in gallery mode.
        switch (v.getId()) {
            case R.id.frameLayoutCamera:
                toolbar.setToolbarModeBack("Camera", false);
                // commitAllowingStateLoss lets the swap go through even after the fragment state
                // was saved, at the cost of the change not being restored.
                getChildFragmentManager().beginTransaction().replace(R.id.childContainer, CameraImageFragment.newInstance(this, presenter), "Squre came").commitAllowingStateLoss();
                frameLayoutCropView.setVisibility(View.GONE);
                frameLayoutGallery.findViewById(R.id.bottomLine).setVisibility(View.GONE);
                frameLayoutCamera.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);
                frameLayoutVideo.findViewById(R.id.bottomLine).setVisibility(View.GONE);
                setHasOptionsMenu(false);
                break;
            case R.id.frameLayoutGallery:
                toolbar.setToolbarModeBack(getString(R.string.all_photos), false);
                // A fresh gallery child is created on each return to this tab and stored in
                // fragmentChild.
                fragmentChild = AllPhotosFragmentChild.newInstance(presenter);
                openChildFragment(fragmentChild);
                frameLayoutCropView.setVisibility(View.VISIBLE);
                frameLayoutGallery.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);
                frameLayoutCamera.findViewById(R.id.bottomLine).setVisibility(View.GONE);
                frameLayoutVideo.findViewById(R.id.bottomLine).setVisibility(View.GONE);
                setHasOptionsMenu(true);
                break;
            case R.id.frameLayoutVideo:
                toolbar.setToolbarModeBack("Video", false);
                getChildFragmentManager().beginTransaction().replace(R.id.childContainer, Camera2VideoFragment.newInstance(this, presenter), "Squre came").commitAllowingStateLoss();
                frameLayoutCropView.setVisibility(View.GONE);
                frameLayoutGallery.findViewById(R.id.bottomLine).setVisibility(View.GONE);
                frameLayoutCamera.findViewById(R.id.bottomLine).setVisibility(View.GONE);
                frameLayoutVideo.findViewById(R.id.bottomLine).setVisibility(View.VISIBLE);
                setHasOptionsMenu(false);
                break;
        }

    }

    @OnClick(R.id.imageViewRatioToggle)
    public void onClickChangeRatio(View view) {
        // For a video the toggle does nothing, and its selected state does not flip either.
        if (url.toLowerCase().endsWith(".mp4")) {
            return;
        }
        view.setSelected(!view.isSelected());
        // For a square source, or before any image has loaded (0 by 0), only the toggle's selected
        // state flips and the frame stays as it is.
        if (height == width) {
            return;
        }
        // When selected, portrait sources get 9:11 and landscape sources get 16:9; when unselected
        // the frame returns to 1:1. For example, a 1080x1920 image with the toggle on gets a 9:11
        // frame.
        if (height > width) {
            imageViewPost.setAspectRatio(view.isSelected() ? 9 : 1, view.isSelected() ? 11 : 1);
        } else {
            imageViewPost.setAspectRatio(view.isSelected() ? 16 : 1, view.isSelected() ? 9 : 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION) {
            // grantResults follows the request order of storage, camera, audio, and all three must
            // be granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // An existing gallery child is reset and rescanned through callWs, which ignores
                // its arguments. If no child exists yet, one is opened.
                if (fragmentChild != null && fragmentChild instanceof AllPhotosFragmentChild) {
                    ((AllPhotosFragmentChild) fragmentChild).crossfadeCallAgine();
                    ((AllPhotosFragmentChild) fragmentChild).callWs(0, 0);
                } else if (fragmentChild == null) {
                    fragmentChild = AllPhotosFragmentChild.newInstance(presenter);
                    openChildFragment(fragmentChild);
                }
            } else {
                // Any denial leaves the screen through the activity's back handling.
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the photo editor started in openEditPhoto are handled. The edited
        // image path arrives in the RESULT_IMAGE_PATH extra and goes to the presenter.
        if (resultCode == Activity.RESULT_OK && requestCode == PHOT_SDK_REQUEST) {
            String path = data.getStringExtra("RESULT_IMAGE_PATH");
            presenter.openCreateCreatePostFragment(path);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The Next label is a styled text view drawn into a bitmap, which becomes the menu item's
        // icon and is always shown in the toolbar.
        AppCompatTextView fragmentHomeUserEvent = new AppCompatTextView(getActivity());
        fragmentHomeUserEvent.setText(Html.fromHtml("<b>Next</b>"));
        fragmentHomeUserEvent.setGravity(Gravity.CENTER);
        fragmentHomeUserEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        fragmentHomeUserEvent.setTextColor(ContextCompat.getColor(getActivity(), R.color.textAccent));
        menu.add(("Next")).
                setIcon(new BitmapDrawable(getResources(), loadBitmapFromView(fragmentHomeUserEvent))).
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Next acts only in gallery mode, where the crop view is visible.
        if (frameLayoutCropView.getVisibility() == View.VISIBLE) {
            if (url.toLowerCase().endsWith(".mp4")) {

                // Videos under 31,000,000 bytes are forwarded as they are, without cropping.
                // Larger ones only show the size alert.
                if (new File(url).length() < 31000000) {
                    presenter.openCreateCreatePostFragment(url);
                } else {
                    showMessage(getString(R.string.file_size_alert));
                }
            } else {
                saveCropImage();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Measures the view against the display size, lays it out at its measured size from the
     * origin, and draws it onto an ARGB_8888 bitmap of exactly that size.
     */
    public Bitmap loadBitmapFromView(View v) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        v.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(c);
        return b;
    }

    private void saveCropImage() {
        showLoader();
        Single.create((SingleEmitter<String> emitter) -> {
            // Source file size in KB, which chooses the JPEG quality below.
            int imageSize = Integer.parseInt(String.valueOf(new File(url).length() / 1024));
            // Output goes to the app's external files directory, under a folder named after the
            // app that is created if absent.
            File myDir = new File(getActivity().getExternalFilesDir(null) + "/" + getString(R.string.app_name) + "/");

            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // The timestamp in the name makes each save a new file, so earlier crops are not
            // overwritten.
            String fname = "image_" + System.currentTimeMillis() + ".jpg";
            File file = new File(myDir, fname);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                Bitmap rotatedBitmap = imageViewPost.getCroppedImage();
                int quality = 100;
                // Larger sources get lower quality: above 9000 KB 50, above 6000 KB 60, above 3000
                // KB 80, otherwise 100. For example, a 7000 KB photo is saved at quality 60.
                if (imageSize > 9000) {
                    quality = 50;
                } else if (imageSize > 6000) {
                    quality = 60;
                } else if (imageSize > 3000) {
                    quality = 80;
                }
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                emitter.onError(e);
                return;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // The path is emitted once the stream is closed, only if the write succeeded.
            emitter.onSuccess(file.getAbsolutePath());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull String croppedImage) {
                // The loader is hidden on both the success and error paths.
                hideLoader();
                // The new JPEG's path goes to the same presenter call that Next uses for videos.
                presenter.openCreateCreatePostFragment(croppedImage);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                hideLoader();
            }
        });


    }

    @Override
    public void setHaderPhotos(String url) {
        // Each new selection resets the zoom, and the frame is set back to square once the new
        // drawable arrives.
        imageViewPost.zoomTo(1, 1);
        this.url = url;
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                // The intrinsic size feeds the portrait or landscape choice in onClickChangeRatio.
                width = resource.getIntrinsicWidth();
                height = resource.getIntrinsicHeight();
                DebugLog.e(width + " <<<<>>>> " + height);
                imageViewPost.setAspectRatio(1, 1);

                // An exception from setImageDrawable is only logged, so the overlay visibility
                // below is still updated.
                try {
                    imageViewPost.setImageDrawable(resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The touch overlay is shown over any path not ending in .jpg, .jpeg or .png, such
                // as an .mp4, and hidden for those image suffixes.
                if (!url.endsWith(".jpg") && !url.endsWith(".jpeg") && !url.endsWith(".png")) {
                    viewTouch.setVisibility(View.VISIBLE);
                } else {
                    viewTouch.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void openEditPhoto(String croppedImagePath) {
        // The editor loads the cropped image and exports to DCIM/ImgLy with the filter_yolo
        // prefix, keeping the source. The gallery child skips names containing filter_yolo, so
        // these exports stay out of the grid.
        SettingsList settingsList = new SettingsList();
        settingsList.getSettingsModel(EditorLoadSettings.class).setImageSourcePath(croppedImagePath, true);
        settingsList.getSettingsModel(EditorSaveSettings.class)
                .setExportDir(Directory.DCIM, FOLDER)
                .setExportPrefix("filter_yolo")
                .setSavePolicy(EditorSaveSettings.SavePolicy.KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT);
        // The editor reports back through onActivityResult under PHOT_SDK_REQUEST.
        new PhotoEditorBuilder(getActivity())
                .setSettingsList(settingsList)
                .startActivityForResult(this, PHOT_SDK_REQUEST);
    }
}
