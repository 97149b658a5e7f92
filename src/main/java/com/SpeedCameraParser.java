/*
 * Turns XML with node, way, nd and tag elements into SpeedBean entries for the map.
 * parseSpeedCameras first indexes each node that has coordinates by id, marking speed cameras from
 * highway tags. It then walks each way's node references. For each way it adds a bean for every
 * camera node and one for the node nearest the given location, each built by addSpeedPoint from
 * the way's tags.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.SpeedBean;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.SpeedPointBean;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

public class SpeedCameraParser {

    /**
     * Builds one SpeedBean from a point and its way's tags and appends it to speedBeans. It is
     * skipped only when a bean already listed has the same way name and this point is not a
     * camera.
     */
    public static void addSpeedPoint(List<SpeedBean> speedBeans, Element wayElement, SpeedPointBean pointBean) {

        SpeedBean speedBean = new SpeedBean();

        double[] latlon = {pointBean.getLat(), pointBean.getLon()};

        boolean isContain = true;
        // Only points inside longitude 72.004 to 137.8347 and latitude 0.8293 to 55.8271 are
        // shifted. For example, longitude 10 with latitude 50 falls outside and keeps its raw
        // values.
        if (latlon[1] < 72.004 || latlon[1] > 137.8347 || latlon[0] < 0.8293 || latlon[0] > 55.8271) {
            isContain = false;
        }

        double wgLat = latlon[0];
        double wgLng = latlon[1];

        if (!isContain) {
            wgLat = latlon[0];
            wgLng = latlon[1];
        } else {

            // The offset below comes from polynomial and sine terms of the distance from longitude
            // 105, latitude 35. It is then scaled into degrees using a and ee.
            double a = 6378245.0;
            double ee = 0.00669342162296594323;
            double x = wgLng - 105.0;
            double y = wgLat - 35.0;
            // Latitude
            double lat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            lat += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            lat += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
            lat += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            // Longitude
            double lng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            lng += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            lng += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
            lng += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            double radLat = wgLat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - ee * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            // Dividing by the meridian radius of curvature for latitude, and by the parallel
            // radius (prime vertical radius times cosine) for longitude, turns each offset into
            // degrees before it is added to the point.
            lat = (lat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
            lng = (lng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);

            wgLat = wgLat + lat;
            wgLng = wgLng + lng;

            wgLat = CoordinateUtils.wrapCoordinate(wgLat);
            wgLng = CoordinateUtils.wrapCoordinate(wgLng);

        }


        speedBean.setId(pointBean.getId());
        speedBean.setLatLng(new LatLng(wgLat, wgLng));
        speedBean.setSpeedCamera(pointBean.isSpeedCamera());

        // Every tag child of the way becomes an info window row after the id row, so the rows
        // follow tag order.
        Iterator<Element> it2 = wayElement.elementIterator("tag");

        List<SpeedBean.InfoWindowBean> infoWindowBeanList = new ArrayList<>();

        // add id
        SpeedBean.InfoWindowBean infoWindowBeanId = new SpeedBean.InfoWindowBean("id", pointBean.getId());
        infoWindowBeanList.add(infoWindowBeanId);


        boolean isAdd = false;
        while (it2.hasNext()) {

            Element ele = it2.next();
            String k = ele.attributeValue("k");
            String v = ele.attributeValue("v");

            if (k.equals("maxspeed")) {
                String value = ele.attributeValue("v");

                int speed = 0;

                // An empty value keeps speed 0, and a value with no digits also gives 0 through
                // extractNumber. For example, 30 mph becomes 30 * 1.609344 = 48.28, truncated to
                // 48, while 50 or 60 km/h use their first number as is.
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains("mph")) {
                        // KPH = MPH * 1.609344
                        double f = Integer.parseInt(extractNumber(value));
                        double f2 = 1.609344;
                        double f3 = f * f2;
                        speed = (int) f3;
                    } else if (value.contains("km")) {
                        speed = Integer.parseInt(extractNumber(value));

                    } else {
                        speed = Integer.parseInt(extractNumber(value));

                    }
                }
                speedBean.setSpeed(speed);

                // info window
                SpeedBean.InfoWindowBean infoWindowBean = new SpeedBean.InfoWindowBean(k, speed + "km/h");
                infoWindowBeanList.add(infoWindowBean);
            } else {

                SpeedBean.InfoWindowBean infoWindowBean = new SpeedBean.InfoWindowBean(k, v);
                infoWindowBeanList.add(infoWindowBean);
            }


            // isAdd turns true once any listed bean has exactly this non-empty name. The way name
            // is set on this bean either way.
            if (k.equals("name")) {
                for (int j = 0; j < speedBeans.size(); j++) {
                    String wayName = speedBeans.get(j).getWayName();
                    if (!TextUtils.isEmpty(wayName) && !TextUtils.isEmpty(v)) {
                        if (wayName.equals(v)) {
                            isAdd = true;
                            break;
                        }
                    }
                }
                speedBean.setWayName(v);
            }
        }


        speedBean.setInfoWindowBeanList(infoWindowBeanList);

        // A duplicate-named bean is kept only for a camera point. So a way's nearest-point entry
        // is dropped when its name is already listed, even when it was listed by the camera beans
        // just added for that same way.
        if (isAdd) {
            if (speedBean.isSpeedCamera()) {
                speedBeans.add(speedBean);
            }
        } else {
            speedBeans.add(speedBean);
        }


    }


    /**
     * Returns an empty list if the XML fails to parse, since DocumentException is caught and only
     * printed.
     */
    public static List<SpeedBean> parseSpeedCameras(Context context, String speedCameraInfo, double lat, double lng) {

        List<SpeedBean> speedBeans = new ArrayList<>();

        try {

            SAXReader reader = new SAXReader();
            // Resolve external entities to empty content
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Element root = reader.read(new StringReader(speedCameraInfo)).getRootElement();

            String version = root.attributeValue("version");

            Iterator<Element> it = root.elementIterator("node");

            Map<String, SpeedPointBean> map = new HashMap<>();


            while (it.hasNext()) {

                Element ele = it.next();

                String id = ele.attributeValue("id");
                String strLat = ele.attributeValue("lat");
                String strLon = ele.attributeValue("lon");


                // Nodes lacking lat or lon are skipped, so any way references to them are dropped
                // later.
                if (TextUtils.isEmpty(strLat) || TextUtils.isEmpty(strLon)) {
                    continue;
                }

                SpeedPointBean bean = new SpeedPointBean();
                bean.setId(id);
                bean.setLat(Double.parseDouble(strLat));
                bean.setLon(Double.parseDouble(strLon));

                Iterator<Element> it2 = ele.elementIterator("tag");

                // Only the first highway tag is read; the loop stops there whether or not its
                // value is speed_camera.
                while (it2.hasNext()) {
                    Element ele2 = it2.next();
                    String k = ele2.attributeValue("k");
                    if (k.equals("highway")) {
                        String v = ele2.attributeValue("v");
                        if (v.equals("speed_camera")) {
                            bean.setSpeedCamera(true);
                        }
                        break;
                    }
                }

                // A repeated node id replaces the earlier entry.
                map.put(id, bean);
            }


            // way
            Iterator<Element> it3 = root.elementIterator("way");

            while (it3.hasNext()) {
                Element ele = it3.next();

                List<SpeedPointBean> pointList = new ArrayList<>();

                Iterator<Element> it4 = ele.elementIterator("nd");

                while (it4.hasNext()) {
                    Element ele2 = it4.next();

                    String nid = ele2.attributeValue("ref");

                    SpeedPointBean pointBean = map.get(nid);

                    if (pointBean != null) {
                        pointList.add(pointBean);
                    }

                }

               // parse speed

                if (pointList.size() > 0) {

                    // Longitude is passed before latitude for both points. The search starts at
                    // index 0 and replaces the minimum only on a strictly smaller distance, so
                    // ties keep the earlier point; for example, distances 5, 3, 3 give minIndex 1.
                    double minLatLon = AppUtil.haversineDistance(lng, lat,
                            pointList.get(0).getLon(), pointList.get(0).getLat());

                    int minIndex = 0;

                    // way points
                    for (int i = 0; i < pointList.size(); i++) {

                        double latLon = AppUtil.haversineDistance(lng, lat,
                                pointList.get(i).getLon(), pointList.get(i).getLat());

                        if (minLatLon > latLon) {
                            minLatLon = latLon;
                            minIndex = i;
                        }

                        // add cameras
                        if (pointList.get(i).isSpeedCamera()) {
                            addSpeedPoint(speedBeans, ele, pointList.get(i));
                        }

                    }


                    // add way
                    addSpeedPoint(speedBeans, ele, pointList.get(minIndex));

                }

            }

        } catch (DocumentException e) {
            e.printStackTrace();
        }

        return speedBeans;
    }


    /**
     * Returns the first run of digits, or "0" when the string is empty, null or has no digit. For
     * example, "max 60 km/h" gives "60", "7.5" gives "7" and "none" gives "0".
     */
    public static String extractNumber(final String str) {

        if (TextUtils.isEmpty(str)) {
            return "0";
        }

        if (str == null || Pattern.compile(".*\\d+.*").matcher(str).matches() == false) {
            return "0";
        }

        String numberStr = "";

        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(str);
        while (m.find()) {
            numberStr = m.group(0);
            break;
        }

        return numberStr;
    }

}
