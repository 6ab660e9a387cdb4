// Stand-in for the calendar view library (com.ldf.calendar, not served): its CalendarDate model, shrunk to c.b.a.d.a_2.
package c.b.a.d;

import java.util.Calendar;

/** A calendar date: b year, c_4 month (1-12), d day of month. */
public class a_2 {
    public int b;
    public int c_4;
    public int d;

    /** Today. */
    public a_2() {
        Calendar now = Calendar.getInstance();
        b = now.get(Calendar.YEAR);
        c_4 = now.get(Calendar.MONTH) + 1;
        d = now.get(Calendar.DAY_OF_MONTH);
    }

    public a_2(int year, int month, int day) {
        b = year;
        c_4 = month;
        d = day;
    }

    /** getYear */
    public int c() {
        return b;
    }

    /** getMonth */
    public int b() {
        return c_4;
    }

    /** getDay */
    public int a() {
        return d;
    }
}
