/*
 * Song list adapter with its own paging, separate from BaseRecyclerAdapter's page counter.
 * setItems starts the list at page 1, addItems appends a page, and the scroll listener from attach
 * compares pages with askedPages so each held page triggers one request. Selection lives only in
 * selectedItems. The favourite mark is read from SongFavoriteStore on every bind.
 */
package com.torrilin.blackpinksongs.ui.page.common.adapter_song;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.db.local.favorite.SongFavoriteStore;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Song rows with a select mark and a favourite mark. setItems holds page 1 and each addItems
 * that brings songs one more page; at the last row the listener is asked once for more with the
 * number of pages held.
 */
public class SongListAdapter extends BaseRecyclerAdapter {
    /**
     * A typed copy of the listener, so rows can call onSelectClick and onFavoriteClick, which
     * ActionListener lacks.
     */
    private SongAdapterListener listener;
    private ArrayList<DataSong> items = new ArrayList<>();
    private ArrayList<DataSong> selectedItems = new ArrayList<>();
    /**
     * Pages currently held. askedPages is the value last sent to onLoadMore.
     */
    private int pages = 0;
    private int askedPages = 0;

    public SongListAdapter(Activity activity, SongAdapterListener listener) {
        super(activity, listener);
        this.listener = listener;
    }

    /**
     * The RecyclerView needs a LinearLayoutManager; any other layout manager fails the cast on the
     * first scroll.
     */
    public void attach(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                // After setItems, pages is 1 and askedPages is 0, so reaching the last row sends
                // onLoadMore(1). Later scrolls stay silent until addItems raises pages to 2. The
                // check needs the last row to be exactly the last visible one.
                if (items.size() > 0 && last == items.size() - 1 && pages > askedPages) {
                    askedPages = pages;
                    listener.onLoadMore(pages);
                }
            }
        });
    }

    /**
     * Clears the selection and restarts paging. Null gives an empty list that still counts as page
     * 1.
     */
    public void setItems(List<DataSong> songs) {
        items.clear();
        selectedItems.clear();
        if (songs != null) items.addAll(songs);
        pages = 1;
        askedPages = 0;
        notifyDataSetChanged();
    }

    public void addItems(List<DataSong> songs) {
        // An empty or null page leaves pages unchanged, so pages never exceeds askedPages again
        // and no more requests are sent.
        if (songs == null || songs.size() == 0) return;
        items.addAll(songs);
        pages++;
        notifyDataSetChanged();
    }

    /**
     * Page 1 with the songs for you ahead of it.
     */
    public void setItemsForYou(List<DataSong> songs, ArrayList<DataSong> songsForYou) {
        // Both lists must be non-null, because copying or appending null throws.
        ArrayList<DataSong> all = new ArrayList<>(songsForYou);
        all.addAll(songs);
        setItems(all);
    }

    /**
     * Returns the live list, so a caller's changes show only after a notify call.
     */
    public List<DataSong> getItems() {
        return items;
    }

    public List<DataSong> getSelectedItems() {
        return selectedItems;
    }

    public void toggleSelect(DataSong song) {
        // remove uses equals. A song already selected is dropped; otherwise it is added.
        if (!selectedItems.remove(song)) selectedItems.add(song);
        notifyDataSetChanged();
    }

    /**
     * Queries the database on the calling thread, here once for each row bind.
     */
    public boolean isFavorite(DataSong song) {
        return SongFavoriteStore.getInstance().isFavorite(song);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.adapter_song_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DataSong song = items.get(position);
        SongHolder holder = (SongHolder) viewHolder;
        holder.tv_title.setText(song.getTitle());
        holder.tv_duration.setText(song.getDurationTime());
        AppUtils.loadImage(context, holder.iv_thumbnail, song.getThumbnail());
        holder.btn_select.setSelected(selectedItems.contains(song));
        holder.btn_favorite.setSelected(isFavorite(song));
        // The click handlers are set again on each bind, so each one refers to the song now in
        // that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(song);
            }
        });
        holder.btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only reports the song. The mark changes once toggleSelect runs and the
                // rows are bound again.
                listener.onSelectClick(song);
            }
        });
        holder.btn_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The favourite mark is read from the store only at bind time, so it shows a
                // change after the row is bound again.
                listener.onFavoriteClick(song);
            }
        });
    }

    /**
     * Finds its views once per holder, and the holder is reused for every row bound into it.
     */
    static class SongHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_duration;
        ImageView iv_thumbnail;
        ImageView btn_select;
        ImageView btn_favorite;

        SongHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            btn_select = itemView.findViewById(R.id.btn_select);
            btn_favorite = itemView.findViewById(R.id.btn_favorite);
        }
    }
}
