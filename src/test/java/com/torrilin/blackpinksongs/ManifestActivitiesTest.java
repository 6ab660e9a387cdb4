/*
 * Starts every activity the manifest lists under Robolectric, one after another, each with one
 * intent that carries the extras of every caller. For each activity it checks that a view is shown
 * in its content area. The splash activity must hand over to ACMain. Every other activity must
 * stay open.
 */
package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.ui.page.main.ACMain;
import com.torrilin.blackpinksongs.ui.view.glide.GlideImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity of the manifest opens with the extras its callers give it and shows its screen. */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void eachActivityOpensWithItsCallersExtras() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Thirteen is a lower bound, not an exact count: a manifest with fewer activities fails
        // here, while added ones only add loop turns.
        assertTrue(activities.length >= 13);
        // ACImageSelect's caller hands the picker its config before starting it.
        ImageSelector.open(null, new ImageConfig.Builder(new GlideImageLoader()).build());
        for (ActivityInfo info : activities) {
            // One set of extras covers every caller's keys, so no activity needs its own intent;
            // an activity simply leaves unread any extras it does not use.
            Intent intent = new Intent().setClassName(info.packageName, info.name)
                    .putExtra("PARAM_WEBVIEW_TITLE", "Stage").putExtra("PARAM_WEBVIEW_URL", "http://127.0.0.1/")
                    .putExtra("PARAM_IMAGE_IDX", 1).putExtra("PARAM_TAG_IDX", 1)
                    .putExtra("PARAM_DATA_SONG_LIST", new DataSongList(5, 1, "BLACKPINK"))
                    .putExtra("PARAM_SCHEDULE_IDX", 4).putExtra("PARAM_SCHEDULE_TITLE", "Tour")
                    .putExtra("PARAM_PLAY_UNKOWN_SONG_IDX", 2);
            Activity activity = AppHost.start(intent);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The activity name is the failure message, so a failing run names the screen whose
            // content was empty or hidden.
            assertTrue(info.name, content.getChildCount() > 0 && content.getChildAt(0).isShown());
            // Only the splash screen may finish, and the check is that the screen it hands over to
            // is ACMain.
            if (info.name.endsWith("ACSplash")) {
                assertTrue(AppHost.follow(activity) instanceof ACMain);
            } else {
                assertFalse(info.name, activity.isFinishing());
            }
        }
    }
}
