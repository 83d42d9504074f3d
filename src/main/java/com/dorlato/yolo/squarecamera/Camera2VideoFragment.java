package com.dorlato.yolo.squarecamera;

import android.hardware.Camera;
import android.media.MediaRecorder;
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

import com.dorlato.yolo.R;
import com.dorlato.yolo.ui.post.fragment.AllPhotosFragment;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;

import java.io.File;
import java.io.IOException;

/**
 * Video tab of AllPhotosFragment: a back-camera preview and a record/stop button. The clip is an
 * MP4 under <external files>/<app_name>/, capped at 30,000,000 bytes (posts take videos under
 * 31,000,000); reaching the cap stops the recording. The finished path goes to
 * AllPhotosPresenter.openCreateCreatePostFragment.
 */
public class Camera2VideoFragment extends Fragment implements SurfaceHolder.Callback {

    private static final long MAX_FILE_SIZE = 30000000L;

    private AllPhotosFragment allPhotosFragment;
    private AllPhotosPresenter presenter;
    private Camera camera;
    private int cameraId;
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    private Button recordButton;

    public static Camera2VideoFragment newInstance(AllPhotosFragment allPhotosFragment, AllPhotosPresenter presenter) {
        Camera2VideoFragment fragment = new Camera2VideoFragment();
        fragment.allPhotosFragment = allPhotosFragment;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        SurfaceView surfaceView = new SurfaceView(getActivity());
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recordButton = new Button(getActivity());
        recordButton.setText("Record");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        root.addView(recordButton, params);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaRecorder == null) {
                    startRecording();
                } else {
                    stopRecording(true);
                }
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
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
        camera.setDisplayOrientation(rotation());
        startPreview();
    }

    @Override
    public void onPause() {
        // Leaving the tab drops an unfinished clip.
        stopRecording(false);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private int rotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getActivity().getWindowManager().getDefaultDisplay().getRotation() * 90;
        return (info.orientation - degrees + 360) % 360;
    }

    private void startPreview() {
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
        surfaceHolder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void startRecording() {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        File dir = new File(getActivity().getExternalFilesDir(null), getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreferredPreviewSizeForVideo() != null
                ? parameters.getPreferredPreviewSizeForVideo() : parameters.getPreviewSize();
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(size.width, size.height);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoEncodingBitRate(5000000);
        mediaRecorder.setOrientationHint(rotation());
        mediaRecorder.setMaxFileSize(MAX_FILE_SIZE);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    stopRecording(true);
                }
            }
        });
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            recordButton.setText("Stop");
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            allPhotosFragment.showMessage("Recording could not start");
        }
    }

    /**
     * Ends the recording; with deliver, a clip that holds data goes on to post creation, otherwise
     * the file is deleted.
     */
    private void stopRecording(boolean deliver) {
        if (mediaRecorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            recorded = false;
        }
        releaseRecorder();
        if (deliver && recorded) {
            presenter.openCreateCreatePostFragment(videoFile.getAbsolutePath());
        } else {
            videoFile.delete();
        }
    }

    private void releaseRecorder() {
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
        if (recordButton != null) {
            recordButton.setText("Record");
        }
    }
}
