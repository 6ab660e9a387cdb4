/*
 * Fragment page with two tabs, genre and singer, above a list of categories loaded from the
 * server. setupViews styles the tabs, builds a SingerAdapter whose item clicks open a song list
 * for the tapped category, attaches it to the list and starts the category request; release frees
 * that adapter. Tab clicks change the shared currentTab, restyle the tabs and reattach the
 * adapter. Category data arrives through the ApiCallback in loadCategories and is handed to the
 * adapter with setItems.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.singer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.data.data.api.APIMainCategory;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.main.fg.singer.adapter_singer.SingerAdapter;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

public class FGSinger extends BaseFragment {
    public static FGSinger newInstance() {
        return newInstance(null);
    }

    public static FGSinger newInstance(Bundle args) {
        // A null args becomes an empty Bundle, so fragments made here always have arguments.
        if (args == null)
            args = new Bundle();

        FGSinger fg = new FGSinger();
        fg.setArguments(args);

        return fg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Static, so the chosen tab is shared by every FGSinger and kept across instances in the same
     * process. A value of 1 selects genre, 0 selects singer, and 1 is the starting value.
     */
    private static int currentTab = 1;

    @BindView(R.id.list)
    protected ViewBaseList list;

    @BindView(R.id.text_genre_s)
    protected TextView tv_genre;
    @BindView(R.id.line_genre_s)
    protected View line_genre;
    @BindView(R.id.text_singer_s)
    protected TextView tv_singer;
    @BindView(R.id.line_singer_s)
    protected View line_singer;

    private SingerAdapter singerAdapter;

    @OnClick
    protected void click_tab_genre(){
        // Tapping the tab that is already selected does nothing.
        if(currentTab == 1)
            return;

        currentTab = 1;

        // Restyle first, then reattach the adapter to the list, the same call that setupViews
        // makes.
        updateTabs();
        singerAdapter.attach(list.getList());
    }

    @OnClick
    protected void click_tab_singer(){
        if(currentTab == 0)
            return;

        currentTab = 0;

        updateTabs();
        singerAdapter.attach(list.getList());
    }

    private void updateTabs(){
        // The selected tab gets color_text_primary and a visible underline; the other tab gets
        // textColorRegular and its underline is set to GONE.
        if(currentTab == 1){
            tv_genre.setTextColor(getResources().getColor(R.color.color_text_primary));
            tv_singer.setTextColor(getResources().getColor(R.color.textColorRegular));

            line_genre.setVisibility(View.VISIBLE);
            line_singer.setVisibility(View.GONE);
        }else{
            tv_genre.setTextColor(getResources().getColor(R.color.textColorRegular));
            tv_singer.setTextColor(getResources().getColor(R.color.color_text_primary));

            line_singer.setVisibility(View.VISIBLE);
            line_genre.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the view in the inherited rootView field as well as returning it.
        rootView = inflater.inflate(R.layout.fg_singer, null);

        return rootView;
    }

    @Override
    public void setupViews() {

        // Runs first so the tab styling matches currentTab, which may already be 0 from an earlier
        // instance.
        updateTabs();
        singerAdapter = new SingerAdapter(context, new ActionListener() {
            @Override
            public void onItemClick(DataBase data) {
                // Only category items react. For a category with index 12 and name N, it opens
                // ACSongList with DataSongList(5, 12, N) in PARAM_DATA_SONG_LIST.
                if(data instanceof DataCategoryList){
                    DataCategoryList category = (DataCategoryList) data;

                    DataSongList songList = new DataSongList(
                            5,
                            category.getCategory_idx(),
                            category.getCategory_name()
                    );

                    Intent subList = new Intent(context, ACSongList.class);
                    subList.putExtra("PARAM_DATA_SONG_LIST", songList);
                    startActivity(subList);
                }
            }

            @Override
            public void onIndexClick(int image_idx) {

            }
        });
        singerAdapter.attach(list.getList());

        list.setup(context, singerAdapter, "");

        loadCategories();

    }

    /**
     * Uses singerAdapter, so it expects setupViews to have run already.
     */
    @Override
    public void release() {
        // Pairs with the adapter created in setupViews().
        singerAdapter.release();

    }

    private void loadCategories(){
        // The request uses the fragment's inherited disposables. Only onResponse acts; onResult
        // just returns false, and onError and onComplete do nothing.
        DRequest request = new DRequest(context, disposables,
                new ApiCallback() {
                    @Override
                    public boolean onResult(int result) {
                        return false;
                    }

                    @Override
                    public void onResponse(DAPIBase res) {
                        // Other response types are ignored; the category list from the response is
                        // passed to the adapter's setItems.
                        if(res instanceof APIMainCategory){
                            APIMainCategory category = (APIMainCategory) res;

                            singerAdapter.setItems(category.getCategory());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );

        // Starts the request; results come back through the callback built above.
        ApiRequests.loadMainCategories(request);
    }
}
