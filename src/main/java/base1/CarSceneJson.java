/*
 * Plain data holder for a car scene. result carries the car's id, type, logo, brand, fuel, card,
 * isDefaultCar flag and obdId. It shares CarJson's card, logo, brand, type and fuel, adds id,
 * isDefaultCar and obdId, and has no isOnCard.
 */
package base1;

public class CarSceneJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * id and obdId are text, so they are kept exactly as given, including any leading zeros.
         */
        private String id;
        private String type;
        private String logo;
        private String brand;
        private String fuel;
        private String card;
        /**
         * An int flag that reads 0 until set.
         */
        private int isDefaultCar;
        private String obdId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getFuel() {
            return fuel;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public int getIsDefaultCar() {
            return isDefaultCar;
        }

        public void setIsDefaultCar(int isDefaultCar) {
            this.isDefaultCar = isDefaultCar;
        }

        public String getObdId() {
            return obdId;
        }

        public void setObdId(String obdId) {
            this.obdId = obdId;
        }
    }
}
