package com;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import java.io.File;
import java.util.Locale;

/**
 * One offline map of the catalogue. Its name is "<continent>_<region>", e.g.
 * "europe_germany_bayern": the archive is downloaded to "<name>.zip" in the map directory, unpacked
 * into "<name>-gh", and the Aria task id (or an "Error: ..." line) is kept in "<name>.task".
 * countryCode is the region part, which CountryRegionMap lists.
 */
public class MapEntity {
    public static final String UNZIP_CHANNEL_ID = "offline_map_unzip";

    public enum DownloadStatus {
        On_server,
        Downloading,
        Pause,
        Unzipping,
        Complete,
        Error
    }

    public String name;
    public String continent;
    public String countryCode;
    /** Catalogue size text such as "300MB" or "1.5GB". */
    public String sizeLabel;
    public long totalSize;
    public long downloadedBytes;
    public String downloadedSize = "0MB";
    /** Version offered by the catalogue. */
    public String version;
    /** Version of the unpacked copy on the device. */
    public String currentVersion;
    public int parts;
    public String downloadUrl;
    public long taskId;
    public DownloadStatus status = DownloadStatus.On_server;

    /**
     * Takes a map name or the name of its unpacked folder ("<name>-gh") and splits it at the first
     * "_" into continent and region.
     */
    public MapEntity(String fileName) {
        String n = fileName == null ? "" : fileName;
        if (n.endsWith("-gh")) {
            n = n.substring(0, n.length() - 3);
        }
        this.name = n;
        int index = n.indexOf('_');
        this.continent = index > 0 ? n.substring(0, index) : "";
        this.countryCode = index > 0 ? n.substring(index + 1) : n;
    }

    public void updateDownloadedBytes(long bytes) {
        this.downloadedBytes = bytes;
        this.downloadedSize = formatSize(bytes);
    }

    public String getDisplayName(Context context) {
        return getDisplayName(context, countryCode);
    }

    /** true: the catalogue version, false: the version on the device; never null. */
    public String getVersion(boolean latest) {
        String v = latest ? version : currentVersion;
        return v == null ? "" : v;
    }

    /**
     * Readable name of a continent or region key: "north-america" gives "North America",
     * "us_new-york" gives "US - New York".
     */
    public static String getDisplayName(Context context, String key) {
        if (key == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String[] parts = key.split("_");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].isEmpty()) continue;
            if (sb.length() > 0) sb.append(" - ");
            if (parts[i].length() <= 2) {
                sb.append(parts[i].toUpperCase(Locale.ROOT));
                continue;
            }
            String[] words = parts[i].split("-");
            for (int j = 0; j < words.length; j++) {
                if (words[j].isEmpty()) continue;
                if (j > 0) sb.append(' ');
                sb.append(Character.toUpperCase(words[j].charAt(0))).append(words[j].substring(1));
            }
        }
        return sb.toString();
    }

    /**
     * 1: the downloaded archive, 2: the unpacked folder, 3: the file holding the download task id.
     * Null while no map directory is known.
     */
    public static File getFile(MapEntity map, int type) {
        File dir = MapManager.getInstance().baseDir;
        if (dir == null || map == null) {
            return null;
        }
        switch (type) {
            case 1:
                return new File(dir, map.name + ".zip");
            case 2:
                return new File(dir, map.name + "-gh");
            case 3:
                return new File(dir, map.name + ".task");
            default:
                return null;
        }
    }

    public static File getVersionFile(String name) {
        return new File(new File(MapManager.getInstance().baseDir, name + "-gh"), "version");
    }

    /**
     * Shows (or refreshes) the unzip notification of a map, titled with its region. Its id is the
     * hash of "<name>-unzip"; it goes away 30 s after the last refresh.
     */
    public static void notifyUnzipping(Context context, String name) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(UNZIP_CHANNEL_ID,
                    context.getString(R.string.unzipping), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, UNZIP_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.unzipping))
                .setContentText(new MapEntity(name).getDisplayName(context))
                .setProgress(0, 0, true)
                .setOnlyAlertOnce(true)
                .setTimeoutAfter(30000);
        manager.notify((name + "-unzip").hashCode(), builder.build());
    }

    /** "300MB" gives 314572800 bytes, "1.5GB" 1610612736; anything else 0. */
    public static long parseSize(String label) {
        if (label == null) {
            return 0;
        }
        try {
            if (label.contains("G")) {
                return (long) (Double.parseDouble(label.replace("GB", "").trim()) * 1024 * 1024 * 1024);
            } else if (label.contains("M")) {
                return (long) (Double.parseDouble(label.replace("MB", "").trim()) * 1024 * 1024);
            }
        } catch (NumberFormatException ignore) {
        }
        return 0;
    }

    public static String formatSize(long bytes) {
        double mb = bytes / (1024.0 * 1024.0);
        if (mb >= 1024) {
            return String.format(Locale.US, "%.1fGB", mb / 1024);
        }
        return String.format(Locale.US, "%.1fMB", mb);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapEntity that = (MapEntity) o;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
