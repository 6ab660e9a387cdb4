/*
 * Holds one row of the gallery photo grid. It sizes the row's root layout to half the screen
 * width, with a fixed extra strip of height. It loads the row's photo into the image view with
 * Glide. It passes clicks on the row, the save button and the share button to a
 * GalleryPhotoListener. The binding class fills the view fields and connects the three click
 * methods; bind must run first, or the listener receives a null photo.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.main_seen_list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DPhoto;
import com.torrilin.blackpinksongs.util.AppUtils;

public class AdapterGalleryHolder extends RecyclerView.ViewHolder {
    // field
    private Context context;
    /**
     * Set by bind and passed to every listener callback; null until the first bind.
     */
    private DPhoto photo;

    @BindView(R.id.layer_main)
    ViewGroup layer_main;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    private GalleryPhotoListener listener;

    // constructor
    public AdapterGalleryHolder(Context context, View view, GalleryPhotoListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;

        // Must run before layer_main is read below, because it fills the view fields.
        ButterKnife.bind(this, view);

        // 뷰 사이즈 설정 (너비 절반)
        int width = AppUtils.getScreenWidth() / 2;

        // Params are null when the view was inflated without them, so new ones are built;
        // otherwise the existing ones are edited in place. On a 1080-pixel-wide screen the row
        // becomes 540 pixels wide and 540 pixels plus 28dp tall.
        ViewGroup.LayoutParams params = layer_main.getLayoutParams();
        if(params == null) {
            params = new ViewGroup.LayoutParams(width, width + AppUtils.dpToPx(28.0F));
        } else {
            params.width = width;
            params.height = width + AppUtils.dpToPx(28.0F);
        }

        layer_main.setLayoutParams(params);
    }

    @OnClick
    void onClick() {
        if(listener != null) {
            listener.onItemClick(photo);
        }
    }

    @OnClick
    void onClick_btn_save() {
        if(listener != null) {
            listener.onSaveClick(photo);
        }
    }

    @OnClick
    void onClick_btn_share() {
        if(listener != null) {
            listener.onShareClick(photo);
        }
    }

    public void bind(DPhoto photo) {
        this.photo = photo;

        // 갤러리 사진 리스트 표시
        Glide.with(context)
                .load(photo.getImg_url())
                .into(iv_image);
    }
}
