/*
 * Extends PlaceBean with a date and orders instances by that date, newest first.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public class HistoryPlaceBean extends PlaceBean implements Comparable<HistoryPlaceBean> {

    private Date mDate;

    public HistoryPlaceBean(String placeName, String placeId, String placeAddress, LatLng latLng,
            Date date) {
        super(placeName, placeId, placeAddress, latLng);
        mDate = date;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date mDate) {
        this.mDate = mDate;
    }

    // Newest first
    @Override
    public int compareTo(@NonNull HistoryPlaceBean o) {
        // The arguments are swapped to get descending order: a date of 2000 ms sorts before one of
        // 1000 ms. A null date on either side throws NullPointerException.
        return Long.compare(o.getDate().getTime(), this.mDate.getTime());
    }
}
