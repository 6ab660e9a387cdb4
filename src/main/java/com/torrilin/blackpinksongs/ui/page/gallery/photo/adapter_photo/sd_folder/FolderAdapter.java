package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.sd_folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.jaiky.imagespickers.Folder;
import com.jaiky.imagespickers.ImageConfig;

import java.util.List;

// Adapter
public class FolderAdapter extends BaseRecyclerAdapter {

    // field
    private Context context;
    /**
     * Held as given, not copied. It is null until setFolders is called, and then no rows are shown
     * at all.
     */
    private List<Folder> folders;

    private Folder selectedFolder = null;

    // 사용자 액션 콜백 인터페이스
    private FolderListener listener;

    // constructor
    public FolderAdapter(Context context, ImageConfig config, FolderListener listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sum of the folders' image counts, so sizes 3 and 4 give 7. Returns 0 when the list is null
     * or empty.
     */
    private int countAllImages() {
        int cnt = 0;

        if (folders != null && folders.size() > 0) {
            for (Folder folder: folders) {
                cnt += folder.images.size();
            }
        }

        return cnt;
    }

    @Override
    public int getItemCount() {
        if (folders == null) return 0;
        // Row 0 is the all-images row, so an empty list still shows one row.
        return folders.size() + 1;      // 전체 갤러리 항목 포함
    }

    public void clearSelection() {
        selectedFolder = null;
        notifyDataSetChanged();
    }

    // ViewHolder
    @Override
    public AdapterFolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterFolderHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_folder_item, parent, false), listener);
    }

    public void setFolders(List<Folder> folders) {
        // A previous list object other than the one handed in is emptied before it is replaced,
        // so callers must not keep using it.
        if (this.folders != null && this.folders != folders) this.folders.clear();
        this.folders = folders;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null) return;

        AdapterFolderHolder folderHolder = (AdapterFolderHolder) holder;
        // Folder rows are shifted by one: position 3 shows folders.get(2).
        if (position == 0) {
            folderHolder.bindAllFolders(countAllImages());
        } else {
            folderHolder.bind(folders.get(position - 1));
        }
    }

    /**
     * Matches by path; folder, its path and folders must be non-null. Returns early when the path
     * equals the current selection's. A folder with no match leaves the selection unchanged, but
     * rows are still rebound.
     */
    public void selectFolder(Folder folder) {
        if(selectedFolder != null && selectedFolder.path.equals(folder.path)) return;
        for (int i = 0; i < folders.size(); i++) {
            if(folders.get(i).path.equals(folder.path)) {
                selectedFolder = folder;
            }
        }

        notifyDataSetChanged();
    }
}
