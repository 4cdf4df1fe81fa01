/*
 * Holds the reply of a car check: one result object with an obdId, five int scores and four nested
 * parts for fault, driving behavior, driver's license and car data. The driving behavior part
 * holds a track as a list of points, each with coordinates, a time string and a list of behavior
 * codes. Readers go through getResult and then the nested getters. A nested part is null when the
 * reply omits it, and a score is 0 then. Only the fault and driving behavior classes are
 * Serializable, so those parts, not the whole result, can be serialized on their own.
 */
package base1;

import java.io.Serializable;
import java.util.List;

public class JXCarCheckJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String obdId;
        /**
         * The five scores are plain ints, so a missing score reads as 0, the same as a real score
         * of 0.
         */
        private int carFaultScore;
        private int drivingBehaviorScore;
        private int driversLicenseScore;
        private int drivingLicenseScore;
        private int insuranceScore;
        /**
         * Each of the four nested parts is null when its key is missing, so check it before
         * calling its getters.
         */
        private CarFaultBean carFault;
        private DrivingBehaviorBean drivingBehavior;
        private DriversLicenseBean driversLicense;
        private CarBean car;

        public String getObdId() {
            return obdId;
        }

        public void setObdId(String obdId) {
            this.obdId = obdId;
        }

        public int getCarFaultScore() {
            return carFaultScore;
        }

        public void setCarFaultScore(int carFaultScore) {
            this.carFaultScore = carFaultScore;
        }

        public int getDrivingBehaviorScore() {
            return drivingBehaviorScore;
        }

        public void setDrivingBehaviorScore(int drivingBehaviorScore) {
            this.drivingBehaviorScore = drivingBehaviorScore;
        }

        public int getDriversLicenseScore() {
            return driversLicenseScore;
        }

        public void setDriversLicenseScore(int driversLicenseScore) {
            this.driversLicenseScore = driversLicenseScore;
        }

        public int getDrivingLicenseScore() {
            return drivingLicenseScore;
        }

        public void setDrivingLicenseScore(int drivingLicenseScore) {
            this.drivingLicenseScore = drivingLicenseScore;
        }

        public int getInsuranceScore() {
            return insuranceScore;
        }

        public void setInsuranceScore(int insuranceScore) {
            this.insuranceScore = insuranceScore;
        }

        public CarFaultBean getCarFault() {
            return carFault;
        }

        public void setCarFault(CarFaultBean carFault) {
            this.carFault = carFault;
        }

        public DrivingBehaviorBean getDrivingBehavior() {
            return drivingBehavior;
        }

        public void setDrivingBehavior(DrivingBehaviorBean drivingBehavior) {
            this.drivingBehavior = drivingBehavior;
        }

        public DriversLicenseBean getDriversLicense() {
            return driversLicense;
        }

        public void setDriversLicense(DriversLicenseBean driversLicense) {
            this.driversLicense = driversLicense;
        }

        public CarBean getCar() {
            return car;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        /**
         * Declares no properties, so nothing of the carFault object is kept beyond whether it was
         * present.
         */
        public static class CarFaultBean implements Serializable {
        }

        /**
         * Serializable, but it serializes only if the concrete pointList list and its elements do
         * too. PointListBean and Integer do, and so does the JDK's ArrayList.
         */
        public static class DrivingBehaviorBean implements Serializable {
            private List<PointListBean> pointList;

            public List<PointListBean> getPointList() {
                return pointList;
            }

            public void setPointList(List<PointListBean> pointList) {
                this.pointList = pointList;
            }

            /**
             * One point of the track; its doubles default to 0.0 when missing.
             */
            public static class PointListBean implements Serializable {
                private double lat;
                private double lng;
                /**
                 * The time is kept as an unparsed string whose format is set by the sender.
                 */
                private String currenrTime;
                /**
                 * Boxed Integers, so entries can be null; the meaning of each code is set by the
                 * sender.
                 */
                private List<Integer> behaviorList;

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

                public List<Integer> getBehaviorList() {
                    return behaviorList;
                }

                public void setBehaviorList(List<Integer> behaviorList) {
                    this.behaviorList = behaviorList;
                }
            }
        }

        /**
         * The expiration time is kept as an unparsed string.
         */
        public static class DriversLicenseBean {
            private String expirationTime;

            public String getExpirationTime() {
                return expirationTime;
            }

            public void setExpirationTime(String expirationTime) {
                this.expirationTime = expirationTime;
            }
        }

        /**
         * Here id is a String, unlike the int ids of the other replies, and both expiration times
         * are unparsed strings.
         */
        public static class CarBean {
            private String id;
            private String annualExpirationTime;
            private String insuranceExpirationTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAnnualExpirationTime() {
                return annualExpirationTime;
            }

            public void setAnnualExpirationTime(String annualExpirationTime) {
                this.annualExpirationTime = annualExpirationTime;
            }

            public String getInsuranceExpirationTime() {
                return insuranceExpirationTime;
            }

            public void setInsuranceExpirationTime(String insuranceExpirationTime) {
                this.insuranceExpirationTime = insuranceExpirationTime;
            }
        }
    }
}
