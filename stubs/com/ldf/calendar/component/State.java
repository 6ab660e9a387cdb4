// Stand-in for the calendar view library (com.ldf.calendar, not served): its day State.
package com.ldf.calendar.component;

public enum State { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }
