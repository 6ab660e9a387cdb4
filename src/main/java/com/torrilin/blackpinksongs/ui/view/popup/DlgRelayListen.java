/*
 * Confirmation dialog that shows one song's title and thumbnail and, on the positive button, hands
 * that song to an OnRelayConfirmListener before closing. The constructor inflates dlg_relay_listen
 * through FullScreenDialog.setContentView, which binds the views. Only then does it call bindSong,
 * because bindSong writes into those bound views and needs the stored context.
 */
package com.torrilin.blackpinksongs.ui.view.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataSong;

public class DlgRelayListen extends FullScreenDialog {
    private Context context;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_thumbnail)
    ImageView iv_thumbnail;
    OnRelayConfirmListener listener;
    private DataSong song;

    public interface OnRelayConfirmListener {
        void onConfirm(DataSong song);
    }

    public DlgRelayListen(Context context, DataSong song, OnRelayConfirmListener listener) {
        super(context, true, null);
        this.context = context;
        this.listener = listener;
        this.song = song;
        initView();
        bindSong(song);
    }

    private void initView() {
        setContentView(R.layout.dlg_relay_listen);
    }

    @OnClick
    public void onClick_btn_negative() {
        dismiss();
    }

    @OnClick
    public void onClick_btn_positive() {
        // There is no null check here, so the listener passed to the constructor must be non-null.
        listener.onConfirm(song);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Replaces the stored song, sets the title and starts a Glide image load into the thumbnail.
     * It returns this so calls can be chained.
     */
    public DlgRelayListen bindSong(DataSong song) {
        this.song = song;
        this.tv_title.setText(song.getTitle());
        Glide.with(context).load(song.getThumbnail()).into(iv_thumbnail);
        return this;
    }
}
