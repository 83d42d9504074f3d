/*
 * A ToolbarActivity that opens the tag list with no drawer fragment and the bottom menu hidden. It
 * also holds a bitmap that other code can set and read.
 */
package com.dorlato.yolo.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

public class SearchUserActivity extends ToolbarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady as the system bars change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty, so this screen sets up no drawer fragment.
     */
    @Override
    void setNavDrawerFragment() {

    }

    @Override
    void openFirstFragment() {
        openTagListFragment().replace(false);
        linearLayoutBottomMenu.setVisibility(View.GONE);
        setUpKeyBordLisner();
    }
    private Bitmap cropImageBitMap;

    public Bitmap getCropImageBitMap() {
        return cropImageBitMap;
    }

    public void setCropImageBitMap(Bitmap cropImageBitMap) {
        this.cropImageBitMap = cropImageBitMap;
    }

}
