/*
 * Shows one slot of the upload photo strip in one of two modes. It is either a guide tile with the
 * current count out of five, or a thumbnail of a chosen photo loaded by Glide. Both modes share
 * one layout, and bindPhoto and bindGuide switch the two layers' visibility, so a recycled holder
 * can change mode. Its two click methods pass the stored Uri or count to an UploadPhotoListener.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.upload_photo;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.view.custom.ViewRoundingImage;

public class AdapterUploadPhotoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layer_guide)
    ViewGroup layer_guide;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.layer_photo)
    ViewGroup layer_photo;
    @BindView(R.id.iv_thumbnail)
    ViewRoundingImage iv_thumbnail;

    private Context context;
    private UploadPhotoListener listener;

    /**
     * These two fields are not reset: photoUri survives when a holder is later bound as the guide,
     * and count survives bindPhoto. Each click method reads only its own field.
     */
    private Uri photoUri;
    private int count;

    // constructor
    public AdapterUploadPhotoHolder(Context context, View view, UploadPhotoListener listener) {
        super(view);

        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void bindPhoto(Uri photoUri) {
        this.photoUri = photoUri;

        layer_guide.setVisibility(View.GONE);
        layer_photo.setVisibility(View.VISIBLE);

        // Glide is given the Uri's path string rather than the Uri itself, so it is loaded as a
        // local file path.
        Glide.with(context)
                .load(photoUri.getPath())
                .into(iv_thumbnail);
    }

    public void bindGuide(int count) {
        this.count = count;

        layer_guide.setVisibility(View.VISIBLE);
        layer_photo.setVisibility(View.GONE);

        // With 3 photos chosen this reads "3 / 5".
        tv_count.setText(count + " / 5");    // 최대 5개
    }

    @OnClick
    public void onClick_btn_delete() {
        if(listener != null) {
            listener.onDeleteClick(photoUri);
        }
    }

    @OnClick
    public void onClick_layer_guide() {
        if(listener != null) {
            listener.onGuideClick(count);
        }
    }
}
