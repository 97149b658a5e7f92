/*
 * Filters a city list as the user types and pushes the result into the holder's adapter. Only
 * afterTextChanged acts. An empty query restores the full list and shows the side bar. Any other
 * query hides the bar and shows prefix matches first, then substring matches, ignoring case.
 */
package com;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter.SelectCityRecyclerViewAdapter;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.CountriesBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.view.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据输入内容过滤城市列表
* */
public class CityFilterWatcher implements TextWatcher {
    public final CitySelector holder;
    public final SideBar sideBar;

    public CityFilterWatcher(CitySelector holder, SideBar sideBar) {
        this.holder = holder;
        this.sideBar = sideBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //根据输入框中的值来过滤数据并更新RecyclerView
        String filterStr = s.toString();
        if (TextUtils.isEmpty(filterStr)) {
            sideBar.setVisibility(View.VISIBLE);//sideBar显示
            //如果输入框中没有内容，那么更新原的数据列表
            holder.adapter.setDatas(holder.cities);
        } else {
            sideBar.setVisibility(View.GONE);
            //如果输入框中有内容，那么根据输入框中值过滤数据列表
            List<CountriesBean.CityBean> filterCities = holder.cities;
            // If the city list is null or empty, the adapter keeps whatever it showed before.
            if (filterCities != null && filterCities.size() > 0) {
                List<CountriesBean.CityBean> countriesIterator = filterCities;
                //过滤的数据列表
                List<CountriesBean.CityBean> filterDataList = new ArrayList<>();
                //前缀匹配
                List<CountriesBean.CityBean> fullMatchDataList = new ArrayList<>();
                //非前缀匹配,就是包含匹配
                List<CountriesBean.CityBean> partialMatchDataList = new ArrayList<>();

                // Example: for the query "ber", "Berlin" lowercases to "berlin", starts with "ber"
                // and goes to the prefix list. "Alberta" only contains "ber" and goes to the
                // partial list, so Berlin is listed first whatever the source order.
                for (int i = 0; i < countriesIterator.size(); i++) {
                    if (countriesIterator.get(i).getViewType() != 2) {
                        //将内容中的首字母索引排除出去
                        //不区分大小写都可以检索到
                        String name = countriesIterator.get(i).getCityName().toLowerCase();
                        String upperFilterStr = filterStr.toLowerCase();
                        // Names shorter than the query are skipped; neither test could match them
                        // anyway.
                        if (name.length() >= upperFilterStr.length()) {
                            //前缀匹配
                            if (upperFilterStr.equals(name.substring(0, upperFilterStr.length()))) {
                                fullMatchDataList.add(countriesIterator.get(i));
                            }
                            //包含匹配
                            else if (name.contains(upperFilterStr)) {
                                partialMatchDataList.add(countriesIterator.get(i));
                            }

                        }
                    }
                }

                //先前缀匹配,后包含匹配
                filterDataList.addAll(fullMatchDataList);
                filterDataList.addAll(partialMatchDataList);
                SelectCityRecyclerViewAdapter adapter = holder.adapter;
                // The adapter's datas and dataCount fields are assigned directly here rather than
                // through setDatas, both from the same filtered list, before the refresh is
                // requested.
                adapter.datas = filterDataList;
                adapter.dataCount = filterDataList.size();
                adapter.notifyDataSetChanged();
            }
        }

    }
}
