package com;

/**
 * Day header of the location history list; tapping its icon shows the day's places on a map.
 * day is the day of the month, from 1.
 */
public class DayHeaderItem extends FootMarkItem {
    public final int day;

    public DayHeaderItem(int year, int month, int day) {
        super(year, month);
        this.day = day;
    }
}
