/*
 * Nested adapter that shows a photo's other pictures as thumbnails using a single holder type. The
 * header replaces its whole list through setPhotos, and each thumbnail passes its photo to the
 * shared AdapterDetailListener when tapped.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DPhoto;

import java.util.ArrayList;
import java.util.List;

public class AdapterGalleryOther extends BaseRecyclerAdapter {

    private Context context;

    private AdapterDetailListener listener;

    /**
     * Holds a copy of what setPhotos received, so later changes to the caller's list do not show
     * here.
     */
    private List<DPhoto> photos = new ArrayList<>();

    public AdapterGalleryOther(Context context, AdapterDetailListener _listener) {
        super(context, _listener);

        this.context = context;

        listener = _listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AdapterGalleryOtherHolder(context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_gallery_other_item, viewGroup, false), listener );
    }

    /**
     * Clears and then copies, so the list always reflects only the latest call. A null argument
     * throws in addAll, after the list has already been cleared.
     */
    public void setPhotos(List<DPhoto> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder makes only AdapterGalleryOtherHolder, so this cast holds for every
        // position.
        if ( holder == null ) return;

        ((AdapterGalleryOtherHolder) holder).setPhoto(photos.get(position) );
    }
}
