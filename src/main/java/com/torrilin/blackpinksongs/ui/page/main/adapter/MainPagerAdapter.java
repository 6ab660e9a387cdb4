/*
 * Supplies the seven fragments of the main ViewPager by position and builds a new instance each
 * time getItem is called. Positions 1, 5 and 6 are also kept in fields so FGMainPage can call into
 * the popular, tweeter and vlive pages.
 */
package com.torrilin.blackpinksongs.ui.page.main.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrilin.blackpinksongs.ui.page.gallery.photo.FGGallery;
import com.torrilin.blackpinksongs.ui.page.main.fg.popular.FGPopularSong;
import com.torrilin.blackpinksongs.ui.page.main.fg.recommend.FGRecommend;
import com.torrilin.blackpinksongs.ui.page.main.fg.singer.FGSinger;
import com.torrilin.blackpinksongs.ui.page.schedule.FGScheduleCalendar;
import com.torrilin.blackpinksongs.ui.page.tweeter.FGTweeter;
import com.torrilin.blackpinksongs.ui.page.vlive.FGVLive;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Set only when getItem builds position 1, so getPopularPage returns null before then.
     */
    private FGPopularSong popularPage;
    /**
     * Read by FGMainPage.onBackPressed when the pager is on position 5; vlivePage plays the same
     * role for position 6.
     */
    public FGTweeter tweeterPage;
    public FGVLive vlivePage;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FGPopularSong getPopularPage() {
        return popularPage;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FGRecommend.newInstance();
            case 1:
                popularPage = FGPopularSong.newInstance();
                return popularPage;
            case 2:
                return FGSinger.newInstance();
            case 3:
                return FGGallery.newInstance();
            case 4:
                return FGScheduleCalendar.newInstance();
            case 5:
                tweeterPage =  FGTweeter.newInstance();
                return tweeterPage;
            case 6:
                vlivePage = FGVLive.newInstance();
                return vlivePage;
        }
        // Reached only for positions outside 0 to 6, and a count of 7 keeps the pager from asking
        // for those.
        return null;
    }

    @Override
    public int getCount() {
        return 7;
    }
}
