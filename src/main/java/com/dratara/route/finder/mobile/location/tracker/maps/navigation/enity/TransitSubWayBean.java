/*
 * Holds one transit leg as a tree of plain mutable objects. The outer bean links the stop, time
 * and line beans, and the line bean holds a vehicle bean and a list of agency beans. No method
 * validates, copies or computes anything: every getter returns exactly what its setter last
 * stored. Unset fields stay null, or 0 for the int and double fields. Field names keep their
 * underscores, so any code that fills these objects by field or accessor name must use the same
 * spelling.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import java.util.List;

public class TransitSubWayBean {

    /**
     * Arrival and departure stops use separate classes with identical fields, so a stop object of
     * one kind can't be assigned to the other. Copying between them means copying the name and
     * coordinates field by field.
     */
    private ArrivalStopBean arrival_stop;
    private ArrivalTimeBean arrival_time;
    private DepartureStopBean departure_stop;
    private DepartureTimeBean departure_time;
    private String headsign;
    /**
     * headway and num_stops are plain ints with no range check. A leg whose values were never set
     * reads as 0, which callers can't tell apart from a real zero.
     */
    private int headway;
    private LineBean line;
    private int num_stops;

    public ArrivalStopBean getArrival_stop() {
        return arrival_stop;
    }

    public ArrivalTimeBean getArrival_time() {
        return arrival_time;
    }

    public DepartureStopBean getDeparture_stop() {
        return departure_stop;
    }

    public DepartureTimeBean getDeparture_time() {
        return departure_time;
    }

    public String getHeadsign() {
        return headsign;
    }

    public int getHeadway() {
        return headway;
    }

    public LineBean getLine() {
        return line;
    }

    public int getNum_stops() {
        return num_stops;
    }

    public void setArrival_stop(ArrivalStopBean arrival_stop) {
        this.arrival_stop = arrival_stop;
    }

    public void setArrival_time(ArrivalTimeBean arrival_time) {
        this.arrival_time = arrival_time;
    }

    public void setDeparture_stop(DepartureStopBean departure_stop) {
        this.departure_stop = departure_stop;
    }

    public void setDeparture_time(DepartureTimeBean departure_time) {
        this.departure_time = departure_time;
    }

    public void setHeadsign(String headsign) {
        this.headsign = headsign;
    }

    public void setHeadway(int headway) {
        this.headway = headway;
    }

    public void setLine(LineBean line) {
        this.line = line;
    }

    public void setNum_stops(int num_stops) {
        this.num_stops = num_stops;
    }

    /**
     * Pairs a stop name with its coordinates. location stays null until set, so callers must check
     * it before reading lat or lng.
     */
    public static class ArrivalStopBean {

        private LocationBean location;
        private String name;

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores latitude and longitude as doubles exactly as set, without range or unit checks.
         * LocationBeanX under DepartureStopBean has the same shape but is a distinct type.
         */
        public static class LocationBean {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }

    /**
     * Keeps a time both as the text string and as an int value, plus a time zone string. Nothing
     * ties the three together, so updating one leaves the others as they were.
     */
    public static class ArrivalTimeBean {

        private String text;
        private String time_zone;
        private int value;

        public String getText() {
            return text;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public int getValue() {
            return value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class DepartureStopBean {

        private LocationBeanX location;
        private String name;

        public LocationBeanX getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public void setLocation(LocationBeanX location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class LocationBeanX {

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }

    /**
     * Has the same fields as ArrivalTimeBean but is a separate type, so arrival and departure
     * times can't be passed in place of each other.
     */
    public static class DepartureTimeBean {

        private String text;
        private String time_zone;
        private int value;

        public String getText() {
            return text;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public int getValue() {
            return value;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class LineBean {

        private String color;
        private String short_name;
        private String text_color;
        private VehicleBean vehicle;
        /**
         * The agencies list is stored and returned by reference, so a caller that changes the
         * returned list changes this bean. It is null until setAgencies is called.
         */
        private List<AgenciesBean> agencies;

        public List<AgenciesBean> getAgencies() {
            return agencies;
        }

        public String getColor() {
            return color;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getText_color() {
            return text_color;
        }

        public VehicleBean getVehicle() {
            return vehicle;
        }

        public void setAgencies(List<AgenciesBean> agencies) {
            this.agencies = agencies;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public void setVehicle(VehicleBean vehicle) {
            this.vehicle = vehicle;
        }

        /**
         * This nested VehicleBean shares its simple name with the top-level VehicleBean in the
         * enity package but is an unrelated type, so code that imports both must qualify one of
         * them. It has no explicit constructor, and its four string fields start as null.
         */
        public static class VehicleBean {

            private String icon;
            private String local_icon;
            private String name;
            private String type;

            public String getIcon() {
                return icon;
            }

            public String getLocal_icon() {
                return local_icon;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setLocal_icon(String local_icon) {
                this.local_icon = local_icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds an agency name and url string as given; the url is not parsed or checked.
         */
        public static class AgenciesBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
