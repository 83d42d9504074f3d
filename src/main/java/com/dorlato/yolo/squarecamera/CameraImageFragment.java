/*
 * Capture runs in two stages. camera.takePicture delivers the JPEG bytes, then save decodes,
 * rotates, crops and writes them on an io thread, and the result returns to the main thread. The
 * capturing flag ignores further clicks until that save succeeds or fails, and onPause clears it.
 * The rotation and folder are read before the shot, so the background work uses no fragment state.
 */
package com.dorlato.yolo.squarecamera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera tab of AllPhotosFragment: a live preview of the back camera and a capture button. The shot
 * is turned upright, cut to the centred square and saved as JPEG under
 * <external files>/<app_name>/, then handed to AllPhotosPresenter.openCreateCreatePostFragment.
 */
public class CameraImageFragment extends CameraPreviewFragment {

    private boolean capturing;

    public static CameraImageFragment newInstance(AllPhotosFragment allPhotosFragment, AllPhotosPresenter presenter) {
        CameraImageFragment fragment = new CameraImageFragment();
        fragment.allPhotosFragment = allPhotosFragment;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    String buttonText() {
        return "Capture";
    }

    @Override
    void onButtonClick() {
        takePicture();
    }

    @Override
    public void onPause() {
        capturing = false;
        super.onPause();
    }

    private void takePicture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        // Read before the shot, so the saved image follows how the device was held when the button
        // was pressed.
        final int rotation = rotation();
        // Computed here and passed into save, which is static and touches no fragment fields.
        final File dir = new File(getActivity().getExternalFilesDir(null), getString(R.string.app_name));
        // The camera stops its preview after takePicture. The error branch restarts it; the
        // success branch moves on to post creation.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera shot) {
                allPhotosFragment.showLoader();
                allPhotosFragment.addDisposable(Single.fromCallable(() -> save(data, rotation, dir))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(path -> {
                            allPhotosFragment.hideLoader();
                            capturing = false;
                            presenter.openCreateCreatePostFragment(path);
                        }, error -> {
                            allPhotosFragment.hideLoader();
                            capturing = false;
                            allPhotosFragment.showMessage(error.getMessage());
                            startPreview();
                        }));
            }
        });
    }

    /**
     * Writes the upright centred square of the JPEG data to a new file in dir and returns its path.
     */
    private static String save(byte[] data, int rotation, File dir) throws IOException {
        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
        // decodeByteArray returns null for data it cannot decode. Throwing here sends the case to
        // the error branch, which shows the message and restarts the preview.
        if (source == null) {
            throw new IOException("The camera returned no picture");
        }
        // Side of the largest centred square: a 4000x3000 shot gives 3000, with x offset 500 and y
        // offset 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The crop offsets are in source pixels, before the matrix rotation; filter true smooths
        // the rotated bitmap.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size, matrix, true);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 of 100; try-with-resources closes the stream even if writing throws.
            square.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }
}
