// Stand-in for the calendar view library (com.ldf.calendar, not served): its day State, shrunk to c.b.a.b.d_2.
package c.b.a.b;

public enum d_2 { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }
