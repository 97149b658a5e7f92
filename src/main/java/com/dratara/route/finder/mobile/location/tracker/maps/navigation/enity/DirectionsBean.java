/*
 * Gson fills these classes by matching field names to the snake_case JSON keys, so renaming a
 * field breaks its mapping. The nested classes mirror the JSON: routes hold legs and an overview
 * polyline, and legs hold steps. There are no setters and no constructors with arguments, so all
 * values come from deserialisation.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import java.util.List;

/**
 * Gson holder for a Google Directions response: status, routes[].overview_polyline.points and
 * routes[].legs[] with distance/duration ({text, value}), start/end address and location, and steps[]
 * (html_instructions, travel_mode, maneuver, polyline.points, and for transit steps
 * transit_details as a TransitSubWayBean). Fields missing from the JSON stay null or zero.
 */
public class DirectionsBean {

    /**
     * Status string exactly as sent; nothing here checks it, so callers decide what a non-OK value
     * means.
     */
    private String status;
    /**
     * Null when the JSON has no routes key, and an empty list when the key is present but empty.
     */
    private List<RoutesBean> routes;

    public String getStatus() {
        return status;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public static class RoutesBean {

        private List<LegsBean> legs;
        /**
         * Encoded polyline of the whole route, separate from the per-step polylines in StepsBean.
         */
        private PolylineBean overview_polyline;

        public List<LegsBean> getLegs() {
            return legs;
        }

        public PolylineBean getOverview_polyline() {
            return overview_polyline;
        }
    }

    public static class LegsBean {

        private TextValueBean distance;
        private TextValueBean duration;
        private String start_address;
        private String end_address;
        /**
         * The leg's end points as latitude and longitude, unlike the address strings above, which
         * are display text.
         */
        private LocationBean start_location;
        private LocationBean end_location;
        private List<StepsBean> steps;

        public TextValueBean getDistance() {
            return distance;
        }

        public TextValueBean getDuration() {
            return duration;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public LocationBean getStart_location() {
            return start_location;
        }

        public LocationBean getEnd_location() {
            return end_location;
        }

        public List<StepsBean> getSteps() {
            return steps;
        }
    }

    public static class StepsBean {

        private TextValueBean distance;
        private TextValueBean duration;
        private String html_instructions;
        private String travel_mode;
        private String maneuver;
        private PolylineBean polyline;
        /**
         * Stays null for steps whose JSON has no transit_details key, such as walking or driving
         * steps.
         */
        private TransitSubWayBean transit_details;

        public TextValueBean getDistance() {
            return distance;
        }

        public TextValueBean getDuration() {
            return duration;
        }

        public String getHtml_instructions() {
            return html_instructions;
        }

        public String getTravel_mode() {
            return travel_mode;
        }

        public String getManeuver() {
            return maneuver;
        }

        public PolylineBean getPolyline() {
            return polyline;
        }

        public TransitSubWayBean getTransit_details() {
            return transit_details;
        }
    }

    public static class TextValueBean {

        private String text;
        /**
         * Numeric form of the text: metres for a distance and seconds for a duration, e.g. text
         * "12 mins" with value 720.
         */
        private long value;

        public String getText() {
            return text;
        }

        public long getValue() {
            return value;
        }
    }

    public static class PolylineBean {

        private String points;

        /**
         * Still an encoded polyline string, which must be decoded into points before it can be
         * drawn.
         */
        public String getPoints() {
            return points;
        }
    }

    public static class LocationBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
