// Stand-in for the calendar view library (com.ldf.calendar, not served): its Calendar month view, shrunk to
// com.ldf.calendar.view.a_2.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import c.b.a.b.d_2;
import c.b.a.c.c_2;

import java.util.Calendar;

/**
 * One month as 6 weeks of 7 days, each drawn by the day renderer. A tap on a day of this month selects it;
 * a tap on a day of the month before or after asks the listener to page there, then selects it.
 */
@SuppressLint("ViewConstructor")
public class a_2 extends View {
    private final c_2 listener;
    private final c.b.a.c.a_2 renderer;
    private final c.b.a.b.a_2.b_2 weekArrayType;
    private final b_2[][] days = new b_2[6][7];
    private c.b.a.d.a_2 seedDate = new c.b.a.d.a_2();
    private int position = -1;
    private float downX, downY;

    public a_2(Context context, c_2 listener, c.b.a.b.a_2.b_2 weekArrayType, c.b.a.c.a_2 renderer) {
        super(context);
        this.listener = listener;
        this.weekArrayType = weekArrayType;
        this.renderer = renderer;
        b();
    }

    public c.b.a.d.a_2 getSeedDate() {
        return seedDate;
    }

    /** The pager page this view shows now. */
    public int getPosition() {
        return position;
    }

    /** showDate: shows the month of seed for the given pager page. */
    public void showDate(int position, c.b.a.d.a_2 seed) {
        this.position = position;
        this.seedDate = seed;
        b();
    }

    /** update: lays out the weeks again, marking the adapter's selected date, and redraws. */
    public void b() {
        c.b.a.d.a_2 selected = c.b.a.b.c_2.selectedDate();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(seedDate.b, seedDate.c_4 - 1, 1);
        int lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        if (weekArrayType == c.b.a.b.a_2.b_2.Monday) lead = (lead + 6) % 7;
        cal.add(Calendar.DAY_OF_MONTH, -lead);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                c.b.a.d.a_2 date = new c.b.a.d.a_2(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
                int diff = (date.b * 12 + date.c_4) - (seedDate.b * 12 + seedDate.c_4);
                d_2 state;
                if (diff < 0) state = d_2.PAST_MONTH;
                else if (diff > 0) state = d_2.NEXT_MONTH;
                else if (selected != null && selected.b == date.b && selected.c_4 == date.c_4 && selected.d == date.d) state = d_2.SELECT;
                else state = d_2.CURRENT_MONTH;
                days[row][col] = new b_2(state, date, row, col);
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (b_2[] week : days) {
            for (b_2 day : week) {
                renderer.a(canvas, day);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop && getWidth() > 0 && getHeight() > 0) {
                int col = (int) (event.getX() * 7 / getWidth());
                int row = (int) (event.getY() * 6 / getHeight());
                if (col >= 0 && col < 7 && row >= 0 && row < 6) onClickDate(days[row][col]);
            }
        }
        return true;
    }

    private void onClickDate(b_2 day) {
        c.b.a.d.a_2 date = day.a();
        c.b.a.b.c_2.b(date);
        if (day.d() == d_2.PAST_MONTH) {
            listener.a(-1);
        } else if (day.d() == d_2.NEXT_MONTH) {
            listener.a(1);
        } else {
            seedDate = date;
        }
        listener.a(date);
        b();
    }
}
