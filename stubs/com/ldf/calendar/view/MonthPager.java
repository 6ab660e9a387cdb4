// Stand-in for the calendar view library (com.ldf.calendar, not served): its MonthPager, one month per page.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MonthPager extends ViewPager {
    /** CURRENT_DAY_INDEX: the page of the current month; page t0 + n shows n months later. */
    public static int t0 = 1000;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** selectOtherMonth */
    public void d(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    /** addOnPageChangeListener */
    public void a(final b_2 listener) {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.a(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.b(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.a(state);
            }
        });
    }

    /** OnPageChangeListener: a(int, float, int) scrolled, b(int) selected, a(int) scroll state. */
    public interface b_2 {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);

        void a(int state);
    }
}
