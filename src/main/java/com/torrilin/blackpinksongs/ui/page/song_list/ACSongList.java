/*
 * Hosts the song list screen. It sets the layout and places an FGSongList, built from the
 * launching intent's extras, in the fragment container. On resume it adds a banner ad when
 * AppState allows it. The ad view is created at most once and is destroyed when the screen is
 * destroyed.
 */
package com.torrilin.blackpinksongs.ui.page.song_list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.config.AdUnitIds;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.util.AdManager;

public class ACSongList extends ACBase {

    @BindView(R.id.layer_banner_ad)
    RelativeLayout layer_banner_ad;


    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_song_list);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to the screen; the null check keeps a second banner from
        // being added and loaded.
        if (AppState.getInstance().shouldShowNativeBanner() && adView == null) {
            adView = new AdView(this);
            layer_banner_ad.addView(adView);
            AdManager.getInstance().loadBanner(adView, AdUnitIds.bannerAdUnitId);
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls, such as the one in initViews, see its
        // extras.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The banner made in onResume stops its loading with the screen.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The extras may be null; newInstance replaces null with an empty bundle.
        FGSongList fg = FGSongList.newInstance(getIntent().getExtras());
        showFragment(R.id.layout_fragment, fg, FGSongList.TAG, false, false);
    }
}
