/*
 * Data holder for a country name and its list of cities. Each nested CityBean carries a city name,
 * two time zone strings, an int view type and an AdConfig2, all set through plain setters with no
 * checks. CityBean has a natural order by city name only, so sorting a country's cityList arranges
 * cities alphabetically.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import com.AdConfig2;

import java.util.List;

public class CountriesBean {
    private List<CityBean> cityList;

    private String countriesName;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getCountriesName() {
        return countriesName;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setCountriesName(String countriesName) {
        this.countriesName = countriesName;
    }

    public static class CityBean implements Comparable<CityBean> {
        private String cityName;
        private String timeZone;
        private String timeZoneName;
        private int viewType;
        private AdConfig2 mAdIds;

        public String getCityName() {
            return cityName;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getTimeZoneName() {
            return timeZoneName;
        }

        public int getViewType() {
            return viewType;
        }

        public AdConfig2 getmAdIds() {
            return mAdIds;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setTimeZoneName(String timeZoneName) {
            this.timeZoneName = timeZoneName;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setmAdIds(AdConfig2 mAdIds) {
            this.mAdIds = mAdIds;
        }

        /**
         * Compares by cityName alone with String.compareTo, which is case-sensitive: "Berlin"
         * sorts before "berlin" because uppercase letters have lower code units. Two cities with
         * the same name compare equal whatever their time zones, and a null cityName on either
         * side throws NullPointerException.
         */
        @Override
        public int compareTo(CityBean o) {
            return cityName.compareTo(o.cityName);
        }
    }
}
