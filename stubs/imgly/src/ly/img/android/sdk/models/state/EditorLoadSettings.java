// Stand-in for the img.ly photo editor SDK (ly.img.android.sdk.models.state, not served): EditorLoadSettings.
package ly.img.android.sdk.models.state;

public class EditorLoadSettings {

    private String imageSourcePath;

    /** The image to edit. The stand-in editor never changes or deletes it, protected or not. */
    public EditorLoadSettings setImageSourcePath(String path, boolean protectSource) {
        this.imageSourcePath = path;
        return this;
    }

    public String getImageSourcePath() {
        return imageSourcePath;
    }
}
