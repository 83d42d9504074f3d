// Stand-in for the img.ly photo editor SDK (ly.img.android.sdk.models.state, not served): EditorSaveSettings,
// where and under which name prefix the edited photo is written.
package ly.img.android.sdk.models.state;

import android.os.Environment;

import java.io.File;

import ly.img.android.sdk.models.constant.Directory;

public class EditorSaveSettings {

    public enum SavePolicy {
        /** The source stays as it is and the result is always written as a new file. */
        KEEP_SOURCE_AND_CREATE_ALWAYS_OUTPUT
    }

    private Directory directory = Directory.DCIM;
    private String folder = "";
    private String exportPrefix = "";

    public EditorSaveSettings setExportDir(Directory directory, String folder) {
        this.directory = directory;
        this.folder = folder;
        return this;
    }

    public EditorSaveSettings setExportPrefix(String exportPrefix) {
        this.exportPrefix = exportPrefix;
        return this;
    }

    /** The stand-in editor knows only the one policy, which it always follows. */
    public EditorSaveSettings setSavePolicy(SavePolicy savePolicy) {
        return this;
    }

    public File getExportDir() {
        return new File(Environment.getExternalStoragePublicDirectory(directory.type), folder);
    }

    public String getExportPrefix() {
        return exportPrefix;
    }
}
