/*
 * Data flows from the factory arguments through onCreate, which either shows the two-option dialog
 * or starts a source at once. pick then launches the gallery or camera intent, and
 * onActivityResult turns the answer into a file path or null. deliver passes that path to the
 * callback and removes the fragment. cameraPath is the only state shared between launch and
 * result, and it is carried across recreation through the saved state.
 */
package com.dorlato.yolo.utils.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one image (or video) from the camera or the gallery and hands it back as a local file path
 * through ImageCallBack. newInstance(video) first asks "Camera" or "Gallery"; newInstance(video,
 * gallery) goes straight to that source without showing anything. Gallery picks are copied into the
 * app's cache, camera shots are written to the external files folder "Pictures" through the app's
 * FileProvider ("com.dorlato.yolo.provider").
 */
public class ImageChooserDialog extends DialogFragment {

    private static final String ARG_VIDEO = "video";
    private static final String ARG_GALLERY = "gallery";
    private static final int REQUEST_CAMERA = 501;
    private static final int REQUEST_GALLERY = 502;
    /**
     * Key for cameraPath in the saved state, because the camera result intent is not read for the
     * output location.
     */
    private static final String STATE_PATH = "camera_path";

    private ImageCallBack imageCallBack;
    /**
     * Set by pick just before the camera starts and read in onActivityResult; onCreate restores it
     * when the fragment is rebuilt while the camera is in front.
     */
    private String cameraPath;

    public static ImageChooserDialog newInstance(boolean video) {
        ImageChooserDialog dialog = new ImageChooserDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_VIDEO, video);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * gallery true opens the gallery directly, false the camera.
     */
    public static ImageChooserDialog newInstance(boolean video, boolean gallery) {
        // Direct mode is marked by the key being present, not by its value, so gallery false still
        // skips the dialog and opens the camera.
        ImageChooserDialog dialog = newInstance(video);
        dialog.getArguments().putBoolean(ARG_GALLERY, gallery);
        return dialog;
    }

    public void setImageCallBack(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    private boolean isVideo() {
        return getArguments().getBoolean(ARG_VIDEO);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In direct mode no dialog is shown, and this fragment only relays the activity result.
        boolean direct = getArguments().containsKey(ARG_GALLERY);
        setShowsDialog(!direct);
        // On recreation nothing is launched again, because the result of the first launch is still
        // delivered here.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(STATE_PATH);
        } else if (direct) {
            pick(getArguments().getBoolean(ARG_GALLERY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, cameraPath);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(option("Camera", false));
        layout.addView(option("Gallery", true));
        return new AlertDialog.Builder(getActivity()).setView(layout).create();
    }

    private TextView option(String text, final boolean gallery) {
        TextView textView = new TextView(getActivity());
        // 16 dp converted to pixels for the current screen; at density 2.0 this gives 32 px of
        // padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden, not dismissed: the fragment has to stay to receive the result.
                getDialog().hide();
                pick(gallery);
            }
        });
        return textView;
    }

    private void pick(boolean gallery) {
        String type = isVideo() ? "video/*" : "image/*";
        try {
            if (gallery) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType(type);
                startActivityForResult(intent, REQUEST_GALLERY);
            } else {
                File dir = new File(getActivity().getExternalFilesDir(null), "Pictures");
                // The result is ignored: mkdirs returns false when the folder already exists,
                // which is the usual case after the first shot.
                dir.mkdirs();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + (isVideo() ? ".mp4" : ".jpg"));
                cameraPath = file.getAbsolutePath();
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.dorlato.yolo.provider", file);
                Intent intent = new Intent(isVideo() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // These flags let the camera app write to and read from the content Uri that the
                // FileProvider handed out.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            deliver(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // Cancel and any other non-OK code leave path null, so the caller sees no pick.
        if (resultCode == Activity.RESULT_OK) {
            // An OK result alone is not trusted: a missing or empty output file has length 0 and
            // counts as no pick.
            if (requestCode == REQUEST_CAMERA && new File(cameraPath).length() > 0) {
                path = cameraPath;
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                path = copyToCache(data.getData());
            }
        }
        deliver(path);
    }

    /**
     * Copies a picked content Uri into the cache folder, so callers get a plain file path (they
     * upload it as a File). Null when it cannot be read.
     */
    private String copyToCache(Uri uri) {
        // The MIME type only chooses the extension; a null type or any non-video type gives .jpg.
        String type = getActivity().getContentResolver().getType(uri);
        File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis()
                + (type != null && type.startsWith("video") ? ".mp4" : ".jpg"));
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream;
            // try-with-resources closes both streams either way.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void deliver(String path) {
        if (imageCallBack != null) {
            // The pick flag is derived from the path, so a null path always arrives as not picked.
            imageCallBack.sendImage(new ImagePicker(path != null, path));
        }
        // The allowing-state-loss variant lets the dismiss run even when delivery comes after the
        // host has saved its state, for example on return from the camera.
        dismissAllowingStateLoss();
    }

    /**
     * Receives exactly one ImagePicker for each deliver call, but only if a callback was set
     * before the result arrived.
     */
    public interface ImageCallBack {
        void sendImage(ImagePicker imagePicker);
    }
}
