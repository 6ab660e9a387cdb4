// Stand-in for the calendar view library (com.ldf.calendar, not served): its CalendarViewAdapter, shrunk to c.b.a.b.c_2.
package c.b.a.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Pages of months around today's (page MonthPager.t0), drawn by three reused month views: page p uses view p % 3.
 * Month mode only, the type the app asks for.
 */
public class c_2 extends PagerAdapter {
    private static c.b.a.d.a_2 selectedDate = new c.b.a.d.a_2();

    private final ArrayList<com.ldf.calendar.view.a_2> calendars = new ArrayList<>();
    private final c.b.a.d.a_2 seedDate = new c.b.a.d.a_2();

    public c_2(Context context, c.b.a.c.c_2 listener, a_2.a_3 calendarType, a_2.b_2 weekArrayType, c.b.a.c.a_2 dayRenderer) {
        selectedDate = new c.b.a.d.a_2();
        for (int i = 0; i < 3; i++) {
            calendars.add(new com.ldf.calendar.view.a_2(context, listener, weekArrayType, dayRenderer.a()));
        }
    }

    /** setOnCalendarTypeChangedListener (the type stays month, so it is not called) */
    public void a(b_2 listener) {
    }

    /** getPagers */
    public ArrayList<com.ldf.calendar.view.a_2> e() {
        return calendars;
    }

    /** saveSelectedDate */
    public static void b(c.b.a.d.a_2 date) {
        selectedDate = date;
    }

    /** loadSelectedDate */
    public static c.b.a.d.a_2 selectedDate() {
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
        com.ldf.calendar.view.a_2 calendar = calendars.get(position % calendars.size());
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(seedDate.b, seedDate.c_4 - 1, 1);
        month.add(Calendar.MONTH, position - MonthPager.t0);
        calendar.showDate(position, new c.b.a.d.a_2(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, 1));
        if (calendar.getParent() != null) ((ViewGroup) calendar.getParent()).removeView(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view may already show another page (it is reused), then it stays.
        com.ldf.calendar.view.a_2 calendar = (com.ldf.calendar.view.a_2) object;
        if (calendar.getPosition() == position) container.removeView(calendar);
    }

    /** OnCalendarTypeChanged */
    public interface b_2 {
        void a(a_2.a_3 type);
    }
}
