/*
 * Lists offline maps to download and manage, combining files already in the base directory,
 * unfinished Aria tasks and the map catalogue from MapManager. loadMapList rebuilds the static
 * lists on the IO scheduler, and a generation counter plus a class lock let only the latest build
 * run. updateList then hands items to the adapter on the main thread, and a 3 s timeout ends the
 * wait if no result arrives. prepareBaseDir resolves the storage folder alongside and sets
 * baseDirReady. Adapter callbacks start, pause, resume and delete downloads, recording each new
 * task id in a file and in taskMap so the download listener and later builds can find the entity.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ListenerFactory;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.AdManager;
import com.MapStatusCallback;
import com.ConfirmDialog;
import com.BooleanEmitter;
import com.StoragePermissionCallback;
import com.DownloadConfirmDialog;
import com.TaskEmitter;
import com.AndroidSchedulers;
import com.EventBus;
import com.Consumer;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.App;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivityOfflineMapBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.IncludeShortAdBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.event.EventTop4BackAds;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.utils.CustomLinearLayoutManager;
import com.Subscription;
import com.ActionCallback;
import com.PermissionHelper2;
import com.ObservableAction;
import com.AdUnitIds;
import com.AnalyticsLogger;
import com.BiConsumer;
import com.ErrorConsumer;
import com.DeviceUtils;
import com.MapBean;
import com.MapBean.ViewType;
import com.AppUtil;
import com.CountryRegionMap;
import com.IoScheduler;
import com.MapEntity;
import com.MapManager;
import com.LocationHelper2;
import com.Emitter;
import com.IndexedConsumer;
import com.MapUnzipper;
import com.ObservableOnSubscribe;
import com.AdIconHelper;
import com.AddressObservable;
import com.Actions;
import com.AdLoadListener2;
import com.DownloadItemCallback;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class OfflineMapActivity extends BaseActivity
    implements DownloadItemCallback {

  /**
   * Plain Activity reference that the anonymous callbacks use as their Context.
   */
  public Activity activityRef;
  /**
   * Rows the adapter shows, in sections: a downloaded header with downloaded maps, a recommended
   * header with recommended maps, then an all-countries header with one row per continent. It is
   * static, so it outlives an instance until onDestroy clears it.
   */
  public static List<MapBean> items = new ArrayList<>();
  /**
   * Downloaded or in-progress maps, kept sorted. While index 0 of items is the downloaded header,
   * these rows sit in items from index 1 onward, and the add and delete handlers rely on that
   * layout.
   */
  public static List<MapBean> downloadedItems = new ArrayList<>();
  public static List<MapBean> continentItems = new ArrayList<>();
  /**
   * Maps whose lowercased country code is in the region list for the current country; being a set,
   * it is copied to a list whenever it must be sorted.
   */
  public static Set<MapBean> recommendedItems = new HashSet<>();
  /**
   * Catalogue maps grouped by continent; after a build its keys are in alphabetical order because
   * the map is rebuilt from sorted keys.
   */
  public static LinkedHashMap<String, List<MapBean>> countryMap = new LinkedHashMap<>();
  public static HandlerThread downloadThread;
  public ActivityOfflineMapBinding binding;
  public OfflineMapAdapter adapter;
  public DownloadReceiver downloadReceiver;
  public Subscription mapSubscription;
  public Subscription baseDirSubscription;
  /**
   * Set from prepareBaseDir's result; onResume uses it to choose between a full reload and a plain
   * refresh.
   */
  public boolean baseDirReady = false;
  /**
   * Set in onPause, so onResume only acts when returning to the screen, not on the first resume
   * after onCreate.
   */
  public boolean paused = false;
  /**
   * Set by the first updateList call; the timeout runnable checks it so it does not report failure
   * after a result has arrived.
   */
  public boolean listLoaded = false;
  /**
   * Aria task id to the entity being downloaded. It is filled when a download starts or resumes
   * and when a build finds an unfinished task, and the download listener resolves its callbacks
   * through it.
   */
  public static HashMap<Long, MapEntity> taskMap = new HashMap<>();
  /**
   * Registered item callbacks; this activity adds itself in onCreate and onDestroy clears the
   * list.
   */
  public static ArrayList<DownloadItemCallback> listeners = new ArrayList<>();
  /**
   * Makes the list-display analytics event fire once per activity instance.
   */
  public boolean statsLogged = false;
  /**
   * Created without a looper argument on the thread building the activity, the main thread, so the
   * timeout runnable runs there.
   */
  private final Handler timeoutHandler = new Handler();
  /**
   * Incremented by each loadMapList call. A build compares its captured value with this field and
   * quits once a newer load has started; it is volatile so the IO thread sees the latest value.
   */
  private volatile int loadGeneration = 0;
  /**
   * Fires 3 s after loadMapList. If no result has reached updateList yet, it reports a failure,
   * which closes the screen while items is still empty.
   */
  public Runnable timeoutRunnable =
      new Runnable() {
        @Override public void run() {
          if (!listLoaded) {
            updateList(false, true, true);
          }
        }
      };

  @Override public int getMode() {
    return -1;
  }

  @Override public void onBackPressed() {
    // The ad path needs all three conditions: more than 15 s since startTime, an App count with
    // remainder 1 modulo 3 (e.g. 1, 4, 7), and more than 10 s since the last ad closed. Otherwise
    // back behaves normally.
    if (System.currentTimeMillis() - startTime > 15000 &&
        App.instance.count % 3 == 1 &&
        System.currentTimeMillis() - App.instance.lastTime > 10000) {
      if (AdManager.instance.isAdReady(OfflineMapActivity.this, AdUnitIds.adUnitSet5)) {
        // The count advances only when the ad is ready, so an unready ad leaves the same count for
        // the next back press.
        App.instance.incrementCount();
      }

      AdManager.instance.showAd(OfflineMapActivity.this, AdUnitIds.adUnitSet5, new ActionCallback() {
        // Closing the ad posts EventTop4BackAds, finishes this screen and records the close time
        // checked by the 10 s rule.
        @Override public void onClosed() {
          EventBus.getDefault().post(new EventTop4BackAds());
          OfflineMapActivity.this.finish();
          App.instance.lastTime = System.currentTimeMillis();
        }
      });
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    activityRef = this;
    // Registers this activity with Aria so its download task callbacks are delivered.
    downloadReceiver = Aria.download(this);
    downloadReceiver.register();
    super.onCreate(savedInstanceState);
    binding = ActivityOfflineMapBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    statsLogged = false;
    listeners.add(this);
    DeviceUtils.applyTransparentStatusBar(this);
    AppUtil.setStatusBarDarkMode(this, true);
    binding.mapRecyclerView.setHasFixedSize(true);
    binding.mapRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
    // Disables change animations so frequent progress updates rebind rows without a fade. A failed
    // cast or a missing animator is ignored.
    try {
      ((SimpleItemAnimator) binding.mapRecyclerView.getItemAnimator()).setSupportsChangeAnimations(
          false);
    } catch (Exception ignore) {
    }
    // The adapter starts on the current static items, and updateList swaps in the new list after
    // each build.
    adapter = new OfflineMapAdapter(items);
    // Tapping a row opens the detail screen with the row's name under the "continent name" extra.
    adapter.itemClickListener = new IndexedConsumer() {
      @Override public void accept(Object bean, int index) {
        MapBean mapBean = (MapBean) bean;
        Intent i = new Intent(activityRef, OfflineMapDetailActivity.class);
        i.putExtra("continent name", mapBean.name);
        OfflineMapActivity.this.startActivity(i);
      }
    };
    // A long press records the map's name and country code on the MapManager singleton, then opens
    // the visual screen with no extras.
    adapter.itemLongClickListener = new IndexedConsumer() {
      @Override public void accept(Object bean, int index) {
        MapBean mapBean = (MapBean) bean;
        MapManager.getInstance().mapName = mapBean.myMap.name;
        MapManager.getInstance().regionName = mapBean.myMap.countryCode;
        Intent i = new Intent(activityRef, OfflineMapVisualActivity.class);
        OfflineMapActivity.this.startActivity(i);
      }
    };
    binding.searchButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        OfflineMapActivity.this.startActivity(
            new Intent(activityRef, SearchMapActivity.class));
      }
    });

    adapter.actionListener = new OfflineMapAdapter.ItemActionListener() {
      // After confirmation, this deletes the map's files, cancels its Aria task and removes the
      // row. When no downloaded maps remain, items index 0, the downloaded header, is removed as
      // well.
      @Override public void onContinentClick(final MapBean mapBean, int vt) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activityRef, new Runnable() {
          @Override public void run() {
            MapManager.deleteMap(mapBean.myMap);
            downloadedItems.remove(mapBean);
            downloadReceiver.load(mapBean.myMap.taskId).cancel(true);
            if (downloadedItems.size() == 0) {
              items.remove(0);
            }
            adapter.removeItem(mapBean);
          }
        }, mapBean.myMap.countryCode);
        confirmDialog.show();
      }

      // Resumes a stored task and puts it in taskMap again so the listener can match its events.
      @Override public void onMapClick(MapBean mapBean, int max) {
        downloadReceiver.load(mapBean.myMap.taskId).resume();
        taskMap.put(mapBean.myMap.taskId, mapBean.myMap);
        MapEntity m = mapBean.myMap;
        m.status = MapEntity.DownloadStatus.Downloading;
        adapter.updateStatus(m);
      }

      // Without storage permission the permission is requested and no download starts. With it,
      // the base directory is checked again before the confirm dialog appears.
      @Override public void onDownloadClick(final MapBean mapBean, int pos) {
        if (ContextCompat.checkSelfPermission(activityRef,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
          prepareBaseDir();
          DownloadConfirmDialog confirmDialog =
              new DownloadConfirmDialog(activityRef, new DownloadConfirmDialog.DownloadConfirmCallback() {
                @Override public void onConfirm() {
                  MapEntity m = mapBean.myMap;
                  // getFile with 1 gives the download target path; a null result stops here,
                  // before any task is created.
                  File file = MapEntity.getFile(m, 1);
                  if (file == null) return;
                  long taskId = downloadReceiver.load(m.downloadUrl)
                      .setFilePath(file.getAbsolutePath())
                      .create();
                  // The task id is written to the file from getFile with 3; a later build reads it
                  // back to reconnect an unfinished download to its Aria task.
                  File taskIdFile = MapEntity.getFile(m, 3);
                  AppUtil.writeTextToFile("" + taskId, taskIdFile, false);

                  //clear old data
                  for (int i = 1; i < downloadedItems.size() + 1; i++) {
                    items.remove(1);
                  }
                  // A first download needs the header inserted at 0 before the sorted downloaded
                  // list is spliced back in at index 1.
                  if (downloadedItems.size() == 0) {
                    items.add(0, new MapBean(ViewType.Download, getString(R.string.downloaded)));
                  }
                  downloadedItems.add(new MapBean(ViewType.Map, m));
                  Collections.sort(downloadedItems);
                  items.addAll(1, downloadedItems);
                  // Setting status and taskId and putting the entity in taskMap let the listener
                  // find it when Aria reports progress.
                  m.status = MapEntity.DownloadStatus.Downloading;
                  m.taskId = taskId;
                  taskMap.put(taskId, m);
                  adapter.notifyDataSetChanged();
                }
              }, mapBean);
          confirmDialog.show();
        } else {
          permissionRequester.request(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
              true, new StoragePermissionCallback(OfflineMapActivity.this));
        }
      }

      // After confirmation, this deletes every downloaded map, cancels its task, then removes the
      // downloaded rows followed by the row at index 0.
      @Override public void onRefresh() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activityRef, new Runnable() {
          @Override public void run() {
            for (MapBean bean : downloadedItems) {
              if (bean.viewType == ViewType.Map) {
                MapManager.deleteMap(bean.myMap);
                downloadReceiver.load(bean.myMap.taskId).cancel(true);
              }
            }
            //clear old data
            for (int i = 1; i < downloadedItems.size() + 1; i++) {
              items.remove(1);
            }
            items.remove(0);
            downloadedItems.clear();
            adapter.notifyDataSetChanged();
          }
        });
        confirmDialog.show();
      }

      // Stops the Aria task without deleting files and shows the row as paused; onMapClick resumes
      // it.
      @Override public void onDeleteClick(final MapBean mapBean, int max) {
        downloadReceiver.load(mapBean.myMap.taskId).stop();

        MapEntity entity = mapBean.myMap;
        entity.status = MapEntity.DownloadStatus.Pause;
        adapter.updateStatus(entity);
      }
    };
    binding.mapRecyclerView.setAdapter(adapter);

    // Every permission outcome loads the list, but only a grant prepares the base directory first.
    // build checks the permission again before scanning files.
    permissionRequester.request(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, true,
        new PermissionHelper2.PermissionCallback() {
          @Override public void onPermanentlyDenied(String[] denied) {
            loadMapList();
          }

          @Override public void onReady() {
            prepareBaseDir();
            loadMapList();
          }

          @Override public void onDenied(String[] denied) {
            loadMapList();
          }
        });

    downloadThread = new HandlerThread("download map");
    downloadThread.start();
    new Handler(downloadThread.getLooper());
    binding.backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    // Fills the native ad card views of the included layout.
    IncludeShortAdBinding nativeAdBinding = binding.nativeAdBinding;
    AdIconHelper.bindLocatorCard(OfflineMapActivity.this, nativeAdBinding.rootView,
        nativeAdBinding.iconImage, nativeAdBinding.titleText,
        nativeAdBinding.descriptionText,
        null, nativeAdBinding.downloadButton, "94GPS_offline");

    AppUtil.loadBannerIntoGroup(activityRef,
        binding.bannerContainer,
        AdUnitIds.adUnitSet8, new AdLoadListener2(OfflineMapActivity.this));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (downloadThread != null) {
      try {
        downloadThread.quit();
      } catch (Exception ignore) {
      }
    }
    // Posting in loadMapList and this removal use the same Handler.
    timeoutHandler.removeCallbacks(timeoutRunnable);
    // The static lists outlive this instance, so they are emptied and the next onCreate starts
    // from empty lists.
    if (items != null) items.clear();
    if (downloadedItems != null) downloadedItems.clear();
    if (continentItems != null) continentItems.clear();
    if (countryMap != null) countryMap.clear();
    if (recommendedItems != null) recommendedItems.clear();
    if (listeners != null) listeners.clear();
  }

  @Override public void onPause() {
    super.onPause();
    paused = true;
  }

  @Override public void onResume() {
    super.onResume();
    // Only after a pause: with storage permission, a base directory that is not ready triggers a
    // full reload. Otherwise the directory is checked again and the current items redrawn; without
    // permission items are only redrawn.
    if (paused) {
      if (ContextCompat.checkSelfPermission(activityRef,
          Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        if (!baseDirReady) {
          prepareBaseDir();
          loadMapList();
        } else {
          prepareBaseDir();
          updateList(true, false, false);
        }
      } else {
        updateList(true, false, false);
      }
    }
  }

  @Override public void onStop() {
    super.onStop();
  }

  public void onDownloadCancelled() {

  }

  @Override public void onGpsEnabled() {
    // A GPS-enabled event reloads the list, so the build reads the location again.
    loadMapList();
  }

  public final void prepareBaseDir() {
    // Only one directory check runs at a time; a previous one is disposed first.
    if (baseDirSubscription != null && !baseDirSubscription.isDisposed()) {
      baseDirSubscription.dispose();
    }
    ListenerFactory single = new AddressObservable<Boolean>(new TaskEmitter<Boolean>() {
      @Override public void subscribe(BooleanEmitter<Boolean> emitter) {
        MapManager.getInstance().appContext = getApplicationContext();
        MapManager manager = MapManager.getInstance();
        MapManager.StorageType base = MapManager.StorageType.Base;
        // fall back to the app's download directory when the default storage can't be used
        if (!manager.isStorageReady(base) && !MapManager.getInstance().ensureStorage(base)) {
          File f = AppUtil.getDownloadDir(activityRef);
          if (f != null) {
            MapManager.getInstance().setBaseDirectory(f.getPath());
          }
        }
        // Emits false when no base directory is set, true when it exists, otherwise whether mkdirs
        // created it.
        File f = MapManager.getInstance().baseDir;
        if (f == null) {
          emitter.onSuccess(false);
          return;
        }
        if (f.exists()) {
          emitter.onSuccess(true);
        } else {
          boolean res = f.mkdirs();
          emitter.onSuccess(res);
        }
      }
    }).subscribeOn(IoScheduler.scheduler)
        .observeOn(AndroidSchedulers.mainThread());
    Consumer observer = new Consumer<>(new BiConsumer<Boolean, Throwable>() {
      @Override public void accept(@Nullable Boolean s, @Nullable Throwable e) {
        // An error arrives as a null result and leaves baseDirReady unchanged.
        if (s != null) {
          baseDirReady = s;
        }
      }
    });
    single.subscribe(observer);
    // Kept for disposal on the next call and also added to the activity's subscriptions.
    baseDirSubscription = observer;
    subscriptions.add(observer);
  }

  /**
   * Rebuilds every static list on the IO scheduler. A previous in-flight load is disposed, so only
   * one build writes the shared lists at a time. items is built as a new list, which updateList
   * hands to the adapter on the main thread.
   */
  public final void loadMapList() {
    // The loading views stay visible until updateList hides them.
    binding.loadingGroup.setVisibility(View.VISIBLE);
    // Each call posts another 3 s timeout for the same runnable; onDestroy removes it.
    timeoutHandler.postDelayed(timeoutRunnable, 3000);
    if (mapSubscription != null) {
      mapSubscription.dispose();
    }
    final int generation = ++loadGeneration;
    mapSubscription = new ObservableAction<Integer>(new ObservableOnSubscribe<Integer>() {
      @Override public void subscribe(Emitter<Integer> emitter) throws Exception {
        // The class lock serialises builds, because every instance shares the static lists. A
        // build that was superseded, or whose screen was destroyed while it waited for the lock,
        // does nothing.
        synchronized (OfflineMapActivity.class) {
          if (generation == loadGeneration && !OfflineMapActivity.this.isDestroyed()) {
            build(emitter);
          }
        }
      }

      private void build(Emitter<Integer> emitter) throws Exception {
        // items gets a new list, so the adapter keeps showing the old one until updateList swaps
        // it in.
        items = new ArrayList<>();
        recommendedItems.clear();
        downloadedItems.clear();
        countryMap.clear();
        ArrayList<MapEntity> downloadedItems2 = new ArrayList<>();
        String[] downloadList = null;
        List<DownloadEntity> taskList = null;
        // Without storage permission no files or tasks are scanned, and downloadList and taskList
        // stay null.
        if (ContextCompat.checkSelfPermission(activityRef,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
          FilenameFilter filter = new FilenameFilter() {
            @Override public boolean accept(File dir, String name) {
              // Only names ending in "-gh" count as downloaded maps, and each such name becomes a
              // Complete MapEntity.
              return name != null && name.endsWith("-gh");
            }
          };
          downloadList = MapManager.getInstance().baseDir.list(filter);
          if (downloadList != null) {
            for (String fn : downloadList) {
              MapEntity mapEntity = new MapEntity(fn);
              mapEntity.status = MapEntity.DownloadStatus.Complete;
              downloadedItems.add(new MapBean(ViewType.Map, mapEntity));
              downloadedItems2.add(mapEntity);
            }
          }
          Collections.sort(downloadedItems);
          if (downloadedItems.size() > 0) {
            items.add(new MapBean(ViewType.Download, getString(R.string.downloaded)));
          }
          items.addAll(downloadedItems);
          // Unfinished Aria tasks are matched to catalogue entries later in the build.
          taskList = downloadReceiver.getAllNotCompleteTask();
        }
        List<String> recommendedRegions = new ArrayList<>();
        // A location is read only when fine or coarse location is granted; otherwise null is
        // passed on.
        Location loc = ContextCompat.checkSelfPermission(activityRef,
            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activityRef,
            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ? null : getBestLocation();
        String currentCountry = LocationHelper2.of(activity).getAddress(loc);
        boolean hasRecommended = false;
        // This first pass uses only the files on disk; the recommended section is built again
        // after the catalogue merge.
        if (currentCountry != null
            && (recommendedRegions = CountryRegionMap.getRegionsByCountryCode(currentCountry)) != null
            && recommendedRegions.size() > 0) {
          for (MapBean bean : downloadedItems) {
            if (recommendedRegions.contains(bean.myMap.countryCode.toLowerCase())) {
              recommendedItems.add(bean);
            }
          }
          hasRecommended = true;
        }

        if (hasRecommended) {
          ArrayList<MapBean> list = new ArrayList<>(recommendedItems);
          if (list.size() > 0) {
            items.add(new MapBean(ViewType.NormalCategory, getString(R.string.recommend_location)));
          }
          Collections.sort(list);
          recommendedItems.clear();
          for (MapBean bean : list) {
            recommendedItems.add(bean);
          }
          items.addAll(list);
        }

        // wait until the map catalogue is available
        List<MapEntity> mapEntities = MapManager.queryMaps(null, null);
        // Polls once per second on the IO thread. The loop exits once queryMaps returns at
        // least one entry, or when this load is superseded or the screen is destroyed.
        while (mapEntities.size() == 0) {
          if (generation != loadGeneration || OfflineMapActivity.this.isDestroyed()) return;
          try {
            Thread.sleep(1000);
          } catch (Exception e) {
            e.printStackTrace();
          }
          mapEntities = MapManager.queryMaps(null, null);
        }
        MapEntity tmpMapEntity;
        // Copies the status of each entity already in MapManager's list onto the catalogue entry
        // with the same downloadUrl, so statuses carry over a reload.
        for (MapEntity entity : MapManager.getInstance().mapList) {
          for (MapEntity loadedEntity : mapEntities) {
            if (loadedEntity.downloadUrl.equals(entity.downloadUrl)) {
              loadedEntity.status = entity.status;
              break;
            }
          }
        }

        ArrayList<MapEntity> availableMaps = new ArrayList<>();
        // Merges by indexOf, so it depends on MapEntity equality. A matching existing instance is
        // updated with the catalogue fields and kept, so holders of that instance, such as
        // taskMap, see the new values. Entities absent from the catalogue drop out of the list.
        for (MapEntity newEntity : mapEntities) {
          int index = MapManager.getInstance().mapList.indexOf(newEntity);
          if (index < 0) {
            availableMaps.add(newEntity);
          } else {
            tmpMapEntity = MapManager.getInstance().mapList.get(index);
            tmpMapEntity.name = newEntity.name;
            tmpMapEntity.parts = newEntity.parts;
            tmpMapEntity.sizeLabel = newEntity.sizeLabel;
            tmpMapEntity.version = newEntity.version;
            tmpMapEntity.status = newEntity.status;
            tmpMapEntity.downloadUrl = newEntity.downloadUrl;
            tmpMapEntity.continent = newEntity.continent;
            availableMaps.add(tmpMapEntity);
          }
        }
        MapManager.getInstance().mapList = availableMaps;

        // The wait loop only ends with at least one entry, so this branch rebuilds items,
        // downloadedItems and the grouping from the catalogue, replacing the interim file-based
        // sections.
        if (mapEntities.size() > 0) {
          items.clear();
          downloadedItems.clear();
          countryMap.clear();
          recommendedItems.clear();
          for (MapEntity entity : mapEntities) {
            boolean isDownloaded = false;
            // A catalogue map counts as downloaded when a "-gh" entry has the same name; each
            // match adds a Complete row.
            if (downloadList != null) {
              for (MapEntity downloaded : downloadedItems2) {
                if (downloaded.name.equals(entity.name)) {
                  isDownloaded = true;
                  entity.status = MapEntity.DownloadStatus.Complete;
                  downloadedItems.add(new MapBean(ViewType.Map, entity));
                }
              }
            }
            if (taskList != null && !isDownloaded) {
              if (taskList.size() > 0) {
                for (final DownloadEntity taskEntity : taskList) {
                  String taskFileName = taskEntity.getFileName();
                  // Failed tasks are cancelled and skipped before their file name is used.
                  if (taskEntity.getState() == DownloadEntity.STATE_FAIL) {
                    downloadReceiver.load(taskEntity.getId()).cancel(true);
                    continue;
                  }
                  // Drops the last four characters of the task file name before comparing it with
                  // the entity name.
                  taskFileName = taskFileName.substring(0, taskFileName.length() - 4);
                  if (entity.name.equals(taskFileName)) {
                    MapStatusCallback listener = new MapStatusCallback(OfflineMapActivity.this);
                    final Activity actx = OfflineMapActivity.this.activityRef;
                    Thread unzipThread = MapUnzipper.unzipThread;
                    MapEntity.DownloadStatus onServerStatus = MapEntity.DownloadStatus.On_server;
                    MapEntity.DownloadStatus faildStatus = MapEntity.DownloadStatus.Error;
                    MapEntity.DownloadStatus ds = MapEntity.DownloadStatus.Unzipping;
                    // The file from getFile with 3 holds the task id written when the download
                    // began. Text starting with the Error status followed by ": " marks a failed
                    // download, whose files are then deleted.
                    File checkFile = MapEntity.getFile(entity, 3);
                    if (checkFile != null && checkFile.exists()) {
                      String tid = AppUtil.readFileText(checkFile, "\n");
                      if (tid != null && !tid.startsWith(faildStatus + ": ")) {
                        if (!tid.replace("\n", "").isEmpty()) {
                          // A non-numeric id makes parseInt throw, which ends the build and
                          // reaches the error consumer, so updateList treats the load as failed.
                          long taskId = Integer.parseInt(tid.replace("\n", ""));
                          entity.taskId = taskId;
                          AbsEntity absEntity = Aria.download(actx).getDownloadEntity(taskId);
                          if (absEntity != null) {
                            // Maps the Aria state to a row status. Fail and cancel delete the
                            // files and become Error, complete queues unpacking as Unzipping, stop
                            // becomes Pause, running becomes Downloading, and anything else
                            // becomes On_server.
                            switch (absEntity.getState()) {
                              case AbsEntity.STATE_FAIL:
                                MapManager.deleteFiles(entity);
                                ds = faildStatus;
                                break;
                              case AbsEntity.STATE_COMPLETE:
                                // downloaded but not unpacked yet
                                entity.status = ds;
                                listener.onStart(entity);
                                MapUnzipper.queueUnzip(actx, entity, listener);
                                break;
                              case AbsEntity.STATE_STOP:
                                ds = MapEntity.DownloadStatus.Pause;
                                break;
                              case AbsEntity.STATE_RUNNING:
                                ds = MapEntity.DownloadStatus.Downloading;
                                break;
                              case AbsEntity.STATE_CANCEL:
                                MapManager.deleteFiles(entity);
                                ds = faildStatus;
                                break;
                              default:
                                ds = onServerStatus;
                                break;
                            }
                          } else {
                            ds = onServerStatus;
                          }
                          // Every entity whose task id was read goes into taskMap, whatever its
                          // state, so the listener can match later events.
                          taskMap.put(entity.taskId, entity);
                        } else {
                          ds = onServerStatus;
                        }
                      } else {
                        MapManager.deleteFiles(entity);
                        ds = faildStatus;
                      }
                    } else {
                      // Without a task id file, the entity is queued for unpacking and keeps the
                      // initial Unzipping status.
                      MapUnzipper.queueUnzip(actx, entity, listener);
                    }

                    // Only active states are listed as downloaded; Error and On_server leave the
                    // entity in the catalogue only.
                    if (ds != faildStatus && ds != onServerStatus) {
                      entity.status = ds;
                      downloadedItems.add(new MapBean(ViewType.Map, entity));
                    }
                  }
                }
              }
            }
            // Every catalogue entity goes into its continent group, downloaded or not.
            if (countryMap.get(entity.continent) == null) {
              ArrayList<MapBean> continentList = new ArrayList<>();
              continentList.add(new MapBean(ViewType.Map, entity));
              countryMap.put(entity.continent, continentList);
            } else {
              countryMap.get(entity.continent).add(new MapBean(ViewType.Map, entity));
            }
          }
          // The header goes in first, followed by the sorted downloaded rows.
          if (downloadedItems.size() > 0) {
            Collections.sort(downloadedItems);
            items.add(new MapBean(ViewType.Download, getString(R.string.downloaded)));
          }
          items.addAll(downloadedItems);
        }
        // Recommendations are rebuilt from the merged downloadedItems, and the continent loop
        // below also adds every catalogue map in a recommended region.
        if (currentCountry != null) {
          recommendedRegions = CountryRegionMap.getRegionsByCountryCode(currentCountry);
          if (recommendedRegions != null && recommendedRegions.size() > 0) {
            for (MapBean bean : downloadedItems) {
              if (recommendedRegions.contains(bean.myMap.countryCode.toLowerCase())) {
                recommendedItems.add(bean);
              }
            }
            hasRecommended = true;
          }
        }
        // Rebuilds countryMap in alphabetical continent order, e.g. keys Europe, Asia become Asia,
        // Europe, then makes one continent row per group.
        if (countryMap.size() > 0) {
          ArrayList<String> continents = new ArrayList<>(countryMap.keySet());
          Collections.sort(continents);
          LinkedHashMap<String, List<MapBean>> tmpMap = new LinkedHashMap<>();
          for (String k : continents) {
            tmpMap.put(k, countryMap.get(k));
          }
          countryMap.clear();
          countryMap = tmpMap;
          continentItems.clear();
          for (String continent : countryMap.keySet()) {
            List<MapBean> countries = countryMap.get(continent);
            int count = 0;
            // Sums sizes in MB: "1.5GB" adds 1.5 * 1024 = 1536, "300MB" adds 300, and a label with
            // neither letter adds 1. A null label adds nothing, but the map still counts.
            double size = 0L;
            if (countries != null) {
              count = countries.size();
              for (final MapBean bean : countries) {
                MapEntity entity = bean.myMap;
                if (entity.sizeLabel == null) continue;

                if (entity.sizeLabel.contains("G")) {
                  size += Double.parseDouble(entity.sizeLabel.replace("GB", "")) * 1024;
                } else if (entity.sizeLabel.contains("M")) {
                  size += Double.parseDouble(entity.sizeLabel.replace("MB", ""));
                } else {
                  size += 1;
                }
                if (hasRecommended && recommendedRegions.contains(entity.countryCode.toLowerCase())) {
                  recommendedItems.add(bean);
                }
              }
            }
            // The total is truncated to an int, e.g. 1836.7 becomes 1836.
            continentItems.add(
                new MapBean(ViewType.Continent, continent, count, Double.valueOf(size).intValue()));
          }
          Collections.sort(continentItems);
        }
        // The recommended section follows the downloaded one, sorted through a list because the
        // set keeps no order.
        if (hasRecommended) {
          ArrayList<MapBean> list = new ArrayList<>(recommendedItems);
          if (list.size() > 0) {
            items.add(new MapBean(ViewType.NormalCategory, getString(R.string.recommend_location)));
          }
          Collections.sort(list);
          recommendedItems.clear();
          for (MapBean bean : list) {
            recommendedItems.add(bean);
          }
          items.addAll(list);
        }
        // The all-countries header and the continent rows form the last section.
        if (countryMap.size() > 0) {
          items.add(new MapBean(ViewType.NormalCategory, getString(R.string.all_country_map)));
          items.addAll(continentItems);
        }
        // Emitted once. Errors are reported to updateList as a failure.
        emitter.onNext(1);
      }
    }).subscribeOn(IoScheduler.scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorConsumer<Integer>() {
          @Override public void accept(Integer integer) throws Exception {
            // A successful build shows the search button and hides the loading views.
            updateList(true, true, false);
          }
        }, new ErrorConsumer<Throwable>() {
          @Override public void accept(Throwable e) throws Exception {
            String msg = e.getMessage();
            // An error hides the loading views and counts as a failure, which closes the screen
            // when items is empty.
            updateList(false, true, true);
          }
        }, Actions.EMPTY_ACTION, Actions.EMPTY_CONSUMER);
    subscriptions.add(mapSubscription);
  }

  public final void updateList(boolean adapterHasData, boolean hasGoneLoading, boolean hasFailed) {
    // Returns at once when isInvalidState reports true.
    if (isInvalidState()) return;
    listLoaded = true;
    // A failure with an empty list shows a toast and closes the screen; a failure with rows still
    // displays them.
    if (hasFailed && items.size() == 0) {
      Toast.makeText(this, getString(R.string.fail_loading_offline),
          Toast.LENGTH_LONG).show();
      finish();
      return;
    }
    // Hands the current static items to the adapter, since a build replaces that list rather than
    // filling the old one.
    adapter.items = items;
    adapter.notifyDataSetChanged();
    if (adapterHasData) {
      binding.searchButton.setVisibility(View.VISIBLE);
    }
    if (hasGoneLoading) {
      binding.loadingGroup.setVisibility(View.GONE);
    }
    if (!statsLogged) {
      if (downloadedItems.size() == 0) {
        AnalyticsLogger.logEvent("offline_map_list_display", "without_downloaded");
      } else {
        AnalyticsLogger.logEvent("offline_map_list_display", "with_downloaded");
      }
      statsLogged = true;
    }
  }

  @Override public void onDownloadItemUpdated(MapEntity mapEntity) {
    // Status changes from item callbacks reach the adapter only while isInvalidState reports
    // false.
    if (isInvalidState()) return;
    adapter.updateStatus(mapEntity);
  }
}
