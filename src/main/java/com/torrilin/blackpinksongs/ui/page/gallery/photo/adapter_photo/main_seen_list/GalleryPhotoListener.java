/*
 * Callbacks for a row, save-button or share-button click in the gallery grid, each given that
 * row's photo.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.main_seen_list;

import com.torrilin.blackpinksongs.data.data.DPhoto;
import com.torrilin.blackpinksongs.listener.ActionListener;

public interface GalleryPhotoListener extends ActionListener {

    void onItemClick(DPhoto photo);
    void onSaveClick(DPhoto photo);
    void onShareClick(DPhoto photo);
}
