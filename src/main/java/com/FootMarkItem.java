package com;

/**
 * A header row of the location history list: the month (and, for a day header, the day) its
 * places fall in. year counts from 1900 and month from 0, as Date's legacy fields do.
 */
public class FootMarkItem {
    public final int year;
    public final int month;

    public FootMarkItem(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
