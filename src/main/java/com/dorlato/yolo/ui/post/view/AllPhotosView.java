/*
 * Screen callbacks for showing a header preview image and opening photo editing for a media path.
 */
package com.dorlato.yolo.ui.post.view;

import com.dorlato.yolo.ui.base.RootView;

public interface AllPhotosView extends RootView {

  void setHaderPhotos(String previewImage);

  void openEditPhoto(String mediaPath);
}
