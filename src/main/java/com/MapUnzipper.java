/*
 * Queues downloaded map archives for extraction on a single background worker and reports progress
 * through a callback. queueUnzip first checks that the map is not already being unzipped, then
 * marks it Unzipping, adds it to the shared pendingMaps list and starts a worker if none is alive.
 * The worker takes maps one at a time, extracts each with ZipExtractor, and posts the result to
 * the UI thread. There it records an error file or registers the map and writes its version file.
 * pendingMaps and unzipThread are static and shared by every caller.
 */
package com;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapUnzipper {
    /**
     * A synchronized list, but compound check-then-act steps still lock on it explicitly.
     */
    public static List<MapEntity> pendingMaps = Collections.synchronizedList(new ArrayList<MapEntity>());
    public static Thread unzipThread;

    static {
        Uri.parse("content://downloads/my_downloads");
    }

    public interface UnzipCallback {
        void onUpdate(MapEntity map);
    }

    public static void queueUnzip(final Activity activity, final MapEntity map, final UnzipCallback callback) {
        // A map that is already queued while a live worker exists is not queued twice.
        if (pendingMaps.contains(map) && unzipThread != null && unzipThread.isAlive()) {
            return;
        }

        Context appContext = activity.getApplicationContext();
        boolean alreadyUnzipping = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The notification id is the hash of name plus "-unzip"; for a map named "city", the
            // id compared is "city-unzip".hashCode().
            String notificationTag = StringBuilders.appendTwoStrings(new StringBuilder(), map.name, "-unzip");

            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            int length = activeNotifications.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StatusBarNotification activeNotification = activeNotifications[i];
                    if (activeNotification.getId() == notificationTag.hashCode()) {
                        // Only a matching notification whose post time ZipExtractor.isRecent
                        // accepts counts as an unzip in progress; the scan stops at the first id
                        // match.
                        alreadyUnzipping = ZipExtractor.isRecent(activeNotification.getPostTime());
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        } else {
            // Before Android M, active notifications cannot be listed, so recent modification of
            // this file or any direct child stands in for that check.
            File unzipTarget = MapEntity.getFile(map, 2);
            if (unzipTarget != null) {
                if (ZipExtractor.isRecent(unzipTarget.lastModified())) {
                    alreadyUnzipping = true;
                } else {
                    File[] directories = unzipTarget.listFiles();
                    if (directories != null) {
                        for (File dir : directories) {
                            if (ZipExtractor.isRecent(dir.lastModified())) {
                                alreadyUnzipping = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (!alreadyUnzipping) {
            String unzipToDir = map.name;
            map.status = MapEntity.DownloadStatus.Unzipping;
            // The Unzipping status goes out on the calling thread before the map is queued; later
            // updates arrive on the UI thread.
            callback.onUpdate(map);
            synchronized (pendingMaps) {
            if (!pendingMaps.contains(map)) {
                pendingMaps.add(map);
            }
            // Starting the worker and setting unzipThread both happen while holding the lock, and
            // the worker's first locked step waits for that. So its later self-check always sees
            // its own reference.
            if (unzipThread == null || !unzipThread.isAlive()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            final MapEntity current;
                            synchronized (pendingMaps) {
                                if (pendingMaps.isEmpty()) {
                                    // The field is cleared only if it still names this thread, so
                                    // a newer worker's reference is not lost.
                                    if (unzipThread == Thread.currentThread()) {
                                        unzipThread = null;
                                    }
                                    return;
                                }
                                // Maps are taken first in, first out, and the lock is released
                                // before extraction, so callers can queue more meanwhile.
                                current = pendingMaps.remove(0);
                            }
                            activity.getApplicationContext();
                            String mapName = current.name;
                            String errorMessage = current.getDisplayName(activity);
                            String message = null;

                            File unzipSrc = MapEntity.getFile(current, 1);
                            // A missing source file makes an error message that includes the file
                            // path, or "null" when getFile returned null.
                            if (unzipSrc != null && unzipSrc.exists()) {
                                try {
                                    new ZipExtractor().unzip(activity, unzipSrc.getPath(), current.name, null);
                                } catch (IOException e) {
                                    message = activity.getString(R.string.error_unpacking_map) + errorMessage;
                                }
                            } else {
                                message = activity.getString(R.string.missing_download_file) + unzipSrc;
                            }

                            // The pending state is cleared before the UI update runs, and the
                            // worker moves on to the next map without waiting for it.
                            MapManager.clearPending(current);
                            final String finalMessage = message;

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A non-null message means failure: it is written as "Error:
                                    // <message>" to the error file when one exists, and the map
                                    // ends as Error.
                                    if (finalMessage != null) {
                                        final File error_file = MapEntity.getFile(current, 3);
                                        if (error_file != null) {
                                            AppUtil.writeTextToFile(StringBuilders.newBuilderWith("").append(MapEntity.DownloadStatus.Error)
                                                    .append(": ").append(finalMessage).toString(), error_file, false);
                                        }

                                        MapManager.clearPending(current);
                                        current.status = MapEntity.DownloadStatus.Error;
                                        callback.onUpdate(current);
                                        return;
                                    }

                                    MapManager mapManager = MapManager.getInstance();
                                    mapManager.downloadedMaps.add(current);

                                    File versionFile = MapEntity.getVersionFile(current.name);

                                    // currentVersion takes version only when getVersion(true)
                                    // compares greater than getVersion(false).
                                    if (current.getVersion(true).compareTo(current.getVersion(false)) > 0) {
                                        current.currentVersion = current.version;
                                    }

                                    // The version file is rewritten in full, not appended to.
                                    AppUtil.writeTextToFile(StringBuilders.newBuilderWith("0.13.0_0\n").append(current.getVersion(true)).toString(), versionFile, false);

                                    current.status = MapEntity.DownloadStatus.Complete;
                                    callback.onUpdate(current);
                                }
                            });
                        }
                    }
                });
                thread.start();
                unzipThread = thread;
            }
            }
        }
    }
}
