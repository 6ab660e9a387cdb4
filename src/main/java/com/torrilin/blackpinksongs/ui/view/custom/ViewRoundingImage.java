/*
 * Keeps one path and one rectangle and rebuilds them on every draw from the current size and
 * radius, then clips the canvas before the image is painted.
 */
package com.torrilin.blackpinksongs.ui.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a rectangle with rounded corners of the radius set by setRadius (pixels).
 */
public class ViewRoundingImage extends AppCompatImageView {
    /**
     * Starts at zero, which clips to a plain rectangle with square corners.
     */
    private float radius;
    private Path path = new Path();
    private RectF rect = new RectF();

    public ViewRoundingImage(Context context) {
        super(context);
    }

    public ViewRoundingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No redraw is requested here, so a new radius shows on the next draw of the view.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Set on every draw, so a change of size is followed without extra calls.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
