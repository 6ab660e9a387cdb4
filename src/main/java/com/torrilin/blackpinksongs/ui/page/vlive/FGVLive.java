package com.torrilin.blackpinksongs.ui.page.vlive;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.ui.page.tweeter.FGTweeter;

/**
 * Main page 6: the VLive web page (address in the string url_vlive).
 */
public class FGVLive extends FGTweeter {

    public static FGVLive newInstance() {
        return new FGVLive();
    }

    @Override
    protected int getUrlResId() {
        return R.string.url_vlive;
    }
}
