// Part of the backends' stand-in (see LocalServer): what the server keeps about each car scene of
// Scenes (its trips as its OBD box reports them, total mileage, home and company points,
// insurance and licence), the account's driver's licence, and the car dashboard's endpoints on them:
// live status, the health check, trip sums and lists, mileage, the guide's points, one car's record,
// the account's cars and the licence. A car asked for by an id of 0 or less is the account's default
// car.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CarRecords {

    /** the OBD box's device type */
    static final int OBD = 6;
    /** the fields of one car's record (carqueryOne, caraddOrUpdate) */
    private static final String[] RECORD = {"insuranceCompanyName", "insuranceExpirationTime", "vehicleRegistrationTime",
            "vehicleOwner", "vehicleCode", "engineCode", "fileCode", "annualExpirationTime"};
    /** a date of the check "expires soon" within this many days */
    private static final long SOON = 30L * 24 * 3600 * 1000;
    /** each check item's full score; a score of 0 marks a problem */
    private static final int FULL = 20;

    private CarRecords() {
    }

    static void register() {
        LocalServer.route("/cars/common/realTimeData/queryRealTimeTravel.do", request -> withCar(request, "carId", (car, r) -> Answers.ok("result", live(car))));
        LocalServer.route("/cars/common/carDetection/queryDetectionInfo.do", request -> withCar(request, "carId", CarRecords::detection));
        LocalServer.route("/cars/common/historyData/queryHistorySum.do", request -> withCar(request, "carId", CarRecords::sum));
        LocalServer.route("/cars/common/historyData/queryHistoryTravel.do", request -> withCar(request, "carId", CarRecords::travels));
        LocalServer.route("/cars/common/travel/queryTotalMileage.do", request -> withCar(request, "carId", (car, r) -> Answers.ok("result", totalMileage(car))));
        LocalServer.route("/cars/common/travel/addOrEditTotalMileage.do", request -> withCar(request, "carId", CarRecords::editMileage));
        LocalServer.route("/cars/common/navTravel/queryOneByTypeAndAccountId.do", request -> withCar(request, "carId", CarRecords::point));
        LocalServer.route("/cars/common/navTravel/addOrUpdate.do", request -> withCar(request, "carId", CarRecords::setPoint));
        LocalServer.route("/cars/common/car/queryOne.do", request -> withCar(request, "id", CarRecords::record));
        LocalServer.route("/cars/common/car/addOrUpdate.do", request -> withCar(request, "id", CarRecords::update));
        LocalServer.route("/cars/common/car/queryList.do", CarRecords::cars);
        LocalServer.route("/cars/common/driversLicense/queryByAccountId.do", CarRecords::licence);
        LocalServer.route("/cars/common/driversLicense/addOrUpdate.do", CarRecords::setLicence);
    }

    /**
     * The server side's way in for the OBD box: a finished trip of the car from the start time
     * ("yyyy-MM-dd HH:mm:ss"), one point {lat, lng} a minute, using that much fuel (litres). Its
     * distance is the sum of the legs between the points.
     */
    public static JSONObject trip(JSONObject car, String start, double fuel, double[]... points) {
        long time = parse(start);
        JSONArray pointList = new JSONArray();
        double km = 0;
        for (int i = 0; i < points.length; i++) {
            double leg = i == 0 ? 0 : distance(points[i - 1], points[i]);
            km += leg;
            JSONObject point = new JSONObject(true);
            point.put("lat", points[i][0]);
            point.put("lng", points[i][1]);
            point.put("currenrTime", format("yyyy-MM-dd HH:mm", time + i * 60_000L));
            point.put("currenrTime2", format("yyyy-MM-dd HH:mm:ss", time + i * 60_000L));
            point.put("speed", Math.round(leg * 60));
            point.put("direction", i == 0 ? 0 : Math.round(bearing(points[i - 1], points[i])));
            point.put("behaviorList", new JSONArray());
            pointList.add(point);
        }
        JSONObject trip = new JSONObject(true);
        trip.put("startUpTime", time);
        trip.put("distance", Math.round(km * 100) / 100.0);
        trip.put("travelTime", Math.max(0, points.length - 1) * 60_000L);
        trip.put("fuelCons", fuel);
        trip.put("pointList", pointList);
        trips(car).add(trip);
        return trip;
    }

    /** The OBD box's report of a driving event at a point of the trip: 1 hard braking, 2 sharp turn, 3 hard acceleration, 4 collision. */
    public static void event(JSONObject trip, int point, int behavior) {
        trip.getJSONArray("pointList").getJSONObject(point).getJSONArray("behaviorList").add(behavior);
    }

    /** The OBD box's report of the engine: running (status 2, driving) or off (0). */
    public static void engine(JSONObject car, boolean running) {
        car.put("status", running ? 2 : 0);
    }

    private interface CarEndpoint {
        Object handle(JSONObject car, Request request);
    }

    private static Object withCar(Request request, String idParam, CarEndpoint endpoint) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject car = Scenes.scene(account, Scenes.CAR, request.intParam(idParam, 0));
        return car == null ? Answers.error(1, "未查询到车辆") : endpoint.handle(car, request);
    }

    private static JSONArray trips(JSONObject car) {
        if (!car.containsKey("trips")) {
            car.put("trips", new JSONArray());
        }
        return car.getJSONArray("trips");
    }

    private static JSONObject lastTrip(JSONObject car) {
        JSONArray trips = trips(car);
        return trips.isEmpty() ? null : trips.getJSONObject(trips.size() - 1);
    }

    /** The serial number of the OBD box bound to the car, or null. */
    private static String obdId(JSONObject car) {
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("sceneId") == car.getIntValue("sceneId") && device.getIntValue("deviceType") == OBD) {
                return device.getString("serialNo");
            }
        }
        return null;
    }

    /** The car now: its status (0 engine off, 2 driving) and its last trip, whose last point is where it is. */
    static JSONObject live(JSONObject car) {
        JSONObject trip = lastTrip(car);
        JSONObject result = new JSONObject(true);
        result.put("status", car.getIntValue("status"));
        result.put("distance", trip == null ? 0 : trip.get("distance"));
        result.put("travelTime", trip == null ? 0 : trip.get("travelTime"));
        result.put("fuelCons", trip == null ? null : String.valueOf(trip.get("fuelCons")));
        JSONArray points = new JSONArray();
        if (trip != null) {
            for (Object point : trip.getJSONArray("pointList")) {
                JSONObject p = (JSONObject) point;
                JSONObject shown = new JSONObject(true);
                shown.put("lat", p.get("lat"));
                shown.put("lng", p.get("lng"));
                points.add(shown);
                result.put("direction", p.get("direction"));
            }
        }
        result.put("pointList", points);
        return result;
    }

    /** A problem (score 0) when the date is missing or within SOON from now. */
    private static int dateScore(String date) {
        return date == null || parse(date) - System.currentTimeMillis() < SOON ? 0 : FULL;
    }

    /**
     * The health check: the OBD's items when a box is bound (no faults, since nothing reports one;
     * the last trip's driving events), the driver's licence, the annual inspection and the
     * insurance dates.
     */
    private static Object detection(JSONObject car, Request request) {
        String obdId = obdId(car);
        JSONObject trip = lastTrip(car);
        boolean events = false;
        JSONObject behavior = null;
        if (trip != null) {
            behavior = new JSONObject(true);
            behavior.put("pointList", trip.getJSONArray("pointList"));
            for (Object point : trip.getJSONArray("pointList")) {
                events |= !((JSONObject) point).getJSONArray("behaviorList").isEmpty();
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("obdId", obdId);
        result.put("carFaultScore", obdId != null ? FULL : 0);
        result.put("drivingBehaviorScore", obdId != null && !events ? FULL : 0);
        JSONObject licence = Accounts.of(request).getJSONObject("driversLicense");
        result.put("driversLicenseScore", dateScore(licence == null ? null : licence.getString("expirationTime")));
        result.put("driversLicense", licence);
        result.put("drivingLicenseScore", dateScore(car.getString("annualExpirationTime")));
        result.put("insuranceScore", dateScore(car.getString("insuranceExpirationTime")));
        result.put("carFault", new JSONObject());
        result.put("drivingBehavior", behavior);
        JSONObject shown = new JSONObject(true);
        shown.put("id", car.getString("sceneId"));
        shown.put("annualExpirationTime", car.getString("annualExpirationTime"));
        shown.put("insuranceExpirationTime", car.getString("insuranceExpirationTime"));
        result.put("car", shown);
        return Answers.ok("result", result);
    }

    /** The trips that started between startTime and endTime ("yyyy-M-d HH:mm:ss"). */
    private static JSONArray between(JSONObject car, Request request) {
        long from = parse(request.param("startTime"));
        long to = parse(request.param("endTime"));
        JSONArray found = new JSONArray();
        for (Object trip : trips(car)) {
            long start = ((JSONObject) trip).getLongValue("startUpTime");
            if (start >= from && start <= to) {
                found.add(trip);
            }
        }
        return found;
    }

    /** Sums of the trips in a time range: distance, time, average speed, fuel and fuel per 100 km. */
    private static Object sum(JSONObject car, Request request) {
        double km = 0, fuel = 0;
        long time = 0;
        for (Object o : between(car, request)) {
            JSONObject trip = (JSONObject) o;
            km += trip.getDoubleValue("distance");
            fuel += trip.getDoubleValue("fuelCons");
            time += trip.getLongValue("travelTime");
        }
        JSONObject result = new JSONObject(true);
        result.put("distance", km);
        result.put("travelTime", time);
        result.put("avgSpeed", time == 0 ? 0 : Math.round(km / (time / 3_600_000.0) * 10) / 10.0);
        result.put("fulConsumption", fuel);
        result.put("fuelCons", km == 0 ? 0 : fuel / km * 100);
        return Answers.ok("result", result);
    }

    private static Object travels(JSONObject car, Request request) {
        return Answers.ok("result", between(car, request));
    }

    /** The mileage the user set plus the trips driven since. */
    private static double totalMileage(JSONObject car) {
        double km = car.getDoubleValue("totalMileage");
        for (Object trip : trips(car)) {
            if (((JSONObject) trip).getLongValue("startUpTime") >= car.getLongValue("mileageSetAt")) {
                km += ((JSONObject) trip).getDoubleValue("distance");
            }
        }
        return km;
    }

    private static Object editMileage(JSONObject car, Request request) {
        double km;
        try {
            km = Double.parseDouble(String.valueOf(request.param("totalMileage")));
        } catch (NumberFormatException e) {
            return Answers.error(1, "里程格式错误");
        }
        if (km < 0) {
            return Answers.error(1, "里程格式错误");
        }
        car.put("totalMileage", km);
        car.put("mileageSetAt", System.currentTimeMillis());
        return Answers.ok();
    }

    /** The car's guide point of a type (1 home, 2 company). */
    private static Object point(JSONObject car, Request request) {
        return Answers.ok("result", car.getJSONObject("point" + request.intParam("type", 0)));
    }

    private static Object setPoint(JSONObject car, Request request) {
        JSONObject point = new JSONObject(true);
        try {
            point.put("lat", Double.parseDouble(request.param("lat")));
            point.put("lng", Double.parseDouble(request.param("lng")));
        } catch (NumberFormatException | NullPointerException e) {
            return Answers.error(1, "位置错误");
        }
        car.put("point" + request.intParam("type", 0), point);
        return Answers.ok();
    }

    private static Object record(JSONObject car, Request request) {
        JSONObject result = new JSONObject(true);
        result.put("id", car.getString("sceneId"));
        result.put("obdId", obdId(car));
        for (String field : RECORD) {
            result.put(field, car.getString(field));
        }
        return Answers.ok("result", result);
    }

    /** Changes the record's fields the request names; dates must read "yyyy-M-d HH:mm:ss". */
    private static Object update(JSONObject car, Request request) {
        for (String field : RECORD) {
            String value = request.param(field);
            if (value != null && field.endsWith("Time")) {
                try {
                    value = format("yyyy-MM-dd HH:mm:ss", dateFormat().parse(value).getTime());
                } catch (ParseException e) {
                    return Answers.error(1, "日期格式错误");
                }
            }
            if (value != null) {
                car.put(field, value);
            }
        }
        return Answers.ok();
    }

    private static Object cars(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONArray cars = new JSONArray();
        for (JSONObject car : Scenes.of(account, Scenes.CAR)) {
            JSONObject shown = new JSONObject(true);
            shown.put("id", car.getString("sceneId"));
            shown.put("type", car.getString("type") != null ? car.getString("type") : car.getString("sceneName"));
            shown.put("logo", car.getString("logo"));
            shown.put("isDefaultCar", car.getIntValue("isDefault"));
            cars.add(shown);
        }
        return Answers.ok("result", cars);
    }

    /** The account's driver's licence: its expiry date. */
    private static Object licence(Request request) {
        JSONObject account = Accounts.of(request);
        return account == null ? Accounts.expired() : Answers.ok("result", account.get("driversLicense"));
    }

    /** Sets the licence's expiry date ("yyyy-M-d HH:mm:ss"). */
    private static Object setLicence(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        long expiry = parse(request.param("expirationTime"));
        if (expiry == 0) {
            return Answers.error(1, "日期格式错误");
        }
        JSONObject licence = new JSONObject(true);
        licence.put("expirationTime", format("yyyy-MM-dd HH:mm:ss", expiry));
        account.put("driversLicense", licence);
        return Answers.ok();
    }

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.CHINA);
    }

    private static long parse(String date) {
        try {
            return dateFormat().parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Kilometres between two {lat, lng} points along the earth. */
    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Degrees clockwise from north of the way from a to b. */
    private static double bearing(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(b[0]), dLng = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
