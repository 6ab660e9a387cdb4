/*
 * Before each draw, rebuilds a circle path from the current width and height and clips the canvas
 * to it, so the image outside the circle is cut away.
 */
package com.torrilin.blackpinksongs.ui.view.circle_imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to the circle that fits its bounds.
 */
public class CircleImageView extends AppCompatImageView {
    private Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // For a view of 200 by 100 pixels, the centre is 100, 50 and the radius is the smaller
        // side halved, 50.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip must be set before super.onDraw paints the image, or the corners would be
        // drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
