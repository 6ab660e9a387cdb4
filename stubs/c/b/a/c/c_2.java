// Stand-in for the calendar view library (com.ldf.calendar, not served): its OnSelectDateListener, shrunk to c.b.a.c.c_2.
package c.b.a.c;

public interface c_2 {
    /** onSelectDate */
    void a(c.b.a.d.a_2 date);

    /** onSelectOtherMonth: -1 previous month, 1 next month. */
    void a(int offset);
}
