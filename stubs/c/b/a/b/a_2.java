// Stand-in for the calendar view library (com.ldf.calendar, not served): its CalendarAttr, shrunk to c.b.a.b.a_2.
package c.b.a.b;

public class a_2 {
    /** CalendarType */
    public enum a_3 { WEEK, MONTH }

    /** WeekArrayType: the first column of a week. */
    public enum b_2 { Sunday, Monday }
}
