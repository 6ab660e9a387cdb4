/*
 * Lists the songs of one category row, one AdapterRecomSongHolder per song. All holders share the
 * listener passed in, so a tap reports its song. setSongs replaces the contents and redraws the
 * list.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder.AdapterRecomSongHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendSongAdapter extends BaseRecyclerAdapter {

    private RecommendListener listener;
    private List<DataSong> songs = new ArrayList<>();

    public RecommendSongAdapter(final Context context, final RecommendListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterRecomSongHolder(context, LayoutInflater.from(context).inflate(R.layout.adapter_song1, parent, false), listener);
    }

    /**
     * Copies into the adapter's own list; a null argument makes addAll throw NullPointerException.
     */
    public void setSongs(ArrayList<DataSong> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to AdapterRecomSongHolder holds,
        // and position stays below the songs.size() that getItemCount reports.
        if (holder == null) return;

        ((AdapterRecomSongHolder) holder).bind(songs.get(position));
    }
}
