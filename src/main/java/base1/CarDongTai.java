/*
 * Plain data holder for one car reply. result carries a status, a distance, a travel time, a fuel
 * figure, a direction and a list of lat/lng points. Values are returned as stored; the nested
 * result and the point list are null until set.
 */
package base1;

import java.util.List;

public class CarDongTai {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int status;
        private double distance;
        private long travelTime;
        /**
         * Text here, while CarDriverInfo and CarListHistory keep fuelCons as a double, so a caller
         * that needs a number must parse it.
         */
        private String fuelCons;
        /**
         * A float, unlike the double coordinates of the points.
         */
        private float direction;
        private List<PointListBean> pointList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getFuelCons() {
            return fuelCons;
        }

        public void setFuelCons(String fuelCons) {
            this.fuelCons = fuelCons;
        }

        public float getDirection() {
            return direction;
        }

        public void setDirection(float direction) {
            this.direction = direction;
        }

        public List<PointListBean> getPointList() {
            return pointList;
        }

        public void setPointList(List<PointListBean> pointList) {
            this.pointList = pointList;
        }

        /**
         * Each point is a lat/lng pair of doubles, both 0 until set.
         */
        public static class PointListBean {
            private double lat;
            private double lng;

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
        }
    }
}
