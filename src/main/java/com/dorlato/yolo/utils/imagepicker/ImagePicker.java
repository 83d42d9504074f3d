package com.dorlato.yolo.utils.imagepicker;

/**
 * Result of an ImageChooserDialog: whether an image was picked and, if so, its local file path.
 */
public class ImagePicker {

    private final boolean pick;
    private final String imagePath;

    public ImagePicker(boolean pick, String imagePath) {
        this.pick = pick;
        this.imagePath = imagePath;
    }

    /**
     * False when the user cancelled or the image could not be read; getImagePath is then null.
     */
    public boolean isPick() {
        return pick;
    }

    public String getImagePath() {
        return imagePath;
    }
}
