/*
 * Holds one category row: a title over a nested list of the category's songs, and a more button
 * that reports the category. The nested RecommendSongAdapter gets the same listener, so song taps
 * inside the row reach the same handler as the row's more button.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list.RecommendListener;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list.RecommendSongAdapter;
import com.torrilin.blackpinksongs.util.AppUtils;

public class AdapterRecomHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.list)
    protected RecyclerView list;

    @BindView(R.id.tv_title)
    protected TextView tv_title;

    private RecommendSongAdapter songAdapter;
    private RecommendListener listener;

    private DataCategoryList category;

    public AdapterRecomHolder(Context context, View itemView, int type, String title, final RecommendListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);

        tv_title.setText(title);
        // Because of the cast, the holder must be created with an Activity context; any other
        // Context throws ClassCastException.
        AppUtils.setupRecyclerView((Activity)context, list);

        songAdapter = new RecommendSongAdapter(context, listener);
        list.setAdapter(songAdapter);
    }

    public void bind(DataCategoryList category) {
        this.category = category;
        tv_title.setText(category.getCategory_name());
        // The category's contents list must be non-null, because setSongs copies it with addAll.
        songAdapter.setSongs(category.getContents_list());
    }

    @OnClick
    void click_btn_more() {
        // Reports the category from the latest bind, which is null until bind has run.
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }
}
