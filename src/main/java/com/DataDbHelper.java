/*
 * Copies a prepackaged SQLite file from the app's assets into a databases folder under the app's
 * files directory, and runs lookups against that copy. getInstance builds one shared helper. Its
 * constructor sets the static DB_DIR path, copies the file if it is absent and opens the file
 * once. queryLatLng reads DB_DIR, so it relies on that constructor having run. Its query runs on
 * the IO scheduler and its result is delivered on the main thread.
 */
package com;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataDbHelper extends SQLiteOpenHelper {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built helper.
     */
    public static volatile DataDbHelper instance;
    public Context context;
    /**
     * Set by the constructor; it stays empty until a helper has been created.
     */
    public static String DB_DIR = "";

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) { }


    public DataDbHelper(Context context) {
        super(context, "Datas_db.db", null, 1);
        this.context = context;
        DB_DIR = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/databases/";
        File dbFile = new File(DB_DIR + "Datas_db.db");
        try {
            // The copy must come first, because opening a missing path creates an empty database
            // file that would make the copy step skip.
            copyDatabaseFromAssets(dbFile);
            SQLiteDatabase.openOrCreateDatabase(dbFile, null).close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Later calls return the first helper and ignore their context argument.
     */
    public static DataDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DataDbHelper.class) {
                if (instance == null) {
                    instance = new DataDbHelper(context);
                }
            }
        }
        return instance;
    }

    public final void copyDatabaseFromAssets(File dbFile) {
		// Copies only when the file is missing, so an existing copy is never replaced by this
		// method.
		if(!dbFile.exists()) {
			File dirFile = new File(DB_DIR);
			dirFile = new File(DB_DIR);
			dirFile.mkdirs();
			try {
				InputStream is = context.getAssets().open("Datas_db.db");
				FileOutputStream os = new FileOutputStream(dbFile);
				int read;
				byte[] buffer = new byte[1024];
				// The loop ends when read returns -1 at end of stream, and the 1024-byte buffer
				// keeps memory use fixed.
				while ((read = is.read(buffer)) > 0) {
					os.write(buffer, 0, read);
				}
				os.flush();
				os.close();
				is.close();
			} catch (IOException e) {
				// Deletes a partly written file so that no truncated copy stays at the path.
				dbFile.delete();
				e.printStackTrace();
			}
		}
    }

    public Observable queryLatLng(String countryCode){
        final File dbFile = new File(DB_DIR + "Datas_db.db");
        try {
            SubscribeAction<LatLng> source = new SubscribeAction<LatLng>() {
                @Override
                public void subscribe(Emitter<LatLng> emitter) throws Exception {
                    // The database is opened for each subscription and closed below, after the
                    // cursor.
                    final SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                    String sql = "select lat_lng from IsdCode where country_short=?;";
                    Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(countryCode)});
                    // country_short must match exactly; when no row is found, null is emitted as
                    // the value.
                    if (cursor.moveToFirst() && cursor.getCount() >= 1) {
                        String s = cursor.getString(cursor.getColumnIndex("lat_lng"));
                        // lat_lng is stored as "lat,lng", so for example "12.5,-3.25" becomes
                        // LatLng(12.5, -3.25).
                        String[] split = s.split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                        ((ObservableAction.ActionEmitter) emitter).onNext(latLng);
                    } else {
                        ((ObservableAction.ActionEmitter) emitter).onNext(null);
                    }
                    cursor.close();
                    database.close();
                    ((ObservableAction.ActionEmitter) emitter).onComplete();
                }
            };

            // Nothing runs until a subscriber arrives; the query then runs on IoScheduler, and
            // onNext and onComplete reach observers on the main thread.
            return new ObservableAction<>(source)
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
