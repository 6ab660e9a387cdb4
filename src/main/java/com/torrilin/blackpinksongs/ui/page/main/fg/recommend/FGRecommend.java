/*
 * Shows the recommend tab as one list whose adapter mixes an event banner, schedule and member
 * banners, and rows of songs per category. setupViews builds the adapter with its click handlers
 * and hands it to the list. It then fills the event banner from AppState and requests the main
 * categories, whose response fills both the category rows and the member banner. Tapping a
 * category's more button opens ACSongList for that category. Tapping a song makes it the only song
 * held in AppState and opens ACPlay.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.data.data.DataEvent;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.data.data.api.APIMainCategory;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list.RecommendAdapter;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.list.RecommendListener;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;

import java.util.List;

public class FGRecommend extends BaseFragment {

    @BindView(R.id.list)
    protected ViewBaseList list;

    private RecommendAdapter adapter;

    /**
     * Static, so every instance shares it; it holds whatever AppState returned at the most recent
     * setupViews.
     */
    private static List<DataEvent> eventList;

    /**
     * Same as newInstance(null), which gives the fragment an empty argument Bundle.
     */
    public static FGRecommend newInstance() {
        return newInstance(null);
    }


    private void loadCategories() {
        // The callback writes straight into the adapter, so the adapter must exist first. Only an
        // APIMainCategory response is used: get() supplies the category rows and getCategory() the
        // member banner. Other response types, errors and completion are ignored.
        ApiRequests.loadMainCategories(new DRequest(context, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase dapi) {
                if (dapi instanceof APIMainCategory) {
                    adapter.setCategories(((APIMainCategory) dapi).get());
                    adapter.setMembers(((APIMainCategory) dapi).getCategory());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public boolean onResult(int code) {
                return false;
            }
        }));
    }

    public static FGRecommend newInstance(Bundle args) {
        // A null Bundle is swapped for an empty one, so the fragment always carries a non-null
        // argument Bundle.
        if (args == null) args = new Bundle();

        FGRecommend instance = new FGRecommend();
        instance.setArguments(args);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_recommend, null);
        return rootView;
    }

    @Override
    public void setupViews() {
        adapter = new RecommendAdapter(context, new RecommendListener() {
            @Override
            public void onCategoryClick(DataCategoryList category) {
                // Wraps the category's index and name, with 5 as the first argument, for
                // ACSongList, which gets it under the key PARAM_DATA_SONG_LIST.
                DataSongList param = new DataSongList(5, category.getCategory_idx(), category.getCategory_name());
                Intent intent = new Intent(context, ACSongList.class);
                intent.putExtra("PARAM_DATA_SONG_LIST", param);
                startActivity(intent);
            }

            @Override
            public void onSongClick(DataSong song) {
                // Clearing first leaves the tapped song as the only song held in AppState when
                // ACPlay opens.
                AppState.getInstance().clearSongs();
                AppState.getInstance().addSong(song);

                Intent intent = new Intent(context, ACPlay.class);
                startActivity(intent);
            }

            @Override
            public void onItemClick(DataBase base) {
            }

            @Override
            public void onAction(int actionType) {

            }

        });
        list.setup(context, adapter, "");

        /*Get Event Banner */
        eventList = AppState.getInstance().getEvents();
        // With no events the adapter keeps its empty list, so no event banner row is counted.
        if (eventList.size() > 0) {
            adapter.setEvents(eventList);
        }

        // Called last, so the adapter and the list are both ready when the response arrives.
        loadCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
