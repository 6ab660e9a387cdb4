/*
 * Main screen fragment with a toolbar holding favorite and search buttons, a tab strip kept in
 * step with a seven-page ViewPager, and start-up prompts. setupViews builds the pager and then
 * reads push_data from the arguments. onResume hands any stored push to PushNotifications once and
 * then clears it. If no push was acted on and the start interstitial has not been shown yet,
 * onResume shows the ad, then an event dialog or a resume-playback dialog. Back presses are first
 * offered to the tweeter and vlive pages.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.listener.MenuClickListener;
import com.torrilin.blackpinksongs.data.data.DataAppMenu;
import com.torrilin.blackpinksongs.data.data.DataPush;
import com.torrilin.blackpinksongs.data.data.DataSong;
import com.torrilin.blackpinksongs.ui.page.find_song.ACFindSong;
import com.torrilin.blackpinksongs.ui.page.main.adapter.MainPagerAdapter;
import com.torrilin.blackpinksongs.ui.page.play.ACPlay;
import com.torrilin.blackpinksongs.ui.page.storage.ACStorage;
import com.torrilin.blackpinksongs.ui.view.ViewTab;
import com.torrilin.blackpinksongs.ui.view.popup.DlgEvent;
import com.torrilin.blackpinksongs.ui.view.popup.DlgRelayListen;
import com.torrilin.blackpinksongs.util.AdManager;
import com.torrilin.blackpinksongs.util.Logger;
import com.torrilin.blackpinksongs.util.PushNotifications;
import com.torrilin.blackpinksongs.util.SongStorage;

import java.util.ArrayList;

public class FGMainPage extends BaseFragment {

    public static final String TAG = FGMainPage.class.getSimpleName();

    private MainPagerAdapter pagerAdapter;
    /**
     * Set in setupViews and cleared by onResume after one handling attempt.
     */
    private DataPush pushData;

    @BindView(R.id.pager)
    protected ViewPager vp;
    @BindView(R.id.view_tab)
    protected ViewTab view_tab;

    private void initMenu() {
        ArrayList<DataAppMenu> menus = new ArrayList<>();
        // The ids drive the click handler, not the list positions: 0 opens the storage screen and
        // 1 opens song search.
        menus.add(new DataAppMenu(0, "favorite", R.drawable.icon_heart_activ));
        menus.add(new DataAppMenu(1, "search", R.drawable.icon_search));

        setupMenuButtons(menus, new MenuClickListener() {
            @Override
            public void onMenuClick(DataAppMenu menu) {
                if (menu.getId() == 0)
                    startActivity(new Intent(activity, ACStorage.class));
                else if (menu.getId() == 1)
                    startActivity(new Intent(activity, ACFindSong.class));
            }
        });
    }

    public static FGMainPage newInstance(Bundle params) {
        // Lets setupViews call getArguments().getSerializable without a null check.
        if (params == null)
            params = new Bundle();

        FGMainPage fragment = new FGMainPage();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean activated = false;
        if (pushData != null) {
            activated = PushNotifications.handlePushClick(activity, pushData);
            // Clearing it means a later resume does not handle the same push again.
            pushData = null;
        }

        // The interstitial is shown only once, and not when a push was just handled
        if (!activated && !AppState.getInstance().isStartAdShown) {
            // The flag lives in the AppState singleton and is set before the ad is requested, so a
            // recreated fragment sees it as already shown.
            AppState.getInstance().isStartAdShown = true;
            // Closing the ad and failing to load it lead to the same choice: the event dialog when
            // AppState has events and allows showing one, otherwise the relay dialog.
            AdManager.getInstance().showInterstitialAd(activity, new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (AppState.getInstance().hasEvents() && AppState.getInstance().shouldShowEvent())
                        showEventDialog();
                    else
                        showRelayDialog();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (AppState.getInstance().hasEvents() && AppState.getInstance().shouldShowEvent())
                        showEventDialog();
                    else
                        showRelayDialog();
                }
            });
        }
    }

    private void showEventDialog() {
        DlgEvent dlgEvent = new DlgEvent(activity, new DlgEvent.EventListener() {
            @Override
            public void action() {
                showRelayDialog();
            }

            @Override
            public void cancel() {

            }
        });
        // It is not cancelable, so it ends only through its listener: action goes on to the relay
        // dialog, and cancel ends the chain without it.
        dlgEvent.setCancelable(false);
        dlgEvent.show();
    }

    private void showRelayDialog() {
        final ArrayList<DataSong> songs = SongStorage.loadSavedSongs();
        // With no saved songs there is nothing to resume, so no dialog is shown.
        if (songs == null || songs.size() == 0)
            return;

        // Prefer the last matching saved song, otherwise the first one
        DataSong saved_current = null;
        // Example: for saved video ids [a, b, c] and preferred id b, saved_current becomes the
        // second song; with an id not in the list it falls back to a.
        String preferredId = AppState.getInstance().getRemainingSongIdx();

        for (DataSong song : songs)
            if (song.getVideoid().equals(preferredId))
                saved_current = song;

        if (saved_current == null)
            saved_current = songs.get(0);
        new DlgRelayListen(activity, saved_current, new DlgRelayListen.OnRelayConfirmListener() {
            @Override
            public void onConfirm(DataSong dataSong) {

                // Ends at songs.size() when the song is not in the list
                int playingPos = 0;
                for (DataSong song : songs) {
                    if (song.getVideoid().equals(dataSong.getVideoid())) {
                        break;
                    }
                    playingPos++;
                }

                // The whole saved list goes into AppState before ACPlay starts, and only the
                // chosen song's index travels in the intent.
                AppState.getInstance().setSongs(songs);
                Intent intent = new Intent(activity, ACPlay.class);
                // Example: with three songs and a confirmed song not among them, playingPos is 3
                // and songs.get(3) throws IndexOutOfBoundsException, so the catch uses the first
                // song's index.
                try {
                    intent.putExtra("PARAM_PLAY_SONG_IDX", songs.get(playingPos).getSong_idx());
                } catch (Exception exp) {
                    intent.putExtra("PARAM_PLAY_SONG_IDX", songs.get(0).getSong_idx());
                }
                activity.startActivity(intent);

            }
        }).show();
    }

    @Override
    public boolean onBackPressed() {
        Logger.log("DEV", "ONBACK!!");
        // Positions 5 and 6 are the tweeter and vlive pages in MainPagerAdapter. When their goBack
        // returns true the press is consumed there; otherwise it falls through to the base
        // handling.
        if (vp.getCurrentItem() == 5 && pagerAdapter.tweeterPage != null) {
            if (pagerAdapter.tweeterPage.goBack()) {
                return true;
            }
        } else if (vp.getCurrentItem() == 6 && pagerAdapter.vlivePage != null) {
            if (pagerAdapter.vlivePage.goBack()) {
                return true;
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_main, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupViews() {
        initToolbar();
        initMenu();

        // Tab taps smooth-scroll the pager, and page changes select the matching tab, so each
        // control keeps the other in step.
        view_tab.setListener(new ViewTab.OnTabSelectListener() {
            @Override
            public void onTabSelected(int pos) {
                vp.setCurrentItem(pos, true);
            }
        });

        // The pages are managed by the activity's fragment manager, not this fragment's child
        // manager.
        pagerAdapter = new MainPagerAdapter(activity.getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When selectTab returns true, the pager is set to the same position again without
                // smooth scrolling.
                if (view_tab.selectTab(position))
                    vp.setCurrentItem(position);
                // Tells the popular page it became visible; getPopularPage returns the instance
                // the adapter built for position 1.
                if (position == 1)
                    pagerAdapter.getPopularPage().onPageShown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {

            }
        });

        // Read after the pager is set up. onResume above consumes this value and clears it.
        pushData = (DataPush) getArguments().getSerializable("push_data");
    }
}
