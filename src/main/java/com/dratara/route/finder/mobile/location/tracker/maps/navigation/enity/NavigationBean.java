package com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity;

import java.util.List;

/**
 * Gson holder for a directions response: routes[].distance (metres), routes[].duration (seconds),
 * routes[].legs[].steps[] with geometry.coordinates as [longitude, latitude] pairs and the step's
 * voiceInstructions. Fields missing from the JSON stay null or zero.
 */
public class NavigationBean {

    private List<RoutesBean> routes;

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public static class RoutesBean {

        private double distance;

        private double duration;

        private List<LegsBean> legs;

        public double getDistance() {
            return distance;
        }

        public double getDuration() {
            return duration;
        }

        public List<LegsBean> getLegs() {
            return legs;
        }

        public static class LegsBean {

            private List<StepsBean> steps;

            public List<StepsBean> getSteps() {
                return steps;
            }

            public static class StepsBean {

                private GeometryBean geometry;

                private List<VoiceInstructionsBean> voiceInstructions;

                public GeometryBean getGeometry() {
                    return geometry;
                }

                public List<VoiceInstructionsBean> getVoiceInstructions() {
                    return voiceInstructions;
                }

                public static class GeometryBean {

                    /**
                     * Each point is [longitude, latitude].
                     */
                    private List<List<Double>> coordinates;

                    public List<List<Double>> getCoordinates() {
                        return coordinates;
                    }
                }

                public static class VoiceInstructionsBean {

                    /**
                     * The spoken text of the instruction.
                     */
                    private String announcement;

                    /**
                     * Not part of the response: 0 for an instruction row, 1 for the list's
                     * "your location" header row.
                     */
                    private int viewType;

                    public String getAnnouncement() {
                        return announcement;
                    }

                    public int getViewType() {
                        return viewType;
                    }

                    public void setViewType(int viewType) {
                        this.viewType = viewType;
                    }
                }
            }
        }
    }
}
