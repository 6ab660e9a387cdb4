// Stand-in for the calendar view library (com.ldf.calendar, not served): its OnSelectDateListener.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /** -1 previous month, 1 next month. */
    void onSelectOtherMonth(int offset);
}
