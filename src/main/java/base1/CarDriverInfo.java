/*
 * Plain data holder: result carries a distance, an average speed, a travel time and two
 * consumption figures, all numbers that read 0 until set.
 */
package base1;

public class CarDriverInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private double distance;
        private double avgSpeed;
        /**
         * A long, as in CarDongTai and CarListHistory.
         */
        private long travelTime;
        /**
         * fulConsumption and fuelCons are separate fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private double fulConsumption;
        private double fuelCons;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getAvgSpeed() {
            return avgSpeed;
        }

        public void setAvgSpeed(double avgSpeed) {
            this.avgSpeed = avgSpeed;
        }

        public long getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(long travelTime) {
            this.travelTime = travelTime;
        }

        public double getFulConsumption() {
            return fulConsumption;
        }

        public void setFulConsumption(double fulConsumption) {
            this.fulConsumption = fulConsumption;
        }

        public double getFuelCons() {
            return fuelCons;
        }

        public void setFuelCons(double fuelCons) {
            this.fuelCons = fuelCons;
        }
    }
}
