/*
 * Relays Aria download task events for offline maps to an OfflineMapActivity held in a field,
 * which setListener must fill before any event arrives. Each task is resolved to its MapEntity
 * through the activity's static taskMap, keyed by Aria task id, and unknown ids are ignored.
 * Progress and completion update the adapter row, and completion also queues unpacking. A failure
 * cancels the task, marks the entity Error and deletes its files.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import com.MapCompleteCallback;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.AnalyticsLogger;
import com.MapEntity;
import com.MapManager;
import com.MapUnzipper;

public final class OfflineMapActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private OfflineMapActivity activity;

  @Override
  public void setListener(Object target) {
    this.activity = (OfflineMapActivity) target;
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    activity.onDownloadCancelled();
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    final OfflineMapActivity obj = this.activity;
    if (obj.isInvalidState()) return;
    if (task == null) return;
    final long taskId = task.getEntity().getId();
    MapEntity entity = OfflineMapActivity.taskMap.get(taskId);
    if (entity != null) {
      AnalyticsLogger.logEvent("offline_map_download_done", entity.countryCode);
      // Completion sets the row to its full totalSize before unpacking starts.
      obj.adapter.updateProgress(entity, entity.totalSize);

      MapUnzipper.queueUnzip(obj, entity, new MapCompleteCallback(obj));
    }
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    final OfflineMapActivity obj = this.activity;
    if (task != null) {
      MapEntity entity = OfflineMapActivity.taskMap.get(task.getEntity().getId());
      obj.downloadReceiver.load(task.getEntity().getId()).cancel(true);
      if (entity != null) {
        entity.status = MapEntity.DownloadStatus.Error;
        MapManager.deleteFiles(entity);
      }
    }
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    final OfflineMapActivity obj = this.activity;
    if (obj.isInvalidState()) return;
    if (task == null) return;
    final long taskId = task.getEntity().getId();
    MapEntity entity = OfflineMapActivity.taskMap.get(taskId);
    if (entity != null) {
      int percent = task.getPercent();
      // Scales the percent to bytes: totalSize 200000 at 45% gives 200000 * 45 * 0.01 = 90000.
      obj.adapter.updateProgress(entity, (long) (entity.totalSize * percent * 0.01));
    }
  }
}
