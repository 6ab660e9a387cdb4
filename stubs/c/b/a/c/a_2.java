// Stand-in for the calendar view library (com.ldf.calendar, not served): its IDayRenderer, shrunk to c.b.a.c.a_2.
package c.b.a.c;

import android.graphics.Canvas;

import com.ldf.calendar.view.b_2;

/** Draws one day cell of a month view. */
public interface a_2 {
    /** drawDay */
    void a(Canvas canvas, b_2 day);

    /** copy: a renderer of its own for each month view. */
    a_2 a();
}
