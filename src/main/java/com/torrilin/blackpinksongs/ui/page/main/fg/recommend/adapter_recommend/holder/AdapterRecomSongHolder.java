/*
 * Holds one song inside a category row. bind shows the song's thumbnail, title and duration and
 * remembers the song, and a tap on the main layer reports that song through the listener.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list.RecommendListener;
import com.torrilin.blackpinksongs.util.AppUtils;

public class AdapterRecomSongHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_thumbnail)
    protected ImageView iv_thumbnail;

    @BindView(R.id.tv_title)
    protected TextView tv_title;

    @BindView(R.id.tv_time)
    protected TextView tv_time;

    private DataSong song;
    private RecommendListener listener;
    /**
     * Kept only for AppUtils.loadImage in bind.
     */
    private Context context;

    public AdapterRecomSongHolder(Context context, View itemView, final RecommendListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(DataSong song) {
        // Stored so that the click handler reports the song shown now, even after the holder is
        // reused for another position.
        this.song = song;

        AppUtils.loadImage(context, iv_thumbnail, song.getThumbnail());
        tv_title.setText(song.getTitle());
        tv_time.setText(song.getDurationTime());

    }

    @OnClick
    protected void click_layer_main() {
        // Before the first bind, song is null, and that null is what the listener receives.
        if (listener != null) {
            listener.onSongClick(song);
        }
    }
}
