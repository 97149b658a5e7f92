/*
 * Relays Aria download-task events to the SearchMapActivity passed to setListener, which has to
 * run before any task callback because every handler uses that activity. Each handler looks up the
 * MapEntity in OfflineMapActivity.taskMap by the task entity id and ignores ids that have no
 * entry. Running events turn the percent into byte progress on the adapter. Completion logs an
 * analytics event, fills the progress bar and queues the archive for unzip. Failure cancels the
 * task, marks the entity as Error and deletes its files.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.Analytics;
import com.MapSyncCallback;
import com.MapEntity;
import com.MapManager;
import com.MapUnzipper;

public final class SearchMapActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private SearchMapActivity obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Progress and completion are not shown while the activity reports an invalid state.
        if (this.obj.isInvalidState())
            return;
        if (task != null) {
            long l = task.getEntity().getId();
            // The task entity id is the taskId used as the key in taskMap.
            MapEntity mapEntity = OfflineMapActivity.taskMap.get(l);
            if (mapEntity != null) {
                Analytics.logEvent("offline_map_download_done", mapEntity.name);
                // Progress is set to the full totalSize before the archive is queued for unzip.
                this.obj.adapter.updateProgress(mapEntity, mapEntity.totalSize);
                MapUnzipper.queueUnzip(this.obj, mapEntity, new MapSyncCallback(this.obj));
            }
        }
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        SearchMapActivity searchMapActivity = this.obj;
        if (task != null) {
            MapEntity mapEntity = OfflineMapActivity.taskMap.get(task.getEntity().getId());
            // The task is cancelled even when no MapEntity matches its id. Only a found entity
            // gets the Error status and has its files deleted.
            searchMapActivity.downloadReceiver.load(task.getEntity().getId()).cancel(true);
            if (mapEntity != null) {
                mapEntity.status = MapEntity.DownloadStatus.Error;
                MapManager.deleteFiles(mapEntity);
            }
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        if (this.obj.isInvalidState())
            return;
        if (task != null) {
            long l = task.getEntity().getId();
            MapEntity mapEntity = OfflineMapActivity.taskMap.get(l);
            if (mapEntity != null) {
                int i = task.getPercent();
                // Converts percent to bytes; for example, a totalSize of 200,000,000 at 45% gives
                // 90,000,000.
                this.obj.adapter.updateProgress(mapEntity, (long) (mapEntity.totalSize * i * 0.01D));
            }
        }
    }

    /**
     * Any listener that is not a SearchMapActivity throws ClassCastException here.
     */
    @Override
    public void setListener(Object listener) {
        this.obj = (SearchMapActivity) listener;
    }
}
