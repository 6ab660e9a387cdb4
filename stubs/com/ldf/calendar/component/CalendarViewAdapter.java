// Stand-in for the calendar view library (com.ldf.calendar, not served): its CalendarViewAdapter.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;

/**
 * Pages of months around today's (page MonthPager.CURRENT_DAY_INDEX), drawn by three reused month views:
 * page p uses view p % 3. Month mode only, the type the app asks for.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private static CalendarDate selectedDate = new CalendarDate();

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarDate seedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        selectedDate = new CalendarDate();
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, listener, weekArrayType, dayRenderer.copy()));
        }
    }

    /** The type stays month, so the listener is not called. */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public static void saveSelectedDate(CalendarDate date) {
        selectedDate = date;
    }

    public static CalendarDate loadSelectedDate() {
        return selectedDate;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        month.set(seedDate.year, seedDate.month - 1, 1);
        month.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
        calendar.showDate(position, new CalendarDate(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, 1));
        if (calendar.getParent() != null) ((ViewGroup) calendar.getParent()).removeView(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view may already show another page (it is reused), then it stays.
        Calendar calendar = (Calendar) object;
        if (calendar.getPosition() == position) container.removeView(calendar);
    }

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }
}
