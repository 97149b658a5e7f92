package com;

/**
 * Month header of the location history list; tapping its icon shows the month's places on a map.
 */
public class MonthHeaderItem extends FootMarkItem {

    public MonthHeaderItem(int year, int month) {
        super(year, month);
    }
}
