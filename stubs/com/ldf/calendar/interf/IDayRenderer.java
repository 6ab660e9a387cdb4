// Stand-in for the calendar view library (com.ldf.calendar, not served): its IDayRenderer.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

/** Draws one day cell of a month view. */
public interface IDayRenderer {
    void drawDay(Canvas canvas, Day day);

    /** A renderer of its own for each month view. */
    IDayRenderer copy();
}
