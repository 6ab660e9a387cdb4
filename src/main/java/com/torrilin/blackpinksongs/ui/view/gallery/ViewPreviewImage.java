/*
 * Shows one image from a URL with Glide and reports taps on the layout's main layer to a listener,
 * passing back that same URL. load stores the URL and listener before starting the Glide request,
 * so a tap made while the image is still loading already reports the new URL. Without a load call
 * the listener is null and taps do nothing.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;

public class ViewPreviewImage extends RelativeLayout {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    private Context context;
    private String imageUrl;
    private ImageClickListener listener;
    private View rootView;
    private LayoutInflater inflater;

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    public ViewPreviewImage(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = this.inflater.inflate(R.layout.view_preview_image, this, true);
        ButterKnife.bind(this, this.rootView);
    }

    @OnClick
    void onClick_layer_main() {
        if (this.listener != null) {
            this.listener.onImageClick(this.imageUrl);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void load(String url, ImageClickListener listener) {
        this.imageUrl = url;
        this.listener = listener;


        // Glide ties the request to this view's context and puts the result into iv_image.
        Glide.with(this.context).load(url).into(this.iv_image);
    }
}
