/*
 * Lets the user search the offline-map catalog and start, resume, pause or delete downloads from
 * the results. onCreate inflates the binding, registers an Aria DownloadReceiver and adds the
 * activity to OfflineMapActivity.listeners, so onDownloadItemUpdated can pass status changes to
 * the adapter. onDestroy removes it from that collection again. refreshList rebuilds the result
 * rows from countryMap whenever the keyword changes or the shared lists are edited. A download
 * runs as a permission check, then storage directory setup, a confirm dialog, task creation and
 * taskMap registration. After that the download listener proxy reports progress and completion.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivitySearchMapBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.utils.CustomLinearLayoutManager;
import com.AdUnitIds;
import com.PermissionRequestListener;
import com.MapLoadCallback;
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
 * Search screen over OfflineMapActivity's shared static lists. It filters countryMap by
 * keyword and edits downloadedItems and items in place, so changes here alter the same lists
 * OfflineMapActivity holds.
 */
public class SearchMapActivity extends BaseActivity implements DownloadItemCallback {
    public ActivitySearchMapBinding binding;

    /**
     * The adapter is built with this same list instance, so refreshList clears and refills it in
     * place and never reassigns it.
     */
    public List<MapBean> items = new ArrayList<>();

    /**
     * Stored in lower case. While empty, contains("") matches every non-null display name, so the
     * full catalog is listed.
     */
    public String keyword = "";

    public static final int NO_SELECTION = 0;

    public OfflineMapAdapter adapter;

    public Activity activity;

    /**
     * Created and registered in onCreate. The download listener proxy also uses it to cancel
     * failed tasks.
     */
    public DownloadReceiver downloadReceiver;

    @Override
    public void onDownloadItemUpdated(MapEntity item) {
        if (isInvalidState()) {
            return;
        }
        this.adapter.updateStatus(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4521 &&
                ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate. The anonymous listeners below use it as their Context.
        this.activity = this;
        super.onCreate(savedInstanceState);
        this.binding = ActivitySearchMapBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Added to the shared listeners collection; onDestroy removes it again.
        OfflineMapActivity.listeners.add(this);
        this.downloadReceiver = Aria.download(this);
        // Registering attaches this activity to the receiver, so the download listener proxy gets
        // its task events.
        this.downloadReceiver.register();
        DeviceUtils.applyTransparentStatusBar(this);
        AppUtil.setStatusBarDarkMode(this, true);
        this.binding.rvSearchText.setHasFixedSize(true);
        this.binding.rvSearchText.setLayoutManager(new CustomLinearLayoutManager(this));
        // The adapter must exist before refreshList, which calls notifyDataSetChanged on it.
        // refreshList(true) closes the screen at once if no category has any maps.
        this.adapter = new OfflineMapAdapter(this.items);
        refreshList(true);
        // The cast fails if the animator is null or of another type. The exception is swallowed
        // and the default change animations stay on.
        try {
            ((SimpleItemAnimator) this.binding.rvSearchText.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception ignored) {
        }
        this.binding.rvSearchText.setAdapter(this.adapter);
        this.binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon and the map-type icon are toggled in opposite ways, so exactly
                // one of them is visible.
                if (TextUtils.isEmpty(editable.toString())) {
                    SearchMapActivity.this.binding.imgCrossSearch.setVisibility(View.GONE);
                    SearchMapActivity.this.binding.ivMapType.setVisibility(View.VISIBLE);
                } else {
                    SearchMapActivity.this.binding.imgCrossSearch.setVisibility(View.VISIBLE);
                    SearchMapActivity.this.binding.ivMapType.setVisibility(View.GONE);
                }
                SearchMapActivity.this.keyword = editable.toString().toLowerCase();
                SearchMapActivity.this.adapter.filterText = SearchMapActivity.this.keyword;
                // false keeps the screen open when a keyword matches nothing.
                SearchMapActivity.this.refreshList(false);
            }
        });
        this.adapter.itemLongClickListener = new IndexedConsumer() {
            @Override
            public void accept(Object item, int position) {
                MapBean bean = (MapBean) item;
                // The MapManager singleton fields are set before OfflineMapVisualActivity starts.
                MapManager.getInstance().mapName = bean.myMap.name;
                MapManager.getInstance().regionName = bean.myMap.countryCode;
                SearchMapActivity.this.startActivity(new Intent(SearchMapActivity.this.activity, OfflineMapVisualActivity.class));
            }
        };
        this.adapter.actionListener = new OfflineMapAdapter.ItemActionListener() {
            @Override
            public void onRefresh() {
                new ConfirmDialog(SearchMapActivity.this.activity, new Runnable() {
                    @Override
                    public void run() {
                        // Deletes every downloaded map, then drops index 0 and all downloaded rows
                        // from items. This relies on items starting with the downloaded
                        // header.
                        for (MapBean bean : OfflineMapActivity.downloadedItems) {
                            if (bean.viewType == MapBean.ViewType.Map)
                                MapManager.deleteMap(bean.myMap);
                        }
                        OfflineMapActivity.items.remove(0);
                        OfflineMapActivity.items.removeAll(OfflineMapActivity.downloadedItems);
                        OfflineMapActivity.downloadedItems.clear();
                        // Only this screen's results are rebuilt. The main screen's lists were
                        // already edited directly above.
                        SearchMapActivity.this.refreshList(false);
                    }
                }).show();
            }

            @Override
            public void onMapClick(MapBean bean, int position) {
                // Resumes the existing task by its stored taskId and re-registers the entity
                // so task callbacks can be mapped back to it.
                SearchMapActivity.this.downloadReceiver.load(bean.myMap.taskId).resume();
                OfflineMapActivity.taskMap.put(bean.myMap.taskId, bean.myMap);
                bean.myMap.status = MapEntity.DownloadStatus.Downloading;
                SearchMapActivity.this.adapter.updateStatus(bean.myMap);
            }

            @Override
            public void onDownloadClick(MapBean bean, int position) {
                // Without write permission, only a permission request is made and the method
                // returns. Nothing is downloaded by this tap.
                if (ContextCompat.checkSelfPermission(SearchMapActivity.this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    SearchMapActivity.this.permissionRequester.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true, new PermissionRequestListener(SearchMapActivity.this));
                    return;
                }
                boolean storageReady = true;
                MapManager.getInstance().appContext = SearchMapActivity.this.getApplicationContext();
                // storageReady becomes false only when base storage is neither ready nor could be
                // ensured. In that case the base directory falls back to AppUtil.getDownloadDir,
                // if that is non-null.
                if (!MapManager.getInstance().isStorageReady(MapManager.StorageType.Base) && !MapManager.getInstance().ensureStorage(MapManager.StorageType.Base))
                    storageReady = false;
                if (!storageReady) {
                    File downloadDir = AppUtil.getDownloadDir(SearchMapActivity.this.activity);
                    if (downloadDir != null)
                        MapManager.getInstance().setBaseDirectory(downloadDir.getPath());
                }
                // Creates whichever base directory was chosen above.
                if (!MapManager.getInstance().baseDir.exists())
                    MapManager.getInstance().baseDir.mkdirs();
                new DownloadConfirmDialog(SearchMapActivity.this.activity, new DownloadConfirmDialog.DownloadConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        File file = MapEntity.getFile(bean.myMap, 1);
                        // A null file ends the confirmation without creating a task or changing
                        // any list.
                        if (file == null) {
                            return;
                        }
                        // create() returns the new task id. It is stored on the entity and in
                        // taskMap so proxy callbacks and later resume, stop or cancel calls can
                        // find this entity.
                        bean.myMap.taskId = SearchMapActivity.this.downloadReceiver.load(bean.myMap.downloadUrl)
                                .setFilePath(file.getAbsolutePath()).create();
                        OfflineMapActivity.taskMap.put(bean.myMap.taskId, bean.myMap);
                        File file2 = MapEntity.getFile(bean.myMap, 3);
                        // The task id is also written as text to a file for this entity.
                        AppUtil.writeTextToFile("" + bean.myMap.taskId, file2, false);
                        bean.myMap.status = MapEntity.DownloadStatus.Downloading;
                        // Rebuild the downloaded section at the top of the main list
                        int i;
                        // Removes the old downloaded rows that follow the header by deleting index
                        // 1 once per download. With three downloads, [header,d1,d2,d3,rest]
                        // becomes [header,rest].
                        for (i = 1; i < OfflineMapActivity.downloadedItems.size() + 1; i++) {
                            OfflineMapActivity.items.remove(1);
                        }
                        // With no downloads there is no header yet, so the loop above ran zero
                        // times and the header is inserted at index 0.
                        if (OfflineMapActivity.downloadedItems.size() == 0) {
                            OfflineMapActivity.items.add(0, new MapBean(MapBean.ViewType.Download, SearchMapActivity.this.getString(R.string.downloaded)));
                        }
                        OfflineMapActivity.downloadedItems.add(new MapBean(MapBean.ViewType.Map, bean.myMap));
                        Collections.sort(OfflineMapActivity.downloadedItems);
                        // The sorted downloads go back right after the header, keeping items as
                        // the header, then the downloads, then the rest.
                        OfflineMapActivity.items.addAll(1, OfflineMapActivity.downloadedItems);
                        SearchMapActivity.this.refreshList(false);
                    }
                }, bean).show();
            }

            @Override
            public void onDeleteClick(MapBean bean, int position) {
                // The task is only stopped and its taskId is kept, so onMapClick can resume it
                // later.
                SearchMapActivity.this.downloadReceiver.load(bean.myMap.taskId).stop();
                bean.myMap.status = MapEntity.DownloadStatus.Pause;
                SearchMapActivity.this.adapter.updateStatus(bean.myMap);
            }

            @Override
            public void onContinentClick(MapBean bean, int position) {
                new ConfirmDialog(SearchMapActivity.this.activity, new Runnable() {
                    @Override
                    public void run() {
                        // Deletes the map, removes the row from both shared lists, cancels the
                        // task and resets the status to On_server. notifyDataSetChanged then
                        // redraws the rows without rebuilding items.
                        MapManager.deleteMap(bean.myMap);
                        OfflineMapActivity.downloadedItems.remove(bean);
                        OfflineMapActivity.items.remove(bean);
                        SearchMapActivity.this.downloadReceiver.load(bean.myMap.taskId).cancel(true);
                        bean.myMap.status = MapEntity.DownloadStatus.On_server;
                        SearchMapActivity.this.adapter.notifyDataSetChanged();
                    }
                },
                        bean.myMap.name).show();
            }
        };
        this.binding.imgCrossSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which resets the keyword and lists the
                // whole catalog again.
                SearchMapActivity.this.binding.edtSearch.setText("");
            }
        });
        this.binding.imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchMapActivity.this.onBackPressed();
            }
        });
        AdIconHelper.bindLocatorCard(this, this.binding.layoutAd.getRoot(), this.binding.layoutAd.iconImage, this.binding.layoutAd.titleText, this.binding.layoutAd.descriptionText, null, this.binding.layoutAd.downloadButton, "94GPS_offline");
        AppUtil.loadBannerIntoGroup(this.activity, this.binding.adFrame, AdUnitIds.adUnitSet8, new MapLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onDownloadItemUpdated calls from reaching this destroyed activity.
        OfflineMapActivity.listeners.remove(this);
    }

    @Override
    public int getMode() {
        return -1;
    }

    // Rebuilds the list per category, keeping only maps whose name contains the keyword
    public final void refreshList(boolean finishIfEmpty) {
        this.items.clear();
        // Categories appear in the iteration order of countryMap's key set.
        for (String key : OfflineMapActivity.countryMap.keySet()) {
            List<MapBean> list = OfflineMapActivity.countryMap.get(key);
            if (list != null) {
                ArrayList<MapBean> arrayList = new ArrayList<>();
                for (MapBean bean : list) {
                    String str = bean.myMap.getDisplayName(this);
                    // A map whose display name is null is left out even when the keyword is empty.
                    if (str != null && str.toLowerCase().contains(this.keyword)) {
                        arrayList.add(bean);
                    }
                }
                // Each category is sorted on its own, using MapBean's natural ordering.
                Collections.sort(arrayList);
                // A category with no matches gets no header at all. If one map in a category
                // matches "ger", that category adds a header row and one map row.
                if (arrayList.size() > 0) {
                    this.items.add(new MapBean(MapBean.ViewType.NormalCategory, MapEntity.getDisplayName(this, key)));
                    this.items.addAll(arrayList);
                }
            }
        }
        // Only the first build from onCreate closes the screen when it is empty. Later refreshes
        // just show an empty list.
        if (finishIfEmpty && this.items.size() == 0)
            finish();
        this.adapter.notifyDataSetChanged();
    }
}
