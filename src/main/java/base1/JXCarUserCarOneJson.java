/*
 * Holds a reply for one car whose result object carries registration, insurance and inspection
 * details. Every detail is typed Object, so it holds whatever the JSON mapper produced for that
 * key. It is null when the key is missing or JSON null, and otherwise a string, number or nested
 * structure, depending on the reply. Callers must test the runtime type before casting, or call
 * toString for display.
 */
package base1;

public class JXCarUserCarOneJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An Object, unlike the String obdId in JXCarCheckJson, so a value from here must be
         * converted before it can be compared with that one.
         */
        private Object obdId;
        private Object insuranceCompanyName;
        /**
         * The two expiration times and the registration time are Objects as well, and no date
         * parsing happens here.
         */
        private Object insuranceExpirationTime;
        private Object vehicleRegistrationTime;
        private Object vehicleOwner;
        private Object vehicleCode;
        private Object engineCode;
        private Object fileCode;
        private Object annualExpirationTime;

        /**
         * The getters return the stored reference as it is, so a cast to the wrong type fails only
         * at the caller.
         */
        public Object getObdId() {
            return obdId;
        }

        public void setObdId(Object obdId) {
            this.obdId = obdId;
        }

        public Object getInsuranceCompanyName() {
            return insuranceCompanyName;
        }

        public void setInsuranceCompanyName(Object insuranceCompanyName) {
            this.insuranceCompanyName = insuranceCompanyName;
        }

        public Object getInsuranceExpirationTime() {
            return insuranceExpirationTime;
        }

        public void setInsuranceExpirationTime(Object insuranceExpirationTime) {
            this.insuranceExpirationTime = insuranceExpirationTime;
        }

        public Object getVehicleRegistrationTime() {
            return vehicleRegistrationTime;
        }

        public void setVehicleRegistrationTime(Object vehicleRegistrationTime) {
            this.vehicleRegistrationTime = vehicleRegistrationTime;
        }

        public Object getVehicleOwner() {
            return vehicleOwner;
        }

        public void setVehicleOwner(Object vehicleOwner) {
            this.vehicleOwner = vehicleOwner;
        }

        public Object getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(Object vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public Object getEngineCode() {
            return engineCode;
        }

        public void setEngineCode(Object engineCode) {
            this.engineCode = engineCode;
        }

        public Object getFileCode() {
            return fileCode;
        }

        public void setFileCode(Object fileCode) {
            this.fileCode = fileCode;
        }

        public Object getAnnualExpirationTime() {
            return annualExpirationTime;
        }

        public void setAnnualExpirationTime(Object annualExpirationTime) {
            this.annualExpirationTime = annualExpirationTime;
        }
    }
}
