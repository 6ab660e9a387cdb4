/*
 * Backs the upload photo strip: up to five chosen photos plus a guide tile. While fewer than five
 * are chosen, the guide sits at position 0 and photos are shifted down by one. At exactly five the
 * guide is dropped and rows map straight onto the list. getItemCount and onBindViewHolder must
 * keep this same rule. setPhotos replaces the whole list and redraws.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.upload_photo;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class UploadPhotoAdapter extends BaseRecyclerAdapter {

    // field
    private Context context;
    private UploadPhotoListener listener;

    /**
     * Initialized here and never reassigned, so it is never null; setPhotos empties and refills
     * it.
     */
    private ArrayList<Uri> photoUris = new ArrayList<>();

    // constructor
    public UploadPhotoAdapter(Context context, UploadPhotoListener listener) {
        super(context, listener);

        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // 0 photos give 1 row (guide only), 3 give 4 rows, and 5 give 5 rows with no guide; more
        // than five would give count + 1 rows with a guide again.
        int count = photoUris.size();

        if (count == 0) {
            return 1;
        } else if (count == 5) {
            return 5;
        } else {
            return count + 1;
        }
    }

    public void setPhotos(ArrayList<Uri> photoUris) {
        if(this.photoUris != null) {
            this.photoUris.clear();
        }

        // A null argument throws here, after the old contents have already been cleared.
        this.photoUris.addAll(photoUris);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterUploadPhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterUploadPhotoHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upload_photo_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder == null) return;

        // The cast relies on onCreateViewHolder producing only this holder type.
        AdapterUploadPhotoHolder photoHolder = (AdapterUploadPhotoHolder) holder;

        int count = photoUris.size();
        // At five photos the position indexes the list directly; otherwise position 0 is the guide
        // and, for example, position 2 shows the photo at index 1.
        if (count == 5) {
            photoHolder.bindPhoto(photoUris.get(position));
        } else {
            if (position == 0) {
                photoHolder.bindGuide(count);
            } else {
                photoHolder.bindPhoto(photoUris.get(position - 1));
            }
        }
    }
}
