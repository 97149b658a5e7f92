/*
 * Shows the saved places, newest first, and writes the list back when the screen is destroyed.
 * onCreate reads the stored JSON strings through AdConfig.getList, using the count key
 * "placeListSize" and the item prefix "placeItem", and parses each one into a PlaceBean with Gson.
 * It reverses the list for display and hands it to a MenuPlaceAdapter, whose listener is a
 * SaveActivityPlaceListener. onDestroy serialises whatever places holds at that moment, deletes
 * the old entries from "map_prefs" and saves the list again under the same keys, so changes made
 * to places while the screen was open are kept.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AdConfig;
import com.AppUtil;
import com.SaveActivityPlaceListener;
import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.MenuPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaveActivity extends BaseActivity {

  @BindView(R.id.rv_share_place_list)
  public RecyclerView mRvSharePlaceList;
  public PopupMenu popupMenu;
  @BindView(R.id.include_route_custom_toolbar)
  public RelativeLayout mIncludeRouteCustomToolbar;
  public MenuPlaceAdapter placeAdapter;
  /**
   * Holds the places in display order (newest first); onDestroy saves it back, so it must not be
   * null by then.
   */
  public ArrayList<PlaceBean> places;
  public Intent shareIntent;
  @BindView(R.id.ll_root)
  public LinearLayout mLlRoot;
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_save);
    ButterKnife.bind(this, getWindow().getDecorView());
    AppUtil.setupToolbar(this, getString(R.string.saved_places));

    applyMode(mLlRoot);

    List<String> placeItemList = AdConfig.getList(this, "placeListSize", "placeItem");

    places = new ArrayList<>();
    Gson gson = new Gson();
    for (String placeItem : placeItemList) {
     // A stored string that is not valid JSON for PlaceBean makes Gson throw here, and onCreate
     // fails.
     PlaceBean placeBean = gson.fromJson( placeItem, PlaceBean.class);
      places.add(placeBean);
    }
    // Stored items run oldest to newest, so with placeItem0..2 holding A, B, C the list shows C,
    // B, A.
    Collections.reverse(places);
    placeAdapter = new MenuPlaceAdapter(SaveActivity.this,places,R.layout.item_save_place);
    mRvSharePlaceList.setAdapter(placeAdapter);
    mRvSharePlaceList.setLayoutManager(new LinearLayoutManager(this));

    // The listener is set after the adapter is attached, so it is in place before the first tap
    // can reach it.
    placeAdapter.listener=new SaveActivityPlaceListener(SaveActivity.this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ArrayList<String> list = new ArrayList<>();
    for (PlaceBean placeBean : places) {
      Gson gson = new Gson();
      String placeJson = gson.toJson(placeBean);
      list.add(placeJson);
    }
    // places is shown newest first; it is stored oldest first, the order savePlace appends in.
    Collections.reverse(list);

    SharedPreferences sharedPreferences = getSharedPreferences("map_prefs", MODE_PRIVATE);
    // Old size read before the reset: if the list shrank from 5 items to 3, placeItem0..4 are all
    // removed here, so stale keys placeItem3 and placeItem4 do not linger.
    int placesSize = sharedPreferences.getInt("placeListSize", 0);
    for (int i = 0; i < placesSize; i++) {
      sharedPreferences.edit().remove("placeItem" + i).apply();
    }
    // Reset the stored list size, then save the current list
    sharedPreferences.edit().putInt("placeListSize", 0).apply();
    // Saves the list under the same count key and item prefix that onCreate reads from.
    AdConfig.saveList(this,"placeListSize","placeItem",list);
  }

  @Override
  public boolean isOfflineMapPage() {
    return false;
  }

  @Override
  public int getMode() {
    return 2;
  }
}
