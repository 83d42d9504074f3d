// Stand-in for the img.ly photo editor SDK (ly.img.android.sdk.models.constant, not served): Directory,
// the shared folder an edited photo is exported under.
package ly.img.android.sdk.models.constant;

import android.os.Environment;

public enum Directory {
    DCIM(Environment.DIRECTORY_DCIM);

    public final String type;

    Directory(String type) {
        this.type = type;
    }
}
