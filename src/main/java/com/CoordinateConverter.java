package com;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Coordinate helpers: conversion of a GPS fix to map coordinates, display formatting, copying and
 * sharing a place, and switching the location recording service.
 */
public class CoordinateConverter {
    public static final String RECORD_SERVICE_CLASS =
            "com.dratara.route.finder.mobile.location.tracker.maps.navigation.service.UpdatePlaceService";

    /**
     * The map tiles use WGS-84 like GPS, so the fix is returned as it is, as {lat, lng}.
     */
    public static double[] convert(double latitude, double longitude) {
        return new double[]{latitude, longitude};
    }

    /**
     * Six decimals and the hemisphere, e.g. "12.345678° N" or "3.250000° W".
     */
    public static String formatCoordinate(double value, boolean isLatitude) {
        String hemisphere;
        if (isLatitude) {
            hemisphere = value >= 0 ? "N" : "S";
        } else {
            hemisphere = value >= 0 ? "E" : "W";
        }
        return String.format(Locale.US, "%.6f° %s", Math.abs(value), hemisphere);
    }

    public static String placeText(String name, String address, LatLng latLng) {
        StringBuilder builder = new StringBuilder();
        if (name != null && !name.isEmpty()) {
            builder.append(name).append('\n');
        }
        if (address != null && !address.isEmpty()) {
            builder.append(address).append('\n');
        }
        if (latLng != null) {
            builder.append(String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude)).append('\n');
            builder.append(String.format(Locale.US, "https://www.google.com/maps/search/?api=1&query=%.6f,%.6f",
                    latLng.latitude, latLng.longitude));
        }
        return builder.toString().trim();
    }

    public static void copyToClipboard(Context context, String name, String address, LatLng latLng) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(name == null ? "" : name, placeText(name, address, latLng)));
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyPlaceInfo(Context context, String name, String address, LatLng latLng) {
        copyToClipboard(context, name, address, latLng);
    }

    public static void shareLocation(Context context, String name, String address, LatLng latLng) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, placeText(name, address, latLng));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void sharePlace(Context context, String name, String address, LatLng latLng) {
        shareLocation(context, name, address, latLng);
    }

    /**
     * Starts the location recording service when on is set, stops it otherwise.
     */
    public static void switchRecordService(boolean on, Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, RECORD_SERVICE_CLASS);
        if (on) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }
}
