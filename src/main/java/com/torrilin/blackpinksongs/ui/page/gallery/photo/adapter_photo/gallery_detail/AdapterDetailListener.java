/*
 * Callbacks through which the detail header, comment rows and other-photo thumbnails hand user
 * actions to the screen that hosts them, on top of ActionListener.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import com.torrilin.blackpinksongs.data.data.DComment;
import com.torrilin.blackpinksongs.data.data.DPhoto;
import com.torrilin.blackpinksongs.data.data.DPhotoDetail;
import com.torrilin.blackpinksongs.listener.ActionListener;

public interface AdapterDetailListener extends ActionListener
{
    void savePhoto();
    void setAsBackground();
    void sharePhoto();

    void toggleDetailLike(DPhotoDetail detail);

    void deleteComment(DComment comment);
    void likeComment(DComment comment);

    void openPhoto(DPhoto photo);
}
