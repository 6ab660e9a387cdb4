// Stand-in for the calendar view library (com.ldf.calendar, not served): its Calendar month view.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

/**
 * One month as 6 weeks of 7 days, each drawn by the day renderer. A tap on a day of this month selects it;
 * a tap on a day of the month before or after asks the listener to page there, then selects it.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {
    private final OnSelectDateListener listener;
    private final IDayRenderer renderer;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final Day[][] days = new Day[6][7];
    private CalendarDate seedDate = new CalendarDate();
    private int position = -1;
    private float downX, downY;

    public Calendar(Context context, OnSelectDateListener listener, CalendarAttr.WeekArrayType weekArrayType, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        this.weekArrayType = weekArrayType;
        this.renderer = renderer;
        update();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** The pager page this view shows now. */
    public int getPosition() {
        return position;
    }

    /** Shows the month of seed for the given pager page. */
    public void showDate(int position, CalendarDate seed) {
        this.position = position;
        this.seedDate = seed;
        update();
    }

    /** Lays out the weeks again, marking the adapter's selected date, and redraws. */
    public void update() {
        CalendarDate selected = CalendarViewAdapter.loadSelectedDate();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(seedDate.year, seedDate.month - 1, 1);
        int lead = cal.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        if (weekArrayType == CalendarAttr.WeekArrayType.Monday) lead = (lead + 6) % 7;
        cal.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                CalendarDate date = new CalendarDate(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1,
                        cal.get(java.util.Calendar.DAY_OF_MONTH));
                int diff = (date.year * 12 + date.month) - (seedDate.year * 12 + seedDate.month);
                State state;
                if (diff < 0) state = State.PAST_MONTH;
                else if (diff > 0) state = State.NEXT_MONTH;
                else if (selected != null && selected.year == date.year && selected.month == date.month && selected.day == date.day) state = State.SELECT;
                else state = State.CURRENT_MONTH;
                days[row][col] = new Day(state, date, row, col);
                cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Day[] week : days) {
            for (Day day : week) {
                renderer.drawDay(canvas, day);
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

    private void onClickDate(Day day) {
        CalendarDate date = day.getDate();
        CalendarViewAdapter.saveSelectedDate(date);
        if (day.getState() == State.PAST_MONTH) {
            listener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        } else {
            seedDate = date;
        }
        listener.onSelectDate(date);
        update();
    }
}
