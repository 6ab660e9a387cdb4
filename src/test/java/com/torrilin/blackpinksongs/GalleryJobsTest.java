package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.DlgCommon;
import com.torrilin.blackpinksongs.ui.view.popup.PopupGuideImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** J14 to J17. FGGallery keeps its tags, photo cache and chosen tag in statics: each test taps its tag. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryJobsTest.Wallpaper.class)
public class GalleryJobsTest {
    private static final File IMG = new File(System.getProperty("apiserver.dir", "stubs/apiserver"), "img");

    /** The device's wallpaper service (Robolectric's own shadow of it cannot load on SDK 35): keeps the bitmap set. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        static Bitmap bitmap;
        @Implementation protected void setBitmap(Bitmap b) { bitmap = b; }
    }

    /** The device's media store, holding three images (path, name, date added, id). */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            for (String n : new String[]{"lisa.png", "rose.png", "jisoo.png"}) c.addRow(new Object[]{new File(IMG, n).getAbsolutePath(), n, c.getCount(), c.getCount()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // J14: the server's tags; the tapped tag is marked and its photos fill the two-column list.
    @Test
    public void galleryShowsTheChosenTagsPhotos() {
        View page = gallery(AppHost.follow(AppHost.launch()));
        ViewGroup tags = page.findViewById(R.id.layer_tag);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) names.append(text(tags.getChildAt(i), R.id.tv_tag)).append(';');
        assertEquals("BLACKPINK;JISOO;JENNIE;ROSE;LISA;Fan upload;", names.toString());
        RecyclerView rows = tag(page, "JISOO", 2);
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
        int marked = color(tags, 1);
        assertNotEquals(marked, color(tags, 0));
        AppHost.idleUntil(() -> ((ImageView) row(rows, 1).findViewById(R.id.iv_image)).getDrawable() != null);
        tag(page, "BLACKPINK", 3);
        assertEquals(marked, color(tags, 0));
        assertNotEquals(marked, color(tags, 1));

        // A tag tapped while the first photos of another are on their way keeps its own photos.
        tap(tags, "ROSE");
        shadowOf(Looper.getMainLooper()).runOneTask(); // taps are taken again, before any reply
        tag(page, "BLACKPINK", 3);
        AppHost.idle(500);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(marked, color(tags, 0));
    }

    // J15: the header (image over TLS, likes, comments, other pictures), like and unlike, a comment sent, liked and
    // deleted, and the share link.
    @Test
    public void photoDetailLikesCommentsAndShares() {
        Activity main = AppHost.follow(AppHost.launch());
        Activity detail = detail(main, tag(gallery(main), "BLACKPINK", 3), 0);
        View head = header(detail);
        assertEquals("blinkforever", text(head, R.id.tv_nickname));
        assertEquals("Source   Fan site", text(head, R.id.tv_source));
        AppHost.idleUntil(() -> ((ImageView) head.findViewById(R.id.iv_image)).getDrawable() != null);
        RecyclerView others = list(head.findViewById(R.id.list));
        assertEquals(2, others.getChildCount());
        assertEquals(others.getChildAt(0).getRight(), others.getChildAt(1).getLeft());
        int likes = count(head, R.id.tv_like_cnt), comments = count(head, R.id.tv_comment_cnt);
        head.findViewById(R.id.btn_like).performClick();
        AppHost.idleUntil(() -> count(header(detail), R.id.tv_like_cnt) == likes + 1);
        header(detail).findViewById(R.id.btn_like).performClick();
        AppHost.idleUntil(() -> count(header(detail), R.id.tv_like_cnt) == likes);

        String words = "Lovely " + System.nanoTime();
        send(detail, AppState.getInstance().getNickname(), words);
        AppHost.idleUntil(() -> row(rows(detail), 1).findViewById(R.id.tv_comments) != null && text(row(rows(detail), 1), R.id.tv_comments).equals(words));
        assertEquals(comments + 1, count(header(detail), R.id.tv_comment_cnt));
        assertEquals(AppState.getInstance().getNickname(), text(row(rows(detail), 1), R.id.tv_nickname));
        row(rows(detail), 1).findViewById(R.id.btn_like).performClick();
        AppHost.idleUntil(() -> text(row(rows(detail), 1), R.id.tv_cnt_like).equals("1"));
        row(rows(detail), 1).findViewById(R.id.btn_delete).performClick();
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dlg_positive).performClick();
        AppHost.idleUntil(() -> count(header(detail), R.id.tv_comment_cnt) == comments);
        assertEquals(Math.max(comments, 1) + 1, rows(detail).getAdapter().getItemCount());

        header(detail).findViewById(R.id.btn_share).performClick();
        AppHost.idle(300);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/img/photo_mint.png"));
    }

    // J16: saving from the list asks for storage, then downloads the original (https) and names the saved file;
    // the detail's wallpaper button downloads the photo and sets it.
    @Test
    public void savePhotoAndSetWallpaper() throws java.io.IOException {
        Activity main = AppHost.follow(AppHost.launch());
        RecyclerView rows = tag(gallery(main), "JISOO", 2);
        row(rows, 0).findViewById(R.id.btn_save).performClick();
        AppHost.idle(100);
        allow(main);
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DlgCommon);
        String[] message = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dlg_message).split("\n");
        assertEquals("The photo was saved there.", message[2]);
        assertTrue(message[0].contains("/BlackpinkSongs/"));
        assertEquals(size(new File(IMG, "photo_mint.png").getPath()), size(message[0]));

        Activity detail = detail(main, rows, 1);
        header(detail).findViewById(R.id.btn_set_bg).performClick();
        AppHost.idleUntil(() -> "Done.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(size(new File(IMG, "jisoo.png").getPath()), Wallpaper.bitmap.getWidth() + "x" + Wallpaper.bitmap.getHeight());

        // A file where the photo folder goes: both saves fail and say so.
        File folder = new File(message[0]).getParentFile();
        for (File f : folder.listFiles()) f.delete();
        assertTrue(folder.delete() && folder.createNewFile());
        row(rows, 0).findViewById(R.id.btn_save).performClick();
        AppHost.idleUntil(() -> "The photo could not be saved.".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        header(detail).findViewById(R.id.btn_set_bg).performClick();
        AppHost.idleUntil(() -> "The photo could not be saved.".equals(ShadowToast.getTextOfLatestToast()));
    }

    // J17: the add button opens the upload screen, whose add cell asks for storage and opens the device picker; the
    // three picked photos go up with their source and show under the upload tag.
    @Test
    public void uploadPhotos() {
        Activity main = AppHost.follow(AppHost.launch());
        View page = gallery(main);
        page.findViewById(R.id.btn_add_photo).performClick();
        Activity upload = AppHost.follow(main);
        String source = "Cam " + System.nanoTime() % 100000;
        pick(upload, true, 3);
        ((EditText) upload.findViewById(R.id.et_source)).setText(source);
        upload.findViewById(R.id.btn_upload).performClick();
        AppHost.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload).performClick();
        AppHost.idleUntil(upload::isFinishing);
        assertEquals("Your photos have been uploaded.", ShadowToast.getTextOfLatestToast());

        // The upload tag's oldest photo (its last row, cached or not) lists the tag's newest photo first.
        tag(page, "JISOO", 2);
        RecyclerView rows = tag(page, "Fan upload", -1);
        Activity oldest = detail(main, rows, rows.getAdapter().getItemCount() - 1);
        row(list(header(oldest).findViewById(R.id.list)), 0).performClick();
        Activity newest = AppHost.follow(oldest);
        AppHost.idleUntil(() -> header(newest) != null);
        assertEquals("Source   " + source, text(header(newest), R.id.tv_source));
        assertEquals(AppState.getInstance().getNickname(), text(header(newest), R.id.tv_nickname));
    }

    // Comment rules: an empty comment, a nickname of the wrong length and one held by someone else are refused with
    // a toast, and nothing is posted.
    @Test
    public void commentRulesRefuseWithToasts() {
        Activity main = AppHost.follow(AppHost.launch());
        Activity detail = detail(main, tag(gallery(main), "BLACKPINK", 3), 0);
        int comments = count(header(detail), R.id.tv_comment_cnt);
        String nickname = AppState.getInstance().getNickname();
        send(detail, nickname, "");
        assertEquals("Please enter a comment.", ShadowToast.getTextOfLatestToast());
        send(detail, "x", "Hi");
        assertEquals("A nickname needs 2 to 10 characters.", ShadowToast.getTextOfLatestToast());
        send(detail, "apt_rose", "Hi");
        AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("이미 등록된 닉네임"));
        AppHost.idle(300);
        assertEquals(comments, count(header(detail), R.id.tv_comment_cnt));
        assertEquals(nickname, AppState.getInstance().getNickname());
    }

    // Upload rules: the button stays off until a photo and a source are given; a nickname held by someone else is
    // refused with a toast, without the guide popup.
    @Test
    public void uploadNeedsPhotoSourceAndFreeNickname() {
        Activity main = AppHost.follow(AppHost.launch());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery(main).findViewById(R.id.btn_add_photo).performClick();
        Activity upload = AppHost.follow(main);
        View button = upload.findViewById(R.id.btn_upload);
        ((EditText) upload.findViewById(R.id.et_source)).setText("Cam");
        assertFalse(button.isEnabled());
        pick(upload, false, 1);
        assertTrue(button.isEnabled());
        ((EditText) upload.findViewById(R.id.et_nickname)).setText("apt_rose");
        button.performClick();
        AppHost.idleUntil(() -> "This nickname is already taken. Please choose another.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof PopupGuideImage);
        assertFalse(upload.isFinishing());
    }

    /** Taps the Gallery tab; its page once the tags show. */
    private static View gallery(Activity main) {
        ((ViewGroup) main.findViewById(R.id.layer_parent)).getChildAt(3).findViewById(R.id.layer_main).performClick();
        AppHost.idle(100);
        AppHost.idleUntil(() -> main.findViewById(R.id.tv_tag) != null);
        return (View) main.findViewById(R.id.layer_tag_list).getParent();
    }

    /** Taps the tag; the photo list once it holds count photos (count < 0: a count other than before). */
    private static RecyclerView tag(View page, String name, int count) {
        RecyclerView rows = list(page.findViewById(R.id.list));
        int before = rows.getAdapter().getItemCount();
        tap(page.findViewById(R.id.layer_tag), name);
        AppHost.idleUntil(() -> count < 0 ? rows.getAdapter().getItemCount() != before : rows.getAdapter().getItemCount() == count);
        AppHost.idle(200);
        return rows;
    }

    private static void tap(ViewGroup tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++)
            if (text(tags.getChildAt(i), R.id.tv_tag).equals(name)) tags.getChildAt(i).findViewById(R.id.tv_tag).performClick();
    }

    /** Taps the photo; the detail screen once its header shows. */
    private static Activity detail(Activity from, RecyclerView rows, int position) {
        row(rows, position).findViewById(R.id.layer_main).performClick();
        Activity detail = AppHost.follow(from);
        AppHost.idleUntil(() -> header(detail) != null);
        return detail;
    }

    /** The detail's list, or the upload screen's. */
    private static RecyclerView rows(Activity activity) {
        View list = activity.findViewById(R.id.list_view);
        return list(list != null ? list : activity.findViewById(R.id.list));
    }

    private static RecyclerView list(View list) {
        return ((ViewBaseList) list).getList();
    }

    private static View header(Activity detail) {
        return rows(detail).getLayoutManager().findViewByPosition(0);
    }

    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        AppHost.idleUntil(() -> rows.getLayoutManager().findViewByPosition(position) != null);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static void send(Activity detail, String nickname, String comment) {
        View bar = (View) detail.findViewById(R.id.et_input).getParent();
        ((EditText) bar.findViewById(R.id.tv_nickname)).setText(nickname);
        ((EditText) bar.findViewById(R.id.et_input)).setText(comment);
        bar.findViewById(R.id.btn_send).performClick();
        AppHost.idle(100);
    }

    /** Taps the upload screen's add cell (allowing storage when asked) and attaches the picker's first photos. */
    private static void pick(Activity upload, boolean asksStorage, int photos) {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        row(rows(upload), 0).findViewById(R.id.layer_guide).performClick();
        AppHost.idle(100);
        if (asksStorage) allow(upload);
        IntentForResult asked = shadowOf(upload).getNextStartedActivityForResult();
        Activity picker = AppHost.start(asked.intent);
        GridView grid = picker.findViewById(R.id.grid_image);
        AppHost.idleUntil(() -> grid.getChildCount() == 3);
        for (int i = 0; i < photos; i++) grid.performItemClick(grid.getChildAt(i), i, i);
        assertEquals("" + photos, text(picker.getWindow().getDecorView(), R.id.tv_attach_cnt));
        picker.findViewById(R.id.btn_attach).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(upload).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(200);
    }

    /** Allows the storage asked for, as the user does in the system's dialog. */
    private static void allow(Activity activity) {
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        AppHost.idle(100);
    }

    private static String size(String path) {
        Bitmap b = BitmapFactory.decodeFile(path);
        return b.getWidth() + "x" + b.getHeight();
    }

    private static int color(ViewGroup tags, int index) {
        return ((TextView) tags.getChildAt(index).findViewById(R.id.tv_tag)).getCurrentTextColor();
    }

    private static int count(View parent, int id) {
        return Integer.parseInt(text(parent, id));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
