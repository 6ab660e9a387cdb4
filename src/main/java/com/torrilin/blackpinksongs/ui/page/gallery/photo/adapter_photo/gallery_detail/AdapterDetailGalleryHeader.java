/*
 * Binds the header row. It shows the poster's nickname, the date, an optional source line, the
 * main image loaded by Glide, the like state and the like and comment counts. The photo's other
 * pictures are fed into a nested AdapterGalleryOther displayed in list. Taps on save,
 * set-background, share and like are forwarded to AdapterDetailListener, and each is skipped when
 * the listener is null. The like tap reports the detail stored by the last setPhotoDetail.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.data.data.DPhotoDetail;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.util.AppUtils;

public class AdapterDetailGalleryHeader extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_source)
    TextView tv_source;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.layer_other_image)
    ViewGroup layer_other_image;

    @BindView(R.id.list)
    ViewBaseList list;

    @BindView(R.id.iv_like)
    ImageView iv_like;

    @BindView(R.id.tv_like_cnt)
    TextView tv_like_cnt;

    @BindView(R.id.tv_comment_cnt)
    TextView tv_comment_cnt;

    private Context context;

    private AdapterDetailListener listener;

    /**
     * The last detail bound; it stays null before the first setPhotoDetail, so a like tap before
     * then passes null.
     */
    private DPhotoDetail photoDetail;

    private AdapterGalleryOther otherAdapter;

    public AdapterDetailGalleryHeader(Context context, View itemView, AdapterDetailListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        // One nested adapter is created per holder and reused on every bind. list.setup casts the
        // context to ACBase, so this holder must be built with a context of that type or it throws
        // ClassCastException.
        otherAdapter = new AdapterGalleryOther(context, listener );
        list.setup((ACBase) context, otherAdapter, "");
    }

    public void setPhotoDetail(DPhotoDetail photo) {
        this.photoDetail = photo;
        tv_nickname.setText(photo.getNickname());
        tv_date.setText(photoDetail.getDate());
        // TextUtils.isEmpty is true for both null and an empty string. The else branch sets
        // VISIBLE explicitly because a later bind on the same holder may follow one that hid the
        // row.
        if (TextUtils.isEmpty(photo.getSource()) ) {
            tv_source.setVisibility(View.GONE);
        }
        else {
            tv_source.setVisibility(View.VISIBLE);
            // Shows the label text, three spaces, then the source.
            tv_source.setText(AppUtils.getString(R.string.gallery_source_label) + "   " + photo.getSource() );
        }
        // Glide.with(context) ties the image request to that context's lifecycle.
        Glide.with(context).load(photo.getImg_url()).into(iv_image);

        // Both like states set the view's background rather than its image source.
        iv_like.setBackgroundResource( photo.isIs_like() ? R.drawable.ic_like_on : R.drawable.ic_like_off);
        // Concatenating with "" turns the int into text; TextView.setText(int) would treat the
        // number as a string resource id.
        tv_like_cnt.setText("" + photo.getLike_cnt());
        tv_comment_cnt.setText("" + photo.getComment_cnt());

        // Replaces the nested list's contents on every bind, so thumbnails never carry over from
        // an earlier detail.
        otherAdapter.setPhotos( photo.getPictures() );
    }

    @OnClick(R.id.btn_save)
    void onClick_btn_save() {
        if (listener != null) {
            listener.savePhoto();
        }
    }

    @OnClick(R.id.btn_set_bg)
    void onClick_btn_set_bg() {
        if (listener != null) {
            listener.setAsBackground();
        }
    }

    @OnClick(R.id.btn_share)
    protected void onClick_btn_share() {
        if (listener != null) {
            listener.sharePhoto();
        }
    }

    @OnClick(R.id.btn_like)
    protected void onClick_btn_like() {
        if (listener != null) {
            listener.toggleDetailLike(photoDetail);
        }
    }
}
