/*
 * Shows one other picture as a thumbnail loaded with Glide from its image URL, and sends that
 * photo to listener.openPhoto when tapped. The photo is stored on each bind, so a recycled holder
 * reports the picture it is currently showing.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DPhoto;

public class AdapterGalleryOtherHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_other_image)
    ImageView iv_image;

    private Context context;

    /**
     * Null before the first setPhoto, so a tap then would pass null to openPhoto.
     */
    private DPhoto photo;

    private AdapterDetailListener listener;

    public AdapterGalleryOtherHolder(Context context, View view, AdapterDetailListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void setPhoto(DPhoto photo) {
        this.photo = photo;
        Glide.with(context).load(photo.getImg_url()).into(iv_image);
    }

    @OnClick(R.id.iv_other_image)
    void onClick_iv_image() {
        if (listener != null) {
            listener.openPhoto(photo);
        }
    }
}
