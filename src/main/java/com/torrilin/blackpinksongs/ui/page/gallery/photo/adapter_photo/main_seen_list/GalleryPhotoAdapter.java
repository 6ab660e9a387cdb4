/*
 * Backs the gallery photo grid with an in-memory list of DPhoto. appendPhotos adds photos to the
 * end and replacePhotos swaps the whole content; both redraw every row with notifyDataSetChanged.
 * Each row is an AdapterGalleryHolder inflated from the gallery item layout and given the same
 * listener, so clicks on any row reach one GalleryPhotoListener.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.main_seen_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DPhoto;

import java.util.ArrayList;
import java.util.List;

public class GalleryPhotoAdapter extends BaseRecyclerAdapter {

    // field
    private Context context;
    private GalleryPhotoListener listener;

    /**
     * Owned by the adapter; incoming lists are copied in with addAll rather than kept.
     */
    private ArrayList<DPhoto> photos;

    // constructor
    public GalleryPhotoAdapter(Context context, GalleryPhotoListener listener) {
        super(context, listener);

        photos = new ArrayList<>();

        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per photo, with no header or footer rows.
        return photos.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void appendPhotos(List<DPhoto> photos) {
        // A null argument throws here; an empty one still triggers a full refresh.
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterGalleryHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder == null) return;

        // Holders of any other type are left unbound.
        if(holder instanceof AdapterGalleryHolder) {
            ((AdapterGalleryHolder)holder).bind(photos.get(position));
        }
    }

    public void replacePhotos(List<DPhoto> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }
}
