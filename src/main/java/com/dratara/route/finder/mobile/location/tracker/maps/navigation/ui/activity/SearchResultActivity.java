/*
 * Runs the place-search screen, which opens with the keyboard up and a list of past places parsed
 * as JSON from a stored string list. Typing, editor actions, touches, closing and back are handled
 * by listener objects that receive this activity and work through its public fields and methods.
 * showSearchResults swaps the list to whatever searchResults holds, and taps in either list go to
 * HistoryItemListener. choosePlace ends the screen by saving the place to history and returning
 * its name, address and coordinates to the caller.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.AdConfig;
import com.AppUtil;
import com.BackPressClickListener;
import com.CloseClickListener;
import com.HistoryItemListener;
import com.SearchBarTouchListener;
import com.SearchEditorActionListener;
import com.SearchFocusTouchListener;
import com.SearchTextWatcher;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.HistoryPlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.PlaceAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.PlaceBean;

import java.util.ArrayList;
import java.util.Timer;

public class SearchResultActivity extends BaseMapActivity {
    @BindView(R.id.iv_back)
    public ImageView mBack;
    @BindView(R.id.iv_search_icon)
    public ImageView mSearchIcon;
    @BindView(R.id.iv_search_text)
    public EditText mSearchText;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.rl_search_bar)
    public RelativeLayout mSearchBar;
    @BindView(R.id.rv_search_hint)
    public RecyclerView mRvSearchHint;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.rl_root_relativeLayout)
    public ConstraintLayout mRlRootRelativeLayout;
    @BindView(R.id.ll_content)
    public LinearLayout mLlContent;


    public Timer timer;
    public ArrayList<String> historyKeywords;
    /**
     * Filled outside this class; showSearchResults displays whatever it holds at the moment of the
     * call.
     */
    public ArrayList<PlaceBean> searchResults;
    public ArrayList<PlaceBean> historyPlaces;
    public HistoryPlaceAdapter historyAdapter;
    public PlaceAdapter placeAdapter;
    public static final int initialIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Focus goes to the search field first, so the forced-visible keyboard types into it.
        mSearchText.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//自动弹出键盘
        applyMode(mLlContent);
        connectGoogleApi();
        historyKeywords = new ArrayList<>();
        searchResults = new ArrayList<>();
        historyPlaces = new ArrayList<>();
        // The extra is read as a two-element array, index 0 latitude and index 1 longitude; for
        // example, {31.2, 121.5} becomes LatLng(31.2, 121.5).
        if (getIntent().hasExtra("locate_latlng")) {
            double[] locate_latlng = getIntent().getDoubleArrayExtra("locate_latlng");
            currentLatLng = new LatLng(locate_latlng[0], locate_latlng[1]);
        }
        // Each stored string is one PlaceBean as JSON, parsed in stored order; a malformed entry
        // makes Gson throw during onCreate.
        ArrayList<String> hisList = (ArrayList<String>) AdConfig.getStringList(this, "historyListSize", "historyItem");
        for (int i = 0; i < hisList.size(); i++) {
            PlaceBean placeBean = new Gson().fromJson(hisList.get(i), PlaceBean.class);
            historyPlaces.add(placeBean);
        }
        historyAdapter = new HistoryPlaceAdapter(context, historyPlaces, R.layout.item_com_history_place_list);

        mRvSearchHint.setAdapter(historyAdapter);
        mRvSearchHint.setLayoutManager(new LinearLayoutManager(context));
        // attach the footer view to the history list
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_search_result_footer, null);
        // Refuses to replace a footer that is already set on this adapter.
        if (historyAdapter.footerView != null) {
            throw new IllegalStateException("footerView has already exists!");
        }
        // Full-width params are set here because inflating with a null parent leaves the view
        // without layout params.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        historyAdapter.footerView = footerView;
        // applySpanLookup runs after the footer is assigned, and the insert is then reported at
        // the last position, getItemCount() - 1.
        historyAdapter.applySpanLookup();
        historyAdapter.notifyItemInserted(historyAdapter.getItemCount() - 1);
        startLocationUpdates();
        // Each listener below gets this activity and acts through its public fields and methods.
        mSearchBar.setOnTouchListener(new SearchBarTouchListener(this));
        historyAdapter.listener = new HistoryItemListener(this);
        mRvSearchHint.setOnTouchListener(new SearchFocusTouchListener(this));
        mSearchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        mSearchText.addTextChangedListener(new SearchTextWatcher(this));
        mIvClose.setOnClickListener(new CloseClickListener(this));
        mBack.setOnClickListener(new BackPressClickListener(this));
    }

    /** Shows searchResults (geocoding results or predictions); a tap goes to HistoryItemListener. */
    public void showSearchResults() {
        // Each call builds a new adapter over the same searchResults list, replacing the history
        // adapter and its footer in the RecyclerView.
        placeAdapter = new PlaceAdapter(this, searchResults, R.layout.item_com_locate_place_list);
        placeAdapter.listener = new HistoryItemListener(this);
        mRvSearchHint.setAdapter(placeAdapter);
    }

    /** Keeps the chosen place in the search history and hands it back to the screen that asked. */
    public void choosePlace(PlaceBean placeBean) {
        // History is saved first, and setResult must come before finish for the caller to receive
        // place_name, place_address and place_latlng with RESULT_OK.
        AppUtil.addHistoryPlace(this, placeBean);
        Intent intent = new Intent();
        intent.putExtra("place_name", placeBean.getName());
        intent.putExtra("place_address", placeBean.getAddress());
        intent.putExtra("place_latlng", placeBean.getLatLng());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
