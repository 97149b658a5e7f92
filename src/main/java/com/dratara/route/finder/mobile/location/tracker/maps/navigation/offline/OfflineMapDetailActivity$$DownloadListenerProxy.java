/*
 * Applies Aria download events to an OfflineMapDetailActivity and to the shared map state. Each
 * handler looks up the MapEntity in OfflineMapActivity.taskMap by the task entity id, and ignores
 * tasks that have no entry there. Running events turn the task percent into a byte count for the
 * adapter row. Completion reports the full size and queues unzipping. Failure cancels the task,
 * marks the map as errored and deletes its files. setListener has to run before any event, because
 * the handlers read the activity field.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.UnzipCompleteCallback;
import com.Analytics;
import com.MapEntity;
import com.MapManager;
import com.MapUnzipper;

/**
 * Forwards download task events to an OfflineMapDetailActivity. Each task is matched to its map
 * through OfflineMapActivity.taskMap by task id.
 */
public final class OfflineMapDetailActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    /**
     * Stays null until setListener assigns it.
     */
    private OfflineMapDetailActivity activity;

    @Override
    public void setListener(Object obj) {
        // Any object that is not an OfflineMapDetailActivity makes this cast throw
        // ClassCastException.
        this.activity = (OfflineMapDetailActivity) obj;
    }

    @Override
    public void onTaskComplete(DownloadTask downloadtask) {
        OfflineMapDetailActivity activity = this.activity;

        // The activity is checked before the task, so a null activity throws here, even when the
        // task is null.
        if (!activity.isInvalidState() && downloadtask != null) {

            long downloadTaskId = downloadtask.getEntity().getId();
            MapEntity mapEntity = OfflineMapActivity.taskMap.get(downloadTaskId);
            if (mapEntity != null) {
                Analytics.logEvent("offline_map_download_done", mapEntity.name);

                // Passing totalSize fills the row's progress completely before the archive is
                // unpacked.
                activity.adapter.updateProgress(mapEntity, mapEntity.totalSize);

                MapUnzipper.queueUnzip(activity, mapEntity, new UnzipCompleteCallback(activity));
            }
        }
    }

    @Override
    public void onTaskFail(DownloadTask downloadtask, Exception exc) {
        // Has no invalid-state check, so the error status is still set and the files deleted when
        // the screen is gone.
        if (downloadtask != null) {
            OfflineMapDetailActivity activity = this.activity;

            MapEntity mapEntity = OfflineMapActivity.taskMap.get(downloadtask.getEntity().getId());

            // The task is cancelled even when taskMap holds no map for it.
            activity.downloadReceiver.load(downloadtask.getEntity().getId()).cancel(true);
            if (mapEntity != null) {
                mapEntity.status = MapEntity.DownloadStatus.Error;
                MapManager.deleteFiles(mapEntity);
            }
        }
    }

    @Override
    public void onTaskRunning(DownloadTask downloadtask) {
        OfflineMapDetailActivity activity = this.activity;
        if (!activity.isInvalidState() && downloadtask != null) {


            long downloadTaskId = downloadtask.getEntity().getId();
            MapEntity mapEntity = OfflineMapActivity.taskMap.get(downloadTaskId);
            if (mapEntity != null) {

                // getPercent is 0..100. For example, a totalSize of 200,000,000 at 37 percent is
                // reported as 74,000,000 bytes.
                int progress = downloadtask.getPercent();

                activity.adapter.updateProgress(mapEntity, (long) (mapEntity.totalSize * progress * 0.01));
            }
        }
    }
}
