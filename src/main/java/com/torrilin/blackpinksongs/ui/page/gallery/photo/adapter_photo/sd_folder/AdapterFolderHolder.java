/*
 * Shows one row of the image folder list. The row is either a real folder with its name and image
 * count, or the all-images row with a total count and a fixed label. The folder field also marks
 * which kind of row it is, null for the all-images row. The click handler uses it to choose which
 * listener callback to fire.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.sd_folder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.jaiky.imagespickers.Folder;

// Holder
public class AdapterFolderHolder extends RecyclerView.ViewHolder {

    /**
     * Null marks the all-images row; set by bind and cleared by bindAllFolders.
     */
    private Folder folder;

    @BindView(R.id.layer_parent)
    ViewGroup layer_parent;

    @BindView(R.id.tv_cnt)
    TextView tv_cnt;
    @BindView(R.id.tv_folder)
    TextView tv_folder;

    private FolderListener listener;

    // constructor
    public AdapterFolderHolder(Context context, View view, FolderListener listener) {
        super(view);
        this.listener = listener;

        ButterKnife.bind(this, view);
    }

    public void bind(Folder folder) {
        this.folder = folder;

        // For example, images holding 12 entries shows "(12)".
        tv_cnt.setText("(" + folder.images.size() + ")");
        tv_folder.setText(folder.name);
    }

    public void bindAllFolders(int cnt) {
        // Must be cleared because holders are recycled; otherwise a holder last bound to a folder
        // would report that folder when clicked.
        folder = null;

        // A total of 7 shows "(7)".
        tv_cnt.setText("(" + cnt + ")");
        tv_folder.setText(AppUtils.getString(R.string.str_all_imgs));
    }

    @OnClick
    public void onClick_layer_main() {
        if (listener != null) {
            // Without a listener, clicks do nothing.
            if (folder == null) {
                listener.onAllImagesClick();
            } else {
                listener.onFolderClick(folder);
            }
        }
    }
}
