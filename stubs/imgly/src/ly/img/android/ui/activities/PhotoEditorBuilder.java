// Stand-in for the img.ly photo editor SDK (ly.img.android.ui.activities, not served): PhotoEditorBuilder,
// which opens the stand-in PhotoEditorActivity with the settings' source image and export place.
package ly.img.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import ly.img.android.sdk.models.state.EditorLoadSettings;
import ly.img.android.sdk.models.state.EditorSaveSettings;
import ly.img.android.sdk.models.state.manager.SettingsList;

public class PhotoEditorBuilder {

    private final Activity activity;
    private SettingsList settingsList = new SettingsList();

    public PhotoEditorBuilder(Activity activity) {
        this.activity = activity;
    }

    public PhotoEditorBuilder setSettingsList(SettingsList settingsList) {
        this.settingsList = settingsList;
        return this;
    }

    /** The result (RESULT_OK with the exported file under "RESULT_IMAGE_PATH") goes to the fragment. */
    public void startActivityForResult(Fragment fragment, int requestCode) {
        EditorSaveSettings save = settingsList.getSettingsModel(EditorSaveSettings.class);
        fragment.startActivityForResult(new Intent(activity, PhotoEditorActivity.class)
                .putExtra(PhotoEditorActivity.EXTRA_SOURCE, settingsList.getSettingsModel(EditorLoadSettings.class).getImageSourcePath())
                .putExtra(PhotoEditorActivity.EXTRA_EXPORT_DIR, save.getExportDir().getAbsolutePath())
                .putExtra(PhotoEditorActivity.EXTRA_EXPORT_PREFIX, save.getExportPrefix()), requestCode);
    }
}
