// Stand-in for the calendar view library (com.ldf.calendar, not served): its CalendarAttr.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType { WEEK, MONTH }

    /** The first column of a week. */
    public enum WeekArrayType { Sunday, Monday }
}
