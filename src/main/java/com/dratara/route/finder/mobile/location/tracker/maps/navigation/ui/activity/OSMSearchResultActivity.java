/*
 * Lets the user pick an address by typing a query, speaking it, or choosing from saved history,
 * and returns the chosen AddressResultBean to the caller as an activity result. Each edit passes
 * through afterTextChanged, which stores currentKeyword and switches between the history list with
 * the voice icon and the clear, divider and search controls. The search button, the keyboard
 * search action, a voice result and a SEARCH_KEY extra all call performSearch. performSearch
 * starts an AddressSearcher request, and that request's onSuccess or onFailure callback refreshes
 * the list or shows an error. The current-location path and the finish broadcast both leave
 * through finishWithAddress, and onDestroy cancels every call kept in activeCalls.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.AddressSearcher;
import com.AdHelper;
import com.AdIconHelper;
import com.AdLoadCallback;
import com.AdUnitIds;
import com.ActionCallback;
import com.AppUtil;
import com.AddressListTypeToken;
import com.FeatureGate;
import com.LoadingDialog;
import com.LoadingDialog2;
import com.LocationDialogCallback;
import com.LocationHelper;
import com.PermissionHelper2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.FindAddressResultRecycViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OSMSearchResultActivity extends BaseActivity implements TextWatcher, AddressSearcher.AddressSearchCallback, FindAddressResultRecycViewAdapter.AddressItemListener, TextView.OnEditorActionListener, FindAddressResultRecycViewAdapter.AddressActionListener {
    /**
     * Zero bound shared by the size checks and the lower index of the reverse loop in
     * loadAddressHistory.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Saved addresses, newest first, with one trailing row of view type 2. The list is built once
     * in onCreate and shown again whenever the search box becomes empty.
     */
    public List<AddressResultBean> historyList;
    public LoadingDialog loadingDialog;
    public FindAddressResultRecycViewAdapter adapter;
    /**
     * Set only by afterTextChanged. Because setText runs that watcher synchronously, code that
     * fills the box with setText can call performSearch right after it, as onActivityResult and
     * onCreate do.
     */
    public String currentKeyword;
    public boolean hasVoiceSupport = false;
    /**
     * Lets another screen end this one by sending SEARCH_RESULT_FINISH_BROADCAST with a bean under
     * "data". It is registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AddressResultBean addressResultBean = (AddressResultBean) intent.getSerializableExtra("data");
            finishWithAddress(OSMSearchResultActivity.this, addressResultBean);
        }
    };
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
    @BindView(R.id.mv_settings_ad_mediaView)
    public MediaView mGpsNavigationAdMediaView;
    @BindView(R.id.iv_settings_ad_icon)
    public ImageView mIconGpsNavigationAd;
    @BindView(R.id.tv_settings_ad_name)
    public TextView mGsNavigationAdName;
    @BindView(R.id.tv_settings_ad_describe)
    public TextView mGsNavigationAdDescribe;
    @BindView(R.id.btn_settings_ad)
    public Button mBtnGpsNavigationAd;
    @BindView(R.id.native_ad_first)
    public NativeAdView nativeAdFirst;
    /**
     * Holder whose fields ButterKnife binds to children of nativeAdFirst in onCreate.
     */
    public MainActivity.NativeAd nativeAd;
    /**
     * Most recent request. performSearch cancels this one, and no other, before starting the next.
     */
    public Call searchCall;
    @BindView(R.id.ic_normal_voice_input)
    public ImageView imageViewVoiceInput;
    @BindView(R.id.btn_clear_input)
    public ImageView imageViewClearInput;
    @BindView(R.id.ic_input_divide)
    public ImageView imageViewInputDivide;
    @BindView(R.id.btn_search)
    public TextView buttonSearch;
    public LoadingDialog2 locationDialog;
    public PermissionHelper2 permissionHelper;
    /**
     * Read from the launching intent and passed on unchanged to SelectOnMapActivity.
     */
    public boolean isFromFindRoute;

    public final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Receives every call performSearch starts and is never pruned, so onDestroy can cancel any
     * that are still running.
     */
    public List<Call> activeCalls = new ArrayList<>();

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 280 must match the one onViewClicked uses to launch the recognizer. Any
        // other result goes straight to super.
        if (requestCode == 280 && resultCode == RESULT_OK && data != null) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first entry of the recognizer's list is taken as the spoken query.
            String keyword = results.get(0);
            if (!TextUtils.isEmpty(keyword)) {
                // setText fires afterTextChanged, which sets currentKeyword before performSearch
                // reads it.
                mSearchText.setText(keyword);
                performSearch();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isFromFindRoute = intent.getBooleanExtra("isFromFindRoute",false);
        setContentView(R.layout.activity_search_result);
        // Views are null until this bind, so every view access below must come after it.
        ButterKnife.bind(this, getWindow().getDecorView());
        mSearchText.addTextChangedListener(this);
        mSearchText.setOnEditorActionListener(this);
        // History is read once here, and later searches do not add to it.
        historyList = loadAddressHistory();
        adapter = new FindAddressResultRecycViewAdapter(this);
        mRvSearchHint.setAdapter(adapter);
        mRvSearchHint.setLayoutManager(new LinearLayoutManager(this));
        adapter.itemListener = this;
        adapter.actionListener = this;
        // History fills the list until the first search returns results.
        adapter.setDatas(historyList);
        applyMode(mRlRootRelativeLayout);
        loadingDialog = new LoadingDialog(this);
        // Registered as not exported, so only broadcasts from inside the app reach finishReceiver.
        registerReceiver(finishReceiver, new IntentFilter("SEARCH_RESULT_FINISH_BROADCAST"), Context.RECEIVER_NOT_EXPORTED);
        nativeAd = new MainActivity.NativeAd();
        // Binds the holder's fields to children of nativeAdFirst before AdIconHelper receives
        // them.
        ButterKnife.bind(nativeAd, nativeAdFirst);
        AdIconHelper.bindLocatorCard(OSMSearchResultActivity.this, nativeAdFirst, nativeAd.ivIcon, nativeAd.tvName, nativeAd.tvDescription, nativeAd.ivFeature, nativeAd.button, "94GPS_search");
        nativeAdFirst.setBackground(null);
        AdHelper.loadBanner(OSMSearchResultActivity.this, R.id.banner, AdUnitIds.bannerIds, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE, new AdLoadCallback(OSMSearchResultActivity.this));
        // A non-empty SEARCH_KEY extra fills the box and searches at once. A missing or empty one
        // leaves the history showing.
        String searchKey = intent.getStringExtra("SEARCH_KEY");
        if (!TextUtils.isEmpty(searchKey)) {
            mSearchText.setText(searchKey);
            performSearch();
        }
        permissionHelper = new PermissionHelper2(this);
        if (LocationHelper.isSpeechRecognitionAvailable(this))
            hasVoiceSupport = true;
        // The setText above already ran afterTextChanged while hasVoiceSupport was still false, so
        // the voice icon's state is settled here. It shows only when speech is available and the
        // box is empty. For example, with a SEARCH_KEY of "cafe" it stays hidden.
        if (hasVoiceSupport && TextUtils.isEmpty(mSearchText.getText().toString())) {
            imageViewVoiceInput.setVisibility(View.VISIBLE);
        } else {
            imageViewVoiceInput.setVisibility(View.GONE);
        }
    }

    /**
     * Every tappable view of the screen comes here, and the branch is chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_search, R.id.ic_normal_voice_input, R.id.btn_clear_input, R.id.ic_input_divide, R.id.ll_select_on_map, R.id.ll_my_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                performSearch();
                break;
            case R.id.ic_normal_voice_input:
                Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Code 280 is the one onActivityResult checks when the recognized text comes back.
                startActivityForResult(recognizerIntent, 280);
                break;
            case R.id.btn_clear_input:
                // Clearing the box triggers afterTextChanged, which restores the history and hides
                // the clear and search controls.
                mSearchText.setText("");
                break;
            case R.id.ll_select_on_map:
                // The move to SelectOnMapActivity happens only inside the execute callback given
                // to FeatureGate.runIfEnabled.
                FeatureGate.runIfEnabled(OSMSearchResultActivity.this, AdUnitIds.interstitialIds, "GPS_I_SEARCH_PAGE_ADDRESS", new ActionCallback() {
                    @Override
                    public void execute() {
                        Intent intent = new Intent(OSMSearchResultActivity.this, SelectOnMapActivity.class);
                        intent.putExtra("isFromFindRoute",isFromFindRoute);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_my_location:
                String[] locationPermissions = this.locationPermissions;
                // Asks for both fine and coarse location. The outcome arrives in exactly one of
                // the three callbacks below.
                permissionRequester.request(locationPermissions, false, new PermissionHelper2.PermissionCallback() {
                    @Override
                    public void onPermanentlyDenied(String[] deniedPermissions) {
                        // The location dialog is built on the first permanent denial and reused
                        // on later taps. onDestroy cancels it.
                        if (locationDialog == null) {
                            locationDialog = LocationHelper.createPermissionDialog(OSMSearchResultActivity.this, new LocationDialogCallback(OSMSearchResultActivity.this));
                        }
                        // The dialog is reused after the first permanent denial, so the callback
                        // for this dialog is created only once.
                        locationDialog.show();
                    }

                    @Override
                    public void onAllGranted() {
                        FeatureGate.runIfEnabled(OSMSearchResultActivity.this, AdUnitIds.interstitialIds, "GPS_I_SEARCH_PAGE_ADDRESS", new ActionCallback() {
                            @Override
                            public void execute() {
                                // If no location is available, nothing happens and the screen
                                // stays open.
                                Location bestLocation = getBestLocation();
                                if (bestLocation != null) {
                                    // Only latitude and longitude are set; every other field of
                                    // the returned bean keeps its default.
                                    AddressResultBean addressResultBean = new AddressResultBean();
                                    addressResultBean.setLat(bestLocation.getLatitude());
                                    addressResultBean.setLon(bestLocation.getLongitude());
                                    finishWithAddress(OSMSearchResultActivity.this, addressResultBean);
                                }
                            }
                        });
                    }

                    @Override
                    public void onRationale(String[] rationalePermissions) {
                    }
                });
                break;
        }
    }

    /**
     * Runs a search in one of three ways. An empty keyword shows address_empty. No network shows
     * network_error. Otherwise it shows the loading dialog, cancels the previous call and starts a
     * new one. For example, searching "park" starts call A; searching "park st" then cancels A and
     * starts B, and both stay in activeCalls.
     */
    public final void performSearch() {
        if (TextUtils.isEmpty(currentKeyword)) {
            Toast.makeText(activity, R.string.address_empty, Toast.LENGTH_SHORT).show();
        } else if (AppUtil.isNetworkAvailable(this)) {
            // The isShowing check keeps repeated searches from showing the dialog again while it
            // is already up.
            if (loadingDialog != null && !loadingDialog.isShowing())
                loadingDialog.show();
            if (searchCall != null && !searchCall.isCanceled()) {
                searchCall.cancel();
            }
            AddressSearcher addressSearcher = new AddressSearcher();
            addressSearcher.listener = this;
            searchCall = addressSearcher.searchAddress(currentKeyword);
            activeCalls.add(searchCall);
        } else {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Search callbacks can arrive after the activity is gone, so the dialog is dismissed only
     * while it is alive and showing.
     */
    public void dismissProgressDialog() {
        if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(String message) {
        dismissProgressDialog();
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        dismissProgressDialog();
        // A null result leaves the current list unchanged.
        if (result == null) {
            return;
        }
        List<AddressResultBean> addressResultBeen = (List<AddressResultBean>) result;
        // An empty result also keeps the history or the previous results on screen, and no message
        // appears.
        if (addressResultBeen.size() > DEFAULT_VALUE) {
            // datas and dataCount are set directly here instead of through setDatas, so the two
            // must be kept in step.
            adapter.datas = addressResultBeen;
            adapter.dataCount = addressResultBeen.size();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered here to match its registration in onCreate.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
        if (locationDialog != null) {
            locationDialog.cancel();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cancels every call still running, including earlier calls that a later search already
        // replaced.
        for (Call call : activeCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including setText from code, so currentKeyword always mirrors the
        // box.
        currentKeyword = s.toString();
        if (TextUtils.isEmpty(currentKeyword)) {
            adapter.setDatas(historyList);
            if (hasVoiceSupport)
                imageViewVoiceInput.setVisibility(View.VISIBLE);
            imageViewClearInput.setVisibility(View.GONE);
            imageViewInputDivide.setVisibility(View.GONE);
            buttonSearch.setVisibility(View.GONE);
        } else {
            if (hasVoiceSupport)
                imageViewVoiceInput.setVisibility(View.GONE);
            imageViewClearInput.setVisibility(View.VISIBLE);
            imageViewInputDivide.setVisibility(View.VISIBLE);
            buttonSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the search with result code 837 and the item under "data". The caller must check that
     * code and read that key.
     */
    public static void finishWithAddress(OSMSearchResultActivity searchActivity, AddressResultBean item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        intent.putExtras(bundle);
        searchActivity.setResult(837, intent);
        searchActivity.finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning false leaves the event
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
        }
        return false;
    }

    /**
     * Reads the JSON list saved under "address_list", reverses it so the last saved entry comes
     * first, and adds a view type 2 row after the entries only when at least one exists. For
     * example, a stored [A, B, C] becomes [C, B, A, row], while a missing or empty preference
     * gives an empty list.
     */
    public List<AddressResultBean> loadAddressHistory() {
        List<AddressResultBean> list = new ArrayList<>();
        String json = AppUtil.getPrefString(this, "address_list", "");
        if (!TextUtils.isEmpty(json)) {
            List<AddressResultBean> addressList = new Gson().fromJson(json, new AddressListTypeToken().getType());
            list = new ArrayList<>();
            for (int i = addressList.size() - 1; i >= DEFAULT_VALUE; i--) {
                AddressResultBean addressResultBean = addressList.get(i);
                list.add(addressResultBean);
            }
        }
        if (list.size() > DEFAULT_VALUE) {
            AddressResultBean addressResultBean = new AddressResultBean();
            addressResultBean.setViewType(2);
            list.add(addressResultBean);
        }
        return list;
    }
}
