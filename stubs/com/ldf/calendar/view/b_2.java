// Stand-in for the calendar view library (com.ldf.calendar, not served): its Day cell, shrunk to com.ldf.calendar.view.b_2.
package com.ldf.calendar.view;

import c.b.a.b.d_2;

public class b_2 {
    private final d_2 state;
    private final c.b.a.d.a_2 date;
    private final int posRow;
    private final int posCol;

    public b_2(d_2 state, c.b.a.d.a_2 date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    /** getDate */
    public c.b.a.d.a_2 a() {
        return date;
    }

    /** getPosCol */
    public int b() {
        return posCol;
    }

    /** getPosRow */
    public int c() {
        return posRow;
    }

    /** getState */
    public d_2 d() {
        return state;
    }
}
