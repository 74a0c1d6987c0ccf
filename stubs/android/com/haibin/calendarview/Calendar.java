// Stand-in for CalendarView 3.x (com.haibin.calendarview), which no registry here serves.
package com.haibin.calendarview;

/**
 * A day of the {@link CalendarView}: year, month (1–12) and day of month.
 */
public class Calendar {

    final int year;
    final int month;
    final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The start of this day (local time) in milliseconds since the epoch. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
