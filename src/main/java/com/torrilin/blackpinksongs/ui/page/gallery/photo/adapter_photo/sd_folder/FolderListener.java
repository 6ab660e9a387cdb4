/*
 * Callbacks for the folder list: one for the all-images row, one carrying the tapped folder.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.sd_folder;

import com.torrilin.blackpinksongs.listener.ActionListener;
import com.jaiky.imagespickers.Folder;

public interface FolderListener extends ActionListener {
    // 사용자 작업을 위한 콜백 정의
    void onAllImagesClick();
    void onFolderClick(Folder folder);
}
