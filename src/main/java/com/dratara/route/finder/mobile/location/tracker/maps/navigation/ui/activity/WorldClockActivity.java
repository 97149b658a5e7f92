/*
 * Shows a list of cities whose local times a clock adapter renders, stored as JSON in shared
 * preferences under SaveWorldTime. On create, loadWorldTimeZones fills worldTimeList and the
 * adapter, writing three default cities the first time, and a minute-tick receiver then keeps
 * redrawing the rows. The add button opens a bottom dialog whose city list, search box and letter
 * side bar share one CitySelector, which reports a pick back through onCitySelected. Additions and
 * row deletions both edit worldTimeList and go through saveWorldTimeZones, which rewrites the
 * stored JSON and hands the adapter a fresh copy. A down touch outside a focused text field hides
 * the keyboard.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.CitySelector;
import com.CityDialogClickListener;
import com.CityFilterWatcher;
import com.SideBarTouchListener;
import com.DialogCloseListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.WorldTimeRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.ClearEditTextView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.SideBar;
import com.ScaleOnTouchListener;
import com.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WorldClockActivity extends BaseActivity implements CitySelector.Listener, WorldTimeRecyclerViewAdapter.ItemListener {

    @BindView(R.id.root_view)
    public ConstraintLayout mRootView;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.rv_world_time)
    public RecyclerView mRvWorldTime;
    @BindView(R.id.iv_world_clock_add)
    public ImageView mIvWorldClockAdd;
    /**
     * Created in onCreate before loadWorldTimeZones runs, because loading writes straight into its
     * fields.
     */
    public WorldTimeRecyclerViewAdapter worldTimeAdapter;
    /**
     * One instance, built with factor 0.8, serves both the back and the add icons.
     */
    public ScaleOnTouchListener scaleTouchListener;

    /**
     * Holds the shown cities in display order. Every load and every save assigns a new list here,
     * so other code should not keep a reference to an older one.
     */
    public List<CountriesBean.CityBean> worldTimeList;

    /**
     * Only ACTION_DOWN is inspected: if the focused view is an EditText and the touch lands
     * outside its rectangle, the soft keyboard is hidden before normal dispatch continues. Other
     * actions skip super and do what Activity's default dispatch does for them: the window gets
     * the event first, and onTouchEvent gets it only if nothing consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean shouldHideInput = false;
            if (v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                // Example: a field at window position (40, 200) sized 300 by 50 spans x 40 to 340
                // and y 200 to 250, so a touch at (100, 300) falls below it and hides the
                // keyboard. The comparisons are strict, so a touch exactly on an edge counts as
                // outside.
                int bottom = v.getHeight() + top;
                int right = v.getWidth() + left;
                // a touch outside the focused text field hides the keyboard
                shouldHideInput = !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
            }
            // v is non-null here, because shouldHideInput can only become true inside the EditText
            // check.
            if (shouldHideInput) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }

    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_clock);
        ButterKnife.bind(this, getWindow().getDecorView());
        applyMode(mRootView);
        mRvWorldTime.setLayoutManager(new LinearLayoutManager(this));
        worldTimeAdapter = new WorldTimeRecyclerViewAdapter(this);
        worldTimeAdapter.callback = this;
        mRvWorldTime.setAdapter(worldTimeAdapter);
        mRvWorldTime.setItemAnimator(new DefaultItemAnimator());

        scaleTouchListener = new ScaleOnTouchListener(0.8f);
        mIvBack.setOnTouchListener(scaleTouchListener);
        mIvWorldClockAdd.setOnTouchListener(scaleTouchListener);
        loadWorldTimeZones();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeTickReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(timeTickReceiver);
    }

    /**
     * Back closes the activity. Add builds a fresh CitySelector and dialog on every tap. The
     * selector holds the listener, the city adapter and the full grouped list, and the search
     * watcher, side bar listener, row click listener and close listener all receive that same
     * selector.
     */
    @OnClick({R.id.iv_back, R.id.iv_world_clock_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_world_clock_add:
                CitySelector selector = new CitySelector();
                selector.listener = this;
                final Dialog selectCityDialog = new Dialog(this, R.style.SelectLanguageDialogTheme);
                @SuppressLint("InflateParams")
                View dialogContainer = View.inflate(this, R.layout.dialog_letters_select_city, null);
                SideBar sideBar = dialogContainer.findViewById(R.id.side_bar);
                ConstraintLayout rootViewDialog = dialogContainer.findViewById(R.id.cl_root);
                final RecyclerView recyclerView = dialogContainer.findViewById(R.id.rv_city);
                SelectCityRecyclerViewAdapter cityAdapter = new SelectCityRecyclerViewAdapter(this);
                selector.adapter = cityAdapter;
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(cityAdapter);
                cityAdapter.listener = new CityDialogClickListener(selector, selectCityDialog);
                ClearEditTextView searchEdittext = dialogContainer.findViewById(R.id.et_search_language);

                searchEdittext.addTextChangedListener(new CityFilterWatcher(selector, sideBar));
                sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(selector, recyclerView));


                ImageView ivCloseDialog = dialogContainer.findViewById(R.id.iv_select_city_close_btn);
                ivCloseDialog.setOnTouchListener(new ScaleOnTouchListener(0.8f));
                ivCloseDialog.setOnClickListener(new DialogCloseListener(selector, selectCityDialog));
                // The dialog root is stretched to the full screen height in pixels, while the
                // window itself below uses WRAP_CONTENT height and bottom gravity.
                ViewGroup.LayoutParams linearParams = rootViewDialog.getLayoutParams();
                linearParams.height = getResources().getDisplayMetrics().heightPixels;
                rootViewDialog.setLayoutParams(linearParams);
                selectCityDialog.setContentView(dialogContainer);

                Window dialogWindow = selectCityDialog.getWindow();
                // ADJUST_PAN makes the window pan when the keyboard opens for the search box,
                // instead of resizing it.
                selectCityDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                List<CountriesBean.CityBean> list = AppUtil.loadCountryCities(this, "timezone", "locator");

                // Sorting uses CityBean's own ordering and must bring names that share a first
                // character together, because a new header is added whenever the first character
                // differs from the previous city's.
                Collections.sort(list);
                List<CountriesBean.CityBean> cityBeans = new ArrayList<>();
                // Every city name must be non-empty, since charAt(0) is read for each entry.
                // Example: sorted Berlin, Bern, Paris becomes header B, Berlin, Bern, header P,
                // Paris. An empty list yields no headers and an empty dialog list.
                if (list.size() > 0) {
                    String firstLetter = ("" + list.get(0).getCityName().charAt(0));
                    /* 添加分组首字母 */
                    CountriesBean.CityBean temp1 = new CountriesBean.CityBean();
                    temp1.setViewType(2);
                    temp1.setCityName(firstLetter);
                    cityBeans.add(temp1);

                    // Index 0 always matches the first header's letter, so the loop puts the first
                    // city under it without adding a second header.
                    for (int i = 0; i < list.size(); i++) {
                        if (firstLetter.equals("" + list.get(i).getCityName().charAt(0))) {
                            cityBeans.add(list.get(i));
                        } else {
                            firstLetter = "" + list.get(i).getCityName().charAt(0);
                            /* 添加分组首字母 */
                            temp1 = new CountriesBean.CityBean();
                            temp1.setViewType(2);
                            temp1.setCityName(firstLetter);
                            cityBeans.add(temp1);
                            /* 添加内容 */
                            cityBeans.add(list.get(i));
                        }
                    }
                }
                /* 默认加载分组的Item */
                selector.cities = cityBeans;
                // The selector and the adapter receive the same list instance, with the headers
                // included.
                cityAdapter.setDatas(cityBeans);
                // Touching outside cancels the dialog. It opens at the bottom, full width, using
                // the given window animation style.
                selectCityDialog.setCanceledOnTouchOutside(true);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.SelectLanguageDialogStyle);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                selectCityDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new list without the letter header entries (view type 2). The input list is not
     * modified.
     */
    public final List<CountriesBean.CityBean> filterOutHeaders(List<CountriesBean.CityBean> list) {
        List<CountriesBean.CityBean> cities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Entries with view type 2 are the letter headers built in the city dialog.
            if (list.get(i).getViewType() != 2) {
                cities.add(list.get(i));
            }
        }
        return cities;
    }

    /**
     * A city picked in the dialog is added to the end of the list and saved.
     */
    @Override
    public void onCitySelected(CountriesBean.CityBean city) {
        // No duplicate check is made, so picking a city that is already shown adds a second row.
        worldTimeList.add(city);
        saveWorldTimeZones();
    }

    /**
     * The tapped row's city is removed and the shorter list saved.
     */
    @Override
    public void onItemDelete(int position) {
        // position must be a valid index into worldTimeList. It lines up with the adapter rows
        // because the adapter is always given a copy of this list. The int overload of remove is
        // the one used.
        worldTimeList.remove(position);
        saveWorldTimeZones();
    }

    /**
     * Saves the city list under SaveWorldTime and shows it, also when it became empty.
     */
    public final void saveWorldTimeZones() {
        // Any view-type-2 header entries are stripped before this save, so they do not reach the
        // stored JSON.
        worldTimeList = filterOutHeaders(worldTimeList);
        SharedPreferences.Editor editor = AppUtil.getPrefsEditor(this);
        editor.putString("SaveWorldTime", new Gson().toJson(worldTimeList));
        // commit writes synchronously, so the JSON is stored before the adapter is updated.
        editor.commit();
        // The adapter gets its own copy, so later edits to worldTimeList do not change its rows
        // until the next save.
        worldTimeAdapter.setDatas(new ArrayList<>(worldTimeList));
    }

    /**
     * With stored JSON, Gson rebuilds the list. When that list is non-empty, the adapter's datas
     * and dataCount are set directly and the rows redrawn; an empty stored list leaves the adapter
     * untouched. Without stored JSON, the defaults are written and the method calls itself once
     * more to take the parsing branch.
     */
    public final void loadWorldTimeZones() {
        String json = AppUtil.getPrefString(this, "SaveWorldTime", null);
        worldTimeList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // Gson needs in order to build CityBean objects rather than maps.
            java.lang.reflect.Type listType = new TypeToken<List<CountriesBean.CityBean>>() {
            }.getType();
            worldTimeList = gson.fromJson(json, listType);
            ArrayList<CountriesBean.CityBean> datas = new ArrayList<>(worldTimeList);
            if (datas.size() > 0) {
                WorldTimeRecyclerViewAdapter adapter = worldTimeAdapter;
                adapter.datas = datas;
                adapter.dataCount = datas.size();
                adapter.notifyDataSetChanged();
            }
        } else {
            List<CountriesBean.CityBean> list = AppUtil.loadCountryCities(this, "timezone", "locator");
            List<CountriesBean.CityBean> cityBeans = new ArrayList<>();

            // Only exact, case-sensitive matches of these three names are kept, in the order the
            // loaded list has them. If none match, an empty list is stored.
            for (CountriesBean.CityBean temp : list) {
                if (temp.getCityName().equals("New York City") || temp.getCityName().equals("Paris") || temp.getCityName().equals("Berlin")) {
                    cityBeans.add(temp);
                }
            }
            String map = new Gson().toJson(cityBeans);
            SharedPreferences.Editor editor = AppUtil.getPrefsEditor(this);
            editor.putString("SaveWorldTime", map);
            editor.commit();
            // Gson writes at least "[]" even for an empty list, and TextUtils.isEmpty does not
            // treat that as empty, so the repeated call parses the stored value instead of writing
            // the defaults again.
            loadWorldTimeZones();
        }


    }


    /**
     * The field initializer runs when the activity object is built, so the receiver exists by the
     * time onCreate registers it. Each minute tick redraws every row so the adapter can show the
     * current times.
     */
    public BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                worldTimeAdapter.notifyDataSetChanged();
            }

        }
    };
}
