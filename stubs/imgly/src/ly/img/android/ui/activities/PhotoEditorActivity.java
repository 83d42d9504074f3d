// Stand-in for the img.ly photo editor screen (ly.img.android.ui.activities, not served). There is no
// editor here: it hands back the image it was given, copied as a new file named
// <export prefix>_<time><source extension> into the export folder (the source is kept), and
// finishes with RESULT_OK and the new path under "RESULT_IMAGE_PATH"; RESULT_CANCELED when the
// copy fails.
package ly.img.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoEditorActivity extends Activity {

    static final String EXTRA_SOURCE = "source_image_path";
    static final String EXTRA_EXPORT_DIR = "export_dir";
    static final String EXTRA_EXPORT_PREFIX = "export_prefix";
    public static final String RESULT_IMAGE_PATH = "RESULT_IMAGE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File source = new File(getIntent().getStringExtra(EXTRA_SOURCE));
        File folder = new File(getIntent().getStringExtra(EXTRA_EXPORT_DIR));
        int dot = source.getName().lastIndexOf('.');
        String extension = dot > 0 ? source.getName().substring(dot) : ".jpg";
        File output = new File(folder, getIntent().getStringExtra(EXTRA_EXPORT_PREFIX) + "_" + System.currentTimeMillis() + extension);
        try {
            folder.mkdirs();
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(RESULT_IMAGE_PATH, output.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
