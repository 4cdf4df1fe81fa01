/*
 * Plain data holder for a list of past trips. Each trip has a start time, distance, travel time,
 * fuel figure, start and end addresses and a list of track points. ResultBean and PointListBean
 * are Serializable, so a single trip can be put whole into an Intent or Bundle. The outer
 * CarListHistory is not Serializable; only its entries are.
 */
package base1;

import java.io.Serializable;
import java.util.List;

public class CarListHistory {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializing a trip also serializes its pointList. PointListBean must therefore stay
     * Serializable, and the list given to setPointList must be a serializable List such as
     * ArrayList, or writing fails with NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        private long startUpTime;
        private double distance;
        private long travelTime;
        private double fuelCons;
        private String startAddress;
        private String endAddress;
        private List<PointListBean> pointList;

        public long getStartUpTime() {
            return startUpTime;
        }

        public void setStartUpTime(long startUpTime) {
            this.startUpTime = startUpTime;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public long getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(long travelTime) {
            this.travelTime = travelTime;
        }

        public double getFuelCons() {
            return fuelCons;
        }

        public void setFuelCons(double fuelCons) {
            this.fuelCons = fuelCons;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        public static class PointListBean implements Serializable {
            private double lat;
            private double lng;
            /**
             * currenrTime and currenrTime2 are kept as text, exactly as given.
             */
            private String currenrTime;
            private String currenrTime2;
            /**
             * speed and direction are typed Object, so they hold whatever type they were given;
             * callers must check the type before casting.
             */
            private Object speed;
            private Object direction;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getCurrenrTime() {
                return currenrTime;
            }

            public void setCurrenrTime(String currenrTime) {
                this.currenrTime = currenrTime;
            }

            public String getCurrenrTime2() {
                return currenrTime2;
            }

            public void setCurrenrTime2(String currenrTime2) {
                this.currenrTime2 = currenrTime2;
            }

            public Object getSpeed() {
                return speed;
            }

            public void setSpeed(Object speed) {
                this.speed = speed;
            }

            public Object getDirection() {
                return direction;
            }

            public void setDirection(Object direction) {
                this.direction = direction;
            }
        }
    }
}
