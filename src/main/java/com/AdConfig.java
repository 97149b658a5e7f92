package com;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad configuration set up by the application at start: the default ad unit set and the handler for
 * ad errors. It also keeps the small preference store the screens use: flags and lists of strings
 * saved in "map_prefs" as a size key plus one item key per index (itemKey0, itemKey1, ...).
 */
public class AdConfig extends AdUnit {

    /**
     * The ad unit set passed to init. Null until init runs.
     */
    public static AdConfig2 DEFAULT;

    public static Context appContext;

    public static ErrorConsumer errorHandler;

    public static final String PREFS_NAME = "map_prefs";

    public static void init(Context context, AdConfig2 defaultConfig) {
        appContext = context;
        DEFAULT = defaultConfig;
    }

    public static void setErrorHandler(ErrorConsumer handler) {
        errorHandler = handler;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putFlag(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reads the list saved by saveList. An absent list gives an empty one.
     */
    public static List<String> getList(Context context, String sizeKey, String itemKey) {
        SharedPreferences sharedPreferences = prefs(context);
        int size = sharedPreferences.getInt(sizeKey, 0);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String item = sharedPreferences.getString(itemKey + i, null);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static List<String> getStringList(Context context, String sizeKey, String itemKey) {
        return getList(context, sizeKey, itemKey);
    }

    /**
     * Replaces the stored list: items beyond the new size are removed.
     */
    public static void saveList(Context context, String sizeKey, String itemKey, List<String> list) {
        SharedPreferences sharedPreferences = prefs(context);
        int oldSize = sharedPreferences.getInt(sizeKey, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (int i = list.size(); i < oldSize; i++) {
            editor.remove(itemKey + i);
        }
        for (int i = 0; i < list.size(); i++) {
            editor.putString(itemKey + i, list.get(i));
        }
        editor.putInt(sizeKey, list.size());
        editor.apply();
    }
}
