/*
 * Camera and surface follow separate lifecycles. onResume opens the camera and surfaceCreated
 * supplies the holder, in either order. startPreview runs from both but acts only once both are
 * present. onPause releases the camera and surfaceDestroyed drops the holder, so each field is
 * null whenever its resource is gone. Subclasses use camera, surfaceHolder, button, rotation and
 * startPreview, and their newInstance factories set allPhotosFragment and presenter directly.
 */
package com.dorlato.yolo.squarecamera;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;

import java.io.IOException;

/**
 * What the camera tabs of AllPhotosFragment share: a live preview of the back camera under one button
 * at the bottom, the camera opened on resume and released on pause. Subclasses do the capture.
 */
abstract class CameraPreviewFragment extends Fragment implements SurfaceHolder.Callback {

    AllPhotosFragment allPhotosFragment;
    AllPhotosPresenter presenter;
    Camera camera;
    /**
     * Index of the first back-facing camera found in onResume; it stays 0 if none faces back.
     */
    private int cameraId;
    SurfaceHolder surfaceHolder;
    Button button;

    /** Text the button starts with. */
    abstract String buttonText();

    /** What a click on the button does. */
    abstract void onButtonClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        SurfaceView surfaceView = new SurfaceView(getActivity());
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button = new Button(getActivity());
        button.setText(buttonText());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 16dp converted to pixels, so 48 px on a screen with density 3.
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Added after the SurfaceView, so the FrameLayout draws the button over the preview.
        root.addView(button, params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClick();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first back-facing camera; with none, cameraId keeps its previous value, 0 at
        // first.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // No camera, or the permission was refused.
            allPhotosFragment.showMessage("Camera is not available");
            return;
        }
        // Uses the same rotation as the photo crop and the video hint, so the preview and the
        // saved output agree.
        camera.setDisplayOrientation(rotation());
        startPreview();
    }

    @Override
    public void onPause() {
        // Releasing on pause frees the camera for other apps. The null field makes startPreview
        // and the subclasses treat it as closed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /**
     * Degrees the back camera's image must turn to be upright on the screen as it is held now.
     */
    int rotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Display rotation constants 0 to 3 become 0, 90, 180 and 270 degrees.
        int degrees = getActivity().getWindowManager().getDefaultDisplay().getRotation() * 90;
        // With a sensor at 90 and the device held upright this gives 90, and turned to 90 it gives
        // (90 - 90 + 360) % 360 = 0. Adding 360 keeps the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    void startPreview() {
        // Either resource may arrive first; whichever of onResume and surfaceCreated runs later
        // starts the preview.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so startPreview and startRecording do nothing until a new surface exists. The
        // preview stops because its target is gone.
        surfaceHolder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
