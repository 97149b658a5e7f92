package com;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.App;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the offline map directory, the catalogue (mapList), the maps unpacked in this run and the
 * map chosen to open (mapName is its folder name without "-gh", regionName its region).
 * The catalogue is "maps.json" under the server URL, a setting (preferences "offline_maps", key
 * "server_url") that defaults to R.string.offline_map_server_url: a JSON array of
 * {"name": "europe_germany_bayern", "continent": "europe", "countryCode": "germany_bayern",
 * "size": "650MB", "version": "...", "parts": 1, "url": "..."}; continent and countryCode default to
 * the parts of the name, and without "url" the archive is "<server URL><name>.zip".
 */
public class MapManager {
    public static final String PREFS = "offline_maps";
    public static final String KEY_SERVER_URL = "server_url";

    public enum StorageType {
        Base
    }

    private static MapManager instance;

    public Context appContext;
    public File baseDir;
    public String mapName;
    public String regionName;
    public List<MapEntity> mapList = new ArrayList<>();
    public List<MapEntity> downloadedMaps = Collections.synchronizedList(new ArrayList<MapEntity>());

    public static synchronized MapManager getInstance() {
        if (instance == null) {
            instance = new MapManager();
            instance.appContext = App.instance;
            if (App.instance != null) {
                instance.ensureStorage(StorageType.Base);
            }
        }
        return instance;
    }

    /** True when the directory of this storage is set and writable. */
    public boolean isStorageReady(StorageType type) {
        return baseDir != null && baseDir.isDirectory() && baseDir.canWrite();
    }

    /** Selects the app's own external "maps" directory; false when it can't be had. */
    public boolean ensureStorage(StorageType type) {
        if (appContext == null) {
            return false;
        }
        File dir = appContext.getExternalFilesDir("maps");
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        baseDir = dir;
        return true;
    }

    public void setBaseDirectory(String path) {
        baseDir = new File(path);
    }

    public static String getServerUrl(Context context) {
        String def = context.getString(R.string.offline_map_server_url);
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String url = prefs.getString(KEY_SERVER_URL, def);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Reads the catalogue from the server (blocking; call it off the main thread). A null
     * continent or name matches all. Returns an empty list when the server can't be read.
     */
    public static List<MapEntity> queryMaps(String continent, String name) {
        List<MapEntity> result = new ArrayList<>();
        Context context = getInstance().appContext;
        if (context == null) {
            return result;
        }
        String server = getServerUrl(context);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + "maps.json").openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return result;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                MapEntity entity = new MapEntity(item.getString("name"));
                entity.continent = item.optString("continent", entity.continent);
                entity.countryCode = item.optString("countryCode", entity.countryCode);
                if (continent != null && !continent.equals(entity.continent)) continue;
                if (name != null && !name.equals(entity.name)) continue;
                entity.sizeLabel = item.optString("size", null);
                entity.totalSize = MapEntity.parseSize(entity.sizeLabel);
                entity.version = item.optString("version", null);
                entity.parts = item.optInt("parts", 1);
                entity.downloadUrl = item.optString("url", server + entity.name + ".zip");
                result.add(entity);
            }
        } catch (Exception e) {
            result.clear();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    /** Deletes a map's archive once it is unpacked (or failed to unpack). */
    public static void clearPending(MapEntity map) {
        File archive = MapEntity.getFile(map, 1);
        if (archive != null && archive.exists()) {
            archive.delete();
        }
    }

    /** Deletes every file of a map: archive, task id file and unpacked folder. */
    public static void deleteFiles(MapEntity map) {
        for (int type = 1; type <= 3; type++) {
            File file = MapEntity.getFile(map, type);
            if (file != null && file.exists()) {
                new ZipExtractor().deleteRecursively(file);
            }
        }
    }

    /** Removes a downloaded map from the device; it is offered for download again. */
    public static void deleteMap(MapEntity map) {
        deleteFiles(map);
        getInstance().downloadedMaps.remove(map);
        map.status = MapEntity.DownloadStatus.On_server;
    }
}
