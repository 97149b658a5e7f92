/*
 * Lists one continent's downloaded maps and the maps it has for download, and lets the user start,
 * pause, resume, preview and delete them. The continent comes from the "continent name" intent
 * extra. Most state lives in static collections on OfflineMapActivity: items (the downloaded
 * header at index 0, followed by the downloaded entries), downloadedItems, countryMap and taskMap.
 * Each action edits those collections and then calls refreshList, which rebuilds this screen's
 * rows from them. The Aria receiver and the listeners entry are set up in onCreate, and the
 * listeners entry is removed in onDestroy.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.ConfirmDialog;
import com.DownloadConfirmDialog;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivityOfflineMapBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.IncludeShortAdBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.utils.CustomLinearLayoutManager;
import com.StoragePermissionCallback;
import com.BannerLoadCallback;
import com.AdUnitIds;
import com.DeviceUtils;
import com.MapBean;
import com.AppUtil;
import com.MapEntity;
import com.MapManager;
import com.IndexedConsumer;
import com.AdIconHelper;
import com.DownloadItemCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered in OfflineMapActivity.listeners, so it receives item updates through
 * DownloadItemCallback.
 */
public class OfflineMapDetailActivity extends BaseActivity implements DownloadItemCallback {
    /**
     * Position of the downloaded header in OfflineMapActivity.items. It is removed from that
     * position once no downloaded map remains.
     */
    public static final int START_INDEX = 0;
    /**
     * Public because the download listener proxy cancels failed tasks through it.
     */
    public DownloadReceiver downloadReceiver;
    /**
     * The adapter is built on this same list, so refreshList clears it and refills it in place
     * instead of replacing it.
     */
    public List<MapBean> visibleItems = new ArrayList<>();
    public ActivityOfflineMapBinding binding;
    /**
     * The downloaded maps of the current continent. refreshList rebuilds it, and the delete-all
     * dialog reads it.
     */
    public List<MapBean> continentItems = new ArrayList<>();
    public String continentName;
    public OfflineMapAdapter adapter;
    /**
     * Set to this at the start of onCreate. The anonymous listeners use it as their Context.
     */
    public Activity activity2;


    @Override
    public int getMode() {
        return -1;
    }

    @Override
    public void onDownloadItemUpdated(MapEntity mapEntity) {
        // Skips the update once the activity reports an invalid state.
        if (isInvalidState()) return;
        adapter.updateStatus(mapEntity);
    }


    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Closes the screen when request 4521 returns and storage write permission has been
        // granted.
        if (i == 4521 && ContextCompat.checkSelfPermission(activity2, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        activity2 = this;
        // Created and registered before super.onCreate, so the receiver already exists during the
        // base class's setup.
        downloadReceiver = Aria.download(this);
        downloadReceiver.register();
        super.onCreate(bundle);

        this.binding = ActivityOfflineMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Stays registered until onDestroy removes it.
        OfflineMapActivity.listeners.add(this);
        DeviceUtils.applyTransparentStatusBar(this);

        AppUtil.setStatusBarDarkMode(this, true);


        this.binding.mapRecyclerView.setHasFixedSize(true);
        this.binding.mapRecyclerView.setLayoutManager(new CustomLinearLayoutManager(this));

        // refreshList runs before the adapter is attached. It can already call finish() if there
        // is nothing to show.
        this.adapter = new OfflineMapAdapter(visibleItems);
        refreshList();
        // Turns off the change animation on progress updates. The try absorbs a null animator or
        // one that is not a SimpleItemAnimator.
        try {
            ((SimpleItemAnimator) this.binding.mapRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception unused) {
        }

        this.adapter.itemLongClickListener = new IndexedConsumer() {
            @Override
            public void accept(Object obj, int i) {
                MapBean mapBean = (MapBean) obj;
                // The chosen map reaches OfflineMapVisualActivity through the MapManager
                // singleton, not through intent extras.
                MapManager.getInstance().mapName = mapBean.myMap.name;
                MapManager.getInstance().regionName = mapBean.myMap.countryCode;
                startActivity(new Intent(OfflineMapDetailActivity.this.activity2, OfflineMapVisualActivity.class));
            }
        };
        this.adapter.actionListener = new OfflineMapAdapter.ItemActionListener() {
            @Override
            public void onDeleteClick(MapBean mapBean, int i) {
                // Stops the task and marks the map paused. No files are deleted here.
                downloadReceiver.load(mapBean.myMap.taskId).stop();
                mapBean.myMap.status = MapEntity.DownloadStatus.Pause;
                adapter.updateStatus(mapBean.myMap);
            }

            @Override
            public void onContinentClick(final MapBean mapBean, int i) {

                (new ConfirmDialog(OfflineMapDetailActivity.this.activity2, new Runnable() {
                    public void run() {
                        // Runs only after the dialog is confirmed. The map is removed from
                        // downloadedItems before the size check, so deleting the last map also
                        // drops the header at index 0 from items.
                        MapManager.deleteMap(mapBean.myMap);
                        OfflineMapActivity.downloadedItems.remove(mapBean);
                        downloadReceiver.load(mapBean.myMap.taskId).cancel(true);
                        if (OfflineMapActivity.downloadedItems.size() == 0)
                            OfflineMapActivity.items.remove(OfflineMapDetailActivity.START_INDEX);
                        OfflineMapActivity.items.remove(mapBean);
                        adapter.removeItem(mapBean);
                        refreshList();
                    }
                }, mapBean.myMap.name)).show();
            }

            @Override
            public void onMapClick(MapBean mapBean, int i) {
                // Putting the map back into taskMap lets the proxy match the resumed task's events
                // to it again.
                downloadReceiver.load(mapBean.myMap.taskId).resume();
                OfflineMapActivity.taskMap.put(mapBean.myMap.taskId, mapBean.myMap);
                mapBean.myMap.status = MapEntity.DownloadStatus.Downloading;
                adapter.updateStatus(mapBean.myMap);
            }

            @Override
            public void onDownloadClick(final MapBean mapBean, int i) {
                // Without permission, the code falls through to the permission request, and the
                // dialog is not shown.
                if (ContextCompat.checkSelfPermission(activity2, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    MapManager.getInstance().appContext = getApplicationContext();
                    // When base storage is neither ready nor creatable, the app download directory
                    // is used instead. A null directory leaves baseDir unchanged.
                    if (!MapManager.getInstance().isStorageReady(MapManager.StorageType.Base) && !MapManager.getInstance().ensureStorage(MapManager.StorageType.Base)) {
                        File targetDir = AppUtil.getDownloadDir(activity2);
                        if (targetDir != null) {
                            MapManager.getInstance().setBaseDirectory(targetDir.getPath());
                        }
                    }
                    if (!MapManager.getInstance().baseDir.exists()) {
                        MapManager.getInstance().baseDir.mkdirs();
                    }
                    new DownloadConfirmDialog(OfflineMapDetailActivity.this.activity2, new DownloadConfirmDialog.DownloadConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            MapEntity param = mapBean.myMap;
                            // 1: 地图文件
                            File targetFile = MapEntity.getFile(param, 1);
                            // No task is created when the entity has no target file.
                            if (targetFile == null) {
                                return;
                            }
                            // create() returns the new task id. It is stored on the entity and as
                            // the taskMap key, so proxy events can find this map.
                            long id = param.taskId = downloadReceiver.load(param.downloadUrl).setFilePath(targetFile.getAbsolutePath()).create();
                            OfflineMapActivity.taskMap.put(mapBean.myMap.taskId, mapBean.myMap);
                            // 3: 保存下载任务 id 的文件
                            File filePath = MapEntity.getFile(param, 3);
                            AppUtil.writeTextToFile(id + "", filePath, false);
                            param.status = MapEntity.DownloadStatus.Downloading;
                            // items holds the header at index 0 and the downloaded maps at
                            // 1..n. Removing index 1 n times clears those entries. This has to run
                            // before downloadedItems grows.
                            for (int pos = 1; pos < OfflineMapActivity.downloadedItems.size() + 1; pos++) {
                                OfflineMapActivity.items.remove(1);
                            }

                            // 在下载列表中添加地图
                            // 添加后重新排序
                            if (OfflineMapActivity.downloadedItems.size() == 0) {
                                OfflineMapActivity.items.add(START_INDEX, new MapBean(MapBean.ViewType.Download, getString(R.string.downloaded)));
                            }
                            OfflineMapActivity.downloadedItems.add(new MapBean(MapBean.ViewType.Map, param));
                            // Sorted by MapBean's natural order, then reinserted at index 1 right
                            // after the header. For example, with two maps downloaded, the loop
                            // removes items[1] twice; after the third is added and sorted,
                            // addAll(1, ...) puts all three back after the header.
                            Collections.sort(OfflineMapActivity.downloadedItems);
                            // 把排序后的下载列表添加到 界面上面
                            OfflineMapActivity.items.addAll(1, OfflineMapActivity.downloadedItems);
                            refreshList();
                        }
                    }, mapBean).show();
                    return;
                }
                String[] permissions = {WRITE_EXTERNAL_STORAGE};
                // The request goes through the base class's permissionRequester, with a
                // StoragePermissionCallback bound to this screen.
                permissionRequester.requestPermissions(permissions, true, new StoragePermissionCallback(OfflineMapDetailActivity.this));
            }

            @Override
            public void onRefresh() {
                (new ConfirmDialog(OfflineMapDetailActivity.this.activity2, new Runnable() {
                    public void run() {
                        // Deletes the files and cancels the task only for rows of type Map.
                        for (MapBean next : continentItems) {
                            if (next.viewType == MapBean.ViewType.Map) {
                                MapManager.deleteMap(next.myMap);
                                downloadReceiver.load(next.myMap.taskId).cancel(true);
                            }
                        }
                        // Clears all downloaded entries after the header. This has to run while
                        // downloadedItems still holds this continent's maps, so the removal count
                        // matches what items contains.
                        for (int i = 1; i < OfflineMapActivity.downloadedItems.size() + 1; i++) {
                            OfflineMapActivity.items.remove(1);
                        }

                        for (MapBean bean2 : continentItems) {
                            OfflineMapActivity.downloadedItems.remove(bean2);
                        }
                        // If nothing is left downloaded, the header goes too. Otherwise the
                        // remaining maps are reinserted after it.
                        if (OfflineMapActivity.downloadedItems.size() == 0) {
                            OfflineMapActivity.items.remove(OfflineMapDetailActivity.START_INDEX);
                        } else {
                            OfflineMapActivity.items.addAll(1, OfflineMapActivity.downloadedItems);
                        }


                        refreshList();
                    }
                })).show();
            }
        };

        this.binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity2, SearchMapActivity.class));
            }
        });

        binding.mapRecyclerView.setAdapter(adapter);

        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        IncludeShortAdBinding adWrapper = binding.nativeAdBinding;
        // Binds a promotional card to the included ad views, and then loads a banner into
        // bannerContainer.
        AdIconHelper.bindLocatorCard(this, adWrapper.getRoot(), adWrapper.iconImage, adWrapper.titleText, adWrapper.descriptionText, null, adWrapper.downloadButton, "94GPS_offline");
        AppUtil.loadBannerIntoGroup(activity2, binding.bannerContainer, AdUnitIds.adUnitSet8, new BannerLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OfflineMapActivity.listeners.remove(this);
    }

    public final void refreshList() {
        // The continent name is re-read from the intent on every call. Without it, the method
        // returns and leaves the rows as they are.
        if (getIntent() != null)
            continentName = getIntent().getStringExtra("continent name");
        if (continentName == null) return;
        visibleItems.clear();
        continentItems.clear();

        // continentItems gets a fresh list here, while visibleItems is only cleared because the
        // adapter holds it.
        continentItems = new ArrayList<>();
        for (int pos = 0; pos < OfflineMapActivity.downloadedItems.size(); pos++) {
            MapBean mapBean = OfflineMapActivity.downloadedItems.get(pos);
            MapEntity mapEntity = mapBean.myMap;
            if (mapEntity != null && mapEntity.continent.equals(continentName)) {
                continentItems.add(mapBean);
            }
        }

        if (continentItems.size() > 0) {
            // Uses the downloaded header from items[0]. That header is present whenever
            // some downloaded map exists.
            visibleItems.add(OfflineMapActivity.items.get(OfflineMapDetailActivity.START_INDEX));
            visibleItems.addAll(continentItems);
        }

        binding.captionText.setText(MapEntity.getDisplayName(this, continentName));
        // countryMap is keyed by continent name. Sorting it here reorders that shared static list
        // in place.
        List<MapBean> downloadableMaps = OfflineMapActivity.countryMap.get(continentName);
        if (downloadableMaps != null) {

            Collections.sort(downloadableMaps);

            // The "available for download" header is added only when at least one downloadable map
            // exists.
            if (downloadableMaps.size() > 0) {
                visibleItems.add(new MapBean(MapBean.ViewType.NormalCategory, getString(R.string.available_for_download)));
            }
            visibleItems.addAll(downloadableMaps);
        }
        binding.searchButton.setVisibility(View.VISIBLE);

        // With no downloaded and no downloadable maps for the continent, the screen closes. The
        // adapter is still notified afterwards.
        if (visibleItems.size() == 0) {
            finish();
        }
        adapter.notifyDataSetChanged();
    }


}
