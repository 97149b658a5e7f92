/*
 * Keeps visited places in the SQLite table location_set of the database "location_list", and reads
 * them back as beans. openDatabase must run before any query or insert, because they all use the
 * database field it sets. Each read goes through queryAllLocations, parses the stored date text
 * with Date(String), and filters by date in Java rather than in SQL. onUpgrade does nothing.
 */
package com;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.HistoryPlaceBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class LocationDatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public LocationDatabaseHelper(Context context) {
        // Schema version 1; because onUpgrade is empty, raising the version would leave the table
        // unchanged.
        super(context, "location_list", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The readers depend on this column order: under select *, 0 is date, 1 latitude, 2
        // longtitude, 3 address, 4 name.
        sqLiteDatabase.execSQL("create table location_set(date text not null,latitude double not null,longtitude double not null,address text not null,name text not null)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int n, int n2) {
    }

    public Cursor queryAllLocations() {
        // This throws NullPointerException if openDatabase has not run yet; the caller must close
        // the returned cursor.
        return this.database.rawQuery("select * from location_set", null);
    }

    public void insertLocation(String date, Double latitude, Double longitude, String address, String name) {
        // Rows with a null latitude, longitude or address are dropped without notice; date and
        // name are not checked here.
        if (latitude != null && longitude != null && address != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("date",date);
            contentValues.put("latitude", latitude);
            contentValues.put("longtitude", longitude);
            contentValues.put("address", address);
            contentValues.put("name", name);
            this.database.insert("location_set", null, contentValues);
        }
    }


    /**
     * Inserts only when the address differs from the address on the cursor's last row, so repeated
     * reports from one address add just one row. Unlike insertLocation, it does no null checks.
     */
    public void insertLocationIfChanged(String date, Double latitude, Double longitude, String address, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("date",date);
        contentValues.put("latitude", latitude);
        contentValues.put("longtitude", longitude);
        contentValues.put("address", address);
        contentValues.put("name", name);

        Cursor resultCursor = this.queryAllLocations();
        String lastAddress = null;
        resultCursor.moveToLast();
        // moveToLast fails on an empty cursor, so the count check keeps getString from reading a
        // missing row.
        if(resultCursor.getCount() > 0){
            lastAddress = resultCursor.getString(3);
        }
        // The short-circuit keeps the null lastAddress from being used on an empty table. For
        // example, if the last row is "A", a new "A" is skipped and "B" is inserted.
        if(resultCursor.getCount() == 0 || !lastAddress.equals(address)){
            this.database.insert("location_set", null, contentValues);
        }

        resultCursor.close();
    }

    public void openDatabase() {
        this.database = getWritableDatabase();
    }

    public ArrayList<HistoryPlaceBean> getHistoryPlaces() {
        ArrayList<HistoryPlaceBean> res = new ArrayList();
        Cursor resultCursor = this.queryAllLocations();
        // An empty table returns a new empty list after closing the cursor.
        if (resultCursor.getCount() <= 0) {
            resultCursor.close();
            return res;
        }
        Date date;
        LatLng location;
        try {
            resultCursor.moveToFirst();
            for (int i = 0;i < resultCursor.getCount();i++) {
                // Each stored date must be text that Date(String) can parse; otherwise the catch
                // below ends the read.
                date = new Date((resultCursor.getString(0)));
                location = new LatLng(Double.parseDouble(resultCursor.getString(1)),Double.parseDouble(resultCursor.getString(2)));
                // The first bean argument is always an empty string.
                HistoryPlaceBean temp = new HistoryPlaceBean("",resultCursor.getString(4),resultCursor.getString(3),location,date);
                res.add(temp);
                resultCursor.moveToNext();
            }
            // HistoryPlaceBean's own ordering decides the order, so the result does not follow the
            // cursor order.
            Collections.sort(res);
            resultCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            resultCursor.close();
        }
        return res;
    }

    /**
     * Arguments use Date's conventions: year minus 1900, month from 0, day from 1. For example, 5
     * March 2024 is (124, 2, 5).
     */
    public ArrayList<PlaceBean> getPlacesOnDate(int year,int month,int day) {
        ArrayList<PlaceBean> res = new ArrayList();
        LatLng location;
        Date date;
        Cursor resultCursor = this.queryAllLocations();
        try {
        resultCursor.moveToFirst();
        for (int i = 0;i < resultCursor.getCount();i++) {
            // Parse errors are not caught here; finally closes the cursor and the exception
            // reaches the caller.
            date = new Date((resultCursor.getString(0)));
            if (date.getYear() == year && date.getMonth() == month && date.getDate() == day) {
                location = new LatLng(Double.valueOf(resultCursor.getString(1)),Double.valueOf(resultCursor.getString(2)));
                PlaceBean temp = new PlaceBean("",resultCursor.getString(4),resultCursor.getString(3),location);
                res.add(temp);
            }
            resultCursor.moveToNext();
        }
        } finally {
        resultCursor.close();
        }
        return res;
    }


    public ArrayList<PlaceBean> getPlacesInMonth(int year,int month) {
        ArrayList<PlaceBean> res = new ArrayList();
        LatLng location;
        Date date;
        Cursor resultCursor = this.queryAllLocations();
        try {
        resultCursor.moveToFirst();
        for (int i = 0;i < resultCursor.getCount();i++) {
            date = new Date((resultCursor.getString(0)));
            // Same conventions as getPlacesOnDate, matching on year and month only.
            if (date.getYear() == year && date.getMonth() == month ) {
                location = new LatLng(Double.valueOf(resultCursor.getString(1)),Double.valueOf(resultCursor.getString(2)));
                PlaceBean temp = new PlaceBean("",resultCursor.getString(4),resultCursor.getString(3),location);
                res.add(temp);
            }
            resultCursor.moveToNext();
        }
        } finally {
        resultCursor.close();
        }


        return res;
    }
}
