/*
 * The recording state is mediaRecorder itself: null means idle, so onButtonClick switches between
 * startRecording and stopRecording(true). startRecording unlocks the camera that
 * CameraPreviewFragment opened and hands it to a MediaRecorder. releaseRecorder undoes this by
 * locking the camera again and setting the button back to Record. onPause stops the recording
 * without delivering it before the base class releases the camera.
 */
package com.dorlato.yolo.squarecamera;

import android.hardware.Camera;
import android.media.MediaRecorder;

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
public class Camera2VideoFragment extends CameraPreviewFragment {

    /**
     * Passed to setMaxFileSize in startRecording; the info listener there turns the resulting
     * event into a delivered stop.
     */
    private static final long MAX_FILE_SIZE = 30000000L;

    /**
     * Non-null only while a recording runs; onButtonClick and stopRecording use it as the
     * recording flag.
     */
    private MediaRecorder mediaRecorder;
    private File videoFile;

    public static Camera2VideoFragment newInstance(AllPhotosFragment allPhotosFragment, AllPhotosPresenter presenter) {
        Camera2VideoFragment fragment = new Camera2VideoFragment();
        fragment.allPhotosFragment = allPhotosFragment;
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    String buttonText() {
        return "Record";
    }

    @Override
    void onButtonClick() {
        if (mediaRecorder == null) {
            startRecording();
        } else {
            stopRecording(true);
        }
    }

    @Override
    public void onPause() {
        // Leaving the tab drops an unfinished clip.
        stopRecording(false);
        // Must come after stopRecording, so the recorder gives the camera back and locks it before
        // the base onPause releases it.
        super.onPause();
    }

    private void startRecording() {
        // Without an open camera or a live surface there is nothing to record from or preview
        // onto, so the click does nothing.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        // This is the same folder CameraImageFragment saves into, created on first use.
        File dir = new File(getActivity().getExternalFilesDir(null), getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each clip a new name.
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        Camera.Parameters parameters = camera.getParameters();
        // Uses the camera's preferred video size when it reports one, else the current preview
        // size, so the clip matches the preview.
        Camera.Size size = parameters.getPreferredPreviewSizeForVideo() != null
                ? parameters.getPreferredPreviewSizeForVideo() : parameters.getPreviewSize();
        // MediaRecorder.setCamera needs an unlocked camera; releaseRecorder locks it again when
        // recording ends or fails.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // MediaRecorder requires its sources before the output format, and the format before the
        // encoders, size, rate and output file. Reordering these calls throws
        // IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(size.width, size.height);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoEncodingBitRate(5000000);
        // Stores the rotation in the MP4 so players turn the clip upright; the frames themselves
        // are not rotated.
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
        // If prepare or start throws, releaseRecorder relocks the camera and resets the button,
        // leaving the fragment idle.
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            button.setText("Stop");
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
        // Runs on every pause, so it must do nothing when no recording is active.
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
            // Clips that are dropped or hold no data are removed from the folder.
            videoFile.delete();
        }
    }

    private void releaseRecorder() {
        // reset then release frees the recorder; nulling the field lets onButtonClick treat the
        // next click as a new start.
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
        if (camera != null) {
            camera.lock();
        }
        if (button != null) {
            button.setText("Record");
        }
    }
}
