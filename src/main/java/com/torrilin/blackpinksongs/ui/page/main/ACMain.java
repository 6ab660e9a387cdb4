/*
 * Main activity that sets up a navigation drawer, hosts FGMainPage in R.id.layer_main and can show
 * a banner ad in layer_banner_ad. Clicks on the drawer header's text items all arrive in onClick.
 * onClick first closes the drawer, then opens a dialog, an external link, the store page or the
 * storage screen. Both onCreate and onNewIntent log a push_event analytics event when the intent
 * carries receive_push. The banner is created in onResume at most once per activity instance and
 * destroyed in onDestroy.
 */
package com.torrilin.blackpinksongs.ui.page.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.app.base.ACBase;
import com.torrilin.blackpinksongs.ui.page.main.fg.FGMainPage;
import com.torrilin.blackpinksongs.ui.page.storage.ACStorage;
import com.torrilin.blackpinksongs.ui.view.popup.DlgLanguage;
import com.torrilin.blackpinksongs.util.AdManager;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.SongStorage;

public class ACMain extends ACBase implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Stays null until onResume finds that AppState wants a banner, which is why onDestroy checks
     * it before destroying.
     */
    private AdView adView;

    @BindView(R.id.layer_banner_ad)
    protected RelativeLayout layer_banner_ad;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawer;

    /**
     * Passing null as the toolbar makes the toggle work with the activity's action bar, and
     * syncState aligns its indicator with whether the drawer is open right now. Every header item
     * below routes to this activity's onClick.
     */
    private void setupDrawer() {
        drawer = findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, drawer, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ((TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_version)).setText("1.0");
        // tv_home gets a listener but has no case in onClick, so tapping it only closes the
        // drawer.
        navigationView.getHeaderView(0).findViewById(R.id.tv_home).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_language).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_link_1).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_link_2).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_link_3).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_link_5).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_link_4).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_storage).setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.tv_rate).setOnClickListener(this);
    }

    /**
     * Unregisters this activity from the default EventBus and persists the current playlist
     * through SongStorage.
     */
    @Override
    protected void releaseResources() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        SongStorage.saveCurrentPlaylist();
    }

    @Override
    public void onClick(View v) {
        // Runs for every header click, including ones with no matching case below.
        drawer.closeDrawers();

        switch (v.getId()) {
            case R.id.tv_language:
                new DlgLanguage(this).show();
                break;
            case R.id.tv_link_1:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/1")));
                break;
            case R.id.tv_link_2:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/2")));
                break;
            case R.id.tv_link_3:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/3")));
                break;
            case R.id.tv_link_4:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/4")));
                break;
            case R.id.tv_link_5:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/5")));
                break;

            case R.id.tv_rate:
                // Opens the store listing for the app's own package id.
                AppUtils.openStore(this, "com.torrilin.blackpinksongs");
                break;
            case R.id.tv_storage:
                startActivity(new Intent(this, ACStorage.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        Intent intent = getIntent();
        // Only intents whose receive_push extra is true are logged, and a missing extra counts as
        // false.
        if (intent != null && intent.getBooleanExtra("receive_push", false)) {
            Bundle params = new Bundle();
            params.putString("push_type", "app_launching");
            FirebaseAnalytics.getInstance(this).logEvent("push_event", params);
        }
    }

    @Override
    protected void onDestroy() {
        // The banner made in onResume stops its loading with the screen.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("receive_push", false)) {
            Bundle params = new Bundle();
            params.putString("push_type", "app_launching");
            FirebaseAnalytics.getInstance(this).logEvent("push_event", params);
        }
        // Replaces the activity's intent so that later getIntent calls return this one instead of
        // the original launch intent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adView == null check keeps repeated resumes from adding a second banner. The view is
        // attached to layer_banner_ad before the load request starts.
        if (AppState.getInstance().shouldShowNativeBanner() && adView == null) {
            adView = new AdView(this);
            layer_banner_ad.addView(adView);
            AdManager.getInstance().loadBanner(adView);
        }
    }

    @Override
    protected void initViews() {
        setupDrawer();

        // Passes the launch intent's extras, which may be null, to FGMainPage. newInstance swaps
        // null for an empty Bundle, and the fragment later reads push_data from it.
        showFragment(R.id.layer_main, FGMainPage.newInstance(getIntent().getExtras()), FGMainPage.TAG, false, true);
        setExitOnBack(true);
    }

    /**
     * Returning false tells NavigationView not to mark any menu item as selected; header clicks
     * are handled in onClick instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }
}
