/*
 * Launches the app through AppHost, follows the launcher to the screen it opens, and lets it run
 * for three seconds. It then draws the window into a 720 by 1280 PNG. It also writes the text of
 * every shown, non-empty TextView, depth first, to a text file.
 */
package com.torrilin.blackpinksongs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Starts the app as its users do, under Robolectric: mvn -B test -Dtest=AppStart
 * Writes target/screen.png and target/screen.txt (the text of the views that show).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp") // the screen the picture is drawn at, for views sized from the display
public class AppStart {

    @Test
    public void start() throws IOException {
        Activity main = AppHost.follow(AppHost.launch());
        AppHost.idle(3000);
        View root = main.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap's size, so the drawing
        // fills the 720 by 1280 picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes both files even if compressing or writing fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png");
             PrintWriter text = new PrintWriter("target/screen.txt", "UTF-8")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            writeTexts(root, text);
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // isShown also checks ancestors, and a view that is not shown has no shown descendants, so
        // the walk stops here for the whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
