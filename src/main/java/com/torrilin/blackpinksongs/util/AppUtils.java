/*
 * Static helpers shared by the screens: time formatting, installed-app checks, resource and size
 * lookups, locale setup, store links, image loading, delayed callbacks, sharing, media scan and
 * wallpaper, nickname checks, keyboard control and picked-image paths. They keep no state of their
 * own. Those that read strings or sizes use AppContext, which must exist before they run.
 * applySettings is the one place the chosen language is put onto resources.
 */
package com.torrilin.blackpinksongs.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrilin.blackpinksongs.AppContext;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.listener.DelayCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * App-wide helpers. Strings and sizes come from the application context (AppContext).
 */
public class AppUtils {

    /**
     * The pattern follows SimpleDateFormat rules; the default locale is read on each call, so
     * names follow a language set by applySettings.
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Any failure of the lookup, including an unknown package, is treated as not installed.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The device's own locale, whatever language the app has chosen.
     */
    public static Locale getDefaultLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    public static String getString(int resId) {
        return AppContext.getInstance().getString(resId);
    }

    public static int getInteger(int resId) {
        return AppContext.getInstance().getResources().getInteger(resId);
    }

    /**
     * Puts the language chosen in AppState on the given context and on the application context,
     * so layouts and getString use it; with none chosen, the device's stays.
     */
    public static void applySettings(Context context) {
        Locale locale = AppState.getInstance().getLocale();
        // With no chosen language nothing is changed and the device locale stays in use.
        if (locale == null) return;
        // Setting the default also changes anything that reads Locale.getDefault, such as
        // formatTime.
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        // The application context is updated too, because getString and the other helpers read its
        // resources, not the screen's.
        if (AppContext.getInstance() != null) applyLocale(AppContext.getInstance().getResources(), locale);
    }

    /**
     * Changes the given resources in place, so strings and layouts read from them afterwards use
     * the new locale.
     */
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void openStore(Context context, String packageName) {
        try {
            // Opens the Play Store app first; when no app handles market links, the web store page
            // is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static int getScreenWidth() {
        return AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Density 2.0 turns 8 dp into 16 px; density 1.5 turns 3 dp into 4.5, which rounds to 5.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * AppContext.getInstance().getResources().getDisplayMetrics().density);
    }

    public static void setupRecyclerView(Activity activity, RecyclerView list) {
        // Always a horizontal single-row list.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Calls back on the main thread after ms milliseconds, unless disposables is cleared first.
     */
    public static void runDelayed(CompositeDisposable disposables, long ms, final DelayCallback callback) {
        // The timer emits once on the main thread; adding it to disposables lets clearing them
        // cancel a callback that has not run yet.
        disposables.add(Observable.timer(ms, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        callback.onReady();
                    }
                }));
    }

    public static void shareText(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows the title and lets the user pick the app that receives the plain text.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void scanMedia(Context context, String path) {
        // Asks the media scanner to index the file so galleries can see it; no callback is given.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void setWallpaper(Context context, String path) {
        try {
            // Any failure to decode or set the wallpaper is printed and not passed on, so callers
            // get no sign of it.
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty nickname passes (the stored one is used); any other must have 2 to 10 characters,
     * else a toast tells so and the field gets the focus.
     */
    public static boolean isValidNickname(Activity activity, EditText editText, String nickname) {
        // Null counts as empty and passes.
        if (TextUtils.isEmpty(nickname)) return true;
        // The minimum counts trimmed characters and the maximum the raw ones: " ab" passes with 2
        // and 3, a lone "a" padded with spaces fails with 1, and 11 letters fail.
        if (nickname.trim().length() >= 2 && nickname.length() <= 10) return true;
        Toast.makeText(activity, R.string.msg_nickname_length, Toast.LENGTH_SHORT).show();
        // Focusing the field and opening the keyboard lets the user correct it at once.
        showKeyboard(editText);
        return false;
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT lets the system decide whether the keyboard actually appears.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The file path behind a picked image's uri; null when the media store has none.
     */
    public static String getRealPath(Context context, Uri uri) {
        // File uris already hold the path, so no media store query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, the file path of the image.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // An empty cursor or a null one falls through to the null result.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on the return inside the try as well as
            // after an error.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
