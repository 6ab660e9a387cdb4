/*
 * Callbacks from an upload slot: delete with its photo Uri, or guide tap with the count.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.upload_photo;

import android.net.Uri;

import com.torrilin.blackpinksongs.listener.ActionListener;

public interface UploadPhotoListener extends ActionListener {

    void onDeleteClick(Uri photoUri);
    void onGuideClick(int count);
}
