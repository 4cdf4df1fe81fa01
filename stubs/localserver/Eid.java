// Part of the backends' stand-in (see LocalServer): the identity (eID) hosts of HttpConstants (HOST
// and HOST_ZY): the identity log-in, picture upload, the checks of a submitted ID card kept as
// records (the history), and the carrier check with its SMS code. A request is signed in by its
// identity token or by the app's session. The outside services behind the checks can't be had
// here and are given by a test: the ID card the camera photographs (holdUpCard, which also puts
// its holder into the population and carrier registers the checks read) and the verdict of the
// face comparison (facesMatch). SMS codes are kept, not sent (smsSentTo).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class Eid {

    private static final String PICTURE_PATH = "/common/upload/show.do";
    private static final Random RANDOM = new Random();

    /** the population register: cardNum -> holder {borrowerName, cardNum, validDate, mobile, ...} */
    static final Map<String, JSONObject> PEOPLE = new LinkedHashMap<>();
    /** identity log-in token -> accountId */
    static final Map<String, Integer> TOKENS = new LinkedHashMap<>();
    /** uploaded pictures by id */
    static final Map<String, byte[]> PICTURES = new LinkedHashMap<>();
    /** a recognised card with its pictures, by borrowerId */
    static final Map<Integer, JSONObject> BORROWERS = new LinkedHashMap<>();
    /** the records of the checks, by itemId, oldest first */
    static final Map<String, JSONObject> ITEMS = new LinkedHashMap<>();
    /** mobile -> the last SMS code sent to it */
    static final Map<String, String> SMS = new LinkedHashMap<>();
    private static JSONObject cardShown;
    private static boolean facesMatch;
    private static String captcha;
    private static final Map<String, Integer> FAILED_LOGINS = new LinkedHashMap<>();
    private static int nextId;

    private Eid() {
    }

    static void reset() {
        PEOPLE.clear();
        TOKENS.clear();
        PICTURES.clear();
        BORROWERS.clear();
        ITEMS.clear();
        SMS.clear();
        FAILED_LOGINS.clear();
        cardShown = null;
        facesMatch = true;
        captcha = null;
        nextId = 1;
    }

    /** The user photographs this person's ID card; the person is registered with the mobile in their name. */
    public static void holdUpCard(String name, String cardNum, String validDate, String mobile) {
        JSONObject person = new JSONObject(true);
        person.put("borrowerName", name);
        person.put("cardNum", cardNum);
        person.put("validDate", validDate);
        person.put("mobile", mobile);
        PEOPLE.put(cardNum, person);
        cardShown = person;
    }

    /** The face comparison's verdict on the faces it is sent (they match unless set otherwise). */
    public static void facesMatch(boolean match) {
        facesMatch = match;
    }

    /**
     * The authorisation letter for the card's latest record reached the back office from elsewhere
     * (the app's letter upload screen is reached from no screen): the record waits for the carrier
     * check (flowStatus 25), as after the letter upload.
     */
    public static void letterReceived(String cardNum) {
        latest(cardNum, null).put("flowStatus", "25");
    }

    /** The last SMS code sent to the mobile, null when none. */
    public static String smsSentTo(String mobile) {
        return SMS.get(mobile);
    }

    static void register() {
        LocalServer.route("/m/login.json", Eid::login);
        LocalServer.route("/m/appLogin.json", signedIn((request, account) -> loggedIn(account)));
        LocalServer.route("/checkCode.jpg", Eid::captchaImage);
        LocalServer.route("/common/upload/image.do", signedIn(Eid::upload));
        LocalServer.route(PICTURE_PATH, Eid::picture);
        LocalServer.route("/m/filter/getBaseInfo/submitInfo.json", signedIn(Eid::recognise));
        LocalServer.route("/m/filter/getBaseInfo/submitCheck.json", signedIn(Eid::policeCheck));
        LocalServer.route("/m/filter/bioassay/faceComparison.json", signedIn(Eid::faceCompare));
        LocalServer.route("/m/filter/gmrz/identityAuthentication.json", signedIn(Eid::identityResult));
        LocalServer.route("/m/filter/history/view.json", signedIn(Eid::history));
        LocalServer.route("/m/filter/getReport/uploadAccredit.json", signedIn(Eid::uploadLetter));
        LocalServer.route("/m/filter/getReport/verify.json", signedIn(Eid::carrierCheck));
        LocalServer.route("/m/filter/getReport/sendAuthCode.json", signedIn(Eid::sendSmsCode));
        LocalServer.route("/m/filter/getReport/authCodeVerification.json", signedIn(Eid::checkSmsCode));
    }

    private interface SignedIn {
        Object handle(Request request, JSONObject account) throws Exception;
    }

    private static LocalServer.Endpoint signedIn(SignedIn endpoint) {
        return request -> {
            Integer byToken = TOKENS.get(request.param("token"));
            JSONObject account = byToken != null ? Accounts.ACCOUNTS.get(byToken) : Accounts.of(request);
            return account == null ? Answers.error(1002, "登录已失效，请重新登录") : endpoint.handle(request, account);
        };
    }

    // ---- identity log-in: the app's accounts, by phone; a picture code after 3 failures

    private static Object login(Request request) {
        String username = String.valueOf(request.param("username"));
        int failed = FAILED_LOGINS.getOrDefault(username, 0);
        if (failed >= 3 && (captcha == null || !captcha.equalsIgnoreCase(request.param("inputCheckCode")))) {
            return loginFailed(username, failed, "图片验证码错误");
        }
        JSONObject account = Accounts.byPhone(username);
        if (account == null || !account.getString("password").equals(request.param("password"))) {
            return loginFailed(username, failed + 1, "账号或密码错误");
        }
        FAILED_LOGINS.remove(username);
        captcha = null;
        JSONObject answer = loggedIn(account);
        answer.put("firstLogin", "1");
        return answer;
    }

    private static JSONObject loginFailed(String username, int failed, String error) {
        FAILED_LOGINS.put(username, failed);
        JSONObject answer = Answers.error(1, error);
        answer.put("loginCount", failed);
        return answer;
    }

    private static JSONObject loggedIn(JSONObject account) {
        TOKENS.values().remove(account.getInteger("accountId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, account.getInteger("accountId"));
        return Answers.ok("token", token);
    }

    private static Object captchaImage(Request request) throws Exception {
        captcha = String.valueOf(1000 + RANDOM.nextInt(9000));
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(captcha, 14, 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        request.answerType("image/png");
        return out.toByteArray();
    }

    // ---- pictures

    private static Object upload(Request request, JSONObject account) {
        byte[] picture = request.files.get("file");
        if (picture == null || picture.length == 0) {
            return Answers.error(1, "请选择图片");
        }
        String id = String.valueOf(nextId++);
        PICTURES.put(id, picture);
        return Answers.ok("url", LocalServer.root() + "/" + request.host + PICTURE_PATH + "?id=" + id);
    }

    private static Object picture(Request request) {
        byte[] picture = PICTURES.get(request.param("id"));
        request.answerType("image/jpeg");
        return picture == null ? new byte[0] : picture;
    }

    private static boolean isPicture(String url) {
        return url != null && url.contains(PICTURE_PATH + "?id=")
                && PICTURES.containsKey(url.substring(url.indexOf("?id=") + 4));
    }

    // ---- the identity check

    /** Reads the card off its two pictures (the card held up to the camera). */
    private static Object recognise(Request request, JSONObject account) {
        if (!isPicture(request.param("frontImage")) || !isPicture(request.param("backImage"))) {
            return Answers.error(1, "请上传身份证正反面照片");
        }
        if (cardShown == null) {
            return Answers.error(1, "未能识别身份证，请重新拍摄");
        }
        JSONObject borrower = new JSONObject(true);
        borrower.putAll(cardShown);
        borrower.remove("mobile");
        borrower.put("borrowerId", nextId++);
        borrower.put("frontImage", request.param("frontImage"));
        borrower.put("backImage", request.param("backImage"));
        borrower.put("imgUrl", request.param("frontImage"));
        borrower.put("accountId", account.getIntValue("accountId"));
        BORROWERS.put(borrower.getInteger("borrowerId"), borrower);
        JSONObject answer = Answers.ok("obj", borrower);
        answer.put("needCheck", false);
        return answer;
    }

    /** Checks the confirmed name and number against the register: 1 pass, -1 no such person, -5 card expired. */
    private static Object policeCheck(Request request, JSONObject account) {
        JSONObject borrower = BORROWERS.get(request.intParam("borrowerId", -1));
        if (borrower == null || borrower.getIntValue("accountId") != account.getIntValue("accountId")) {
            return Answers.error(1, "请重新拍摄身份证");
        }
        JSONObject person = PEOPLE.get(request.param("cardNum"));
        String flowStatus;
        if (person == null || !person.getString("borrowerName").equals(request.param("borrowerName"))) {
            flowStatus = "-1";
        } else {
            flowStatus = expired(person.getString("validDate")) ? "-5" : "1";
        }
        JSONObject item = new JSONObject(true);
        item.put("itemId", String.valueOf(nextId++));
        item.put("borrowerId", borrower.getIntValue("borrowerId"));
        item.put("borrowerName", request.param("borrowerName"));
        item.put("cardNum", request.param("cardNum"));
        item.put("validDate", request.param("validDate"));
        item.put("frontImage", borrower.getString("frontImage"));
        item.put("backImage", borrower.getString("backImage"));
        item.put("imgUrl", borrower.getString("imgUrl"));
        item.put("flowStatus", flowStatus);
        item.put("created", System.currentTimeMillis());
        item.put("accountId", account.getIntValue("accountId"));
        ITEMS.put(item.getString("itemId"), item);
        JSONObject obj = new JSONObject(true);
        obj.put("itemId", item.getString("itemId"));
        obj.put("imgUrl", item.getString("imgUrl"));
        obj.put("flowStatus", flowStatus);
        return Answers.ok("obj", obj);
    }

    /** "yyyy.MM.dd-yyyy.MM.dd" (or "...-长期"): expired when the end lies before today. */
    private static boolean expired(String validDate) {
        String[] range = validDate == null ? new String[0] : validDate.split("-");
        if (range.length != 2) {
            return false;
        }
        try {
            Date end = new SimpleDateFormat("yyyy.MM.dd").parse(range[1].trim());
            return end.getTime() + 24L * 3600 * 1000 <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static JSONObject item(Request request, JSONObject account) {
        JSONObject item = ITEMS.get(request.param("itemId"));
        return item != null && item.getIntValue("accountId") == account.getIntValue("accountId") ? item : null;
    }

    /** The newest record of the card (of the account, when one is given); null when none. */
    private static JSONObject latest(String cardNum, JSONObject account) {
        JSONObject latest = null;
        for (JSONObject item : ITEMS.values()) {
            if ((account == null || item.getIntValue("accountId") == account.getIntValue("accountId"))
                    && item.getString("cardNum").equals(cardNum)) {
                latest = item;
            }
        }
        return latest;
    }

    /** Compares the live face with the card's photo: result "0" the same person (flowStatus 10), else "1" (-10). */
    private static Object faceCompare(Request request, JSONObject account) {
        JSONObject item = item(request, account);
        if (item == null || !isPicture(request.param("faceUrl"))) {
            return Answers.error(1, "人脸比对失败，请重试");
        }
        item.put("faceUrl", request.param("faceUrl"));
        item.put("flowStatus", facesMatch ? "10" : "-10");
        JSONObject obj = new JSONObject(true);
        obj.put("itemId", item.getString("itemId"));
        obj.put("result", facesMatch ? "0" : "1");
        return Answers.ok("obj", obj);
    }

    /**
     * The outcome of a check as the app reports it: "0" passed, "1" failed. A fail of the latest
     * record of that card that passed the register check but has no face result (the live
     * detection failed) marks it as a failed face check (-10).
     */
    private static Object identityResult(Request request, JSONObject account) {
        JSONObject latest = latest(request.param("cardNum"), account);
        if (latest == null) {
            return Answers.error(1, "没有该身份证的核验记录");
        }
        if ("1".equals(request.param("result")) && latest.getString("faceUrl") == null
                && Arrays.asList("1", "-5").contains(latest.getString("flowStatus"))) {
            latest.put("flowStatus", "-10");
        }
        return Answers.ok();
    }

    /** The account's records, newest first: filtered by month (_startTime), name and status list, then paged. */
    private static Object history(Request request, JSONObject account) {
        String start = request.param("_startTime");
        long from = 0, to = Long.MAX_VALUE;
        if (start != null && !start.isEmpty()) {
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(Long.parseLong(start));
            from = month.getTimeInMillis();
            month.add(Calendar.MONTH, 1);
            to = month.getTimeInMillis();
        }
        String name = request.param("borrowerName");
        String statuses = request.param("flowStatusArry");
        List<String> wanted = statuses == null || statuses.isEmpty() ? null : Arrays.asList(statuses.split(","));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : ITEMS.values()) {
            long created = item.getLongValue("created");
            if (item.getIntValue("accountId") == account.getIntValue("accountId") && created >= from && created < to
                    && (name == null || item.getString("borrowerName").contains(name))
                    && (wanted == null || wanted.contains(item.getString("flowStatus")))) {
                found.add(0, item);
            }
        }
        int size = request.intParam("pageSize", 20), first = (request.intParam("pageIndex", 1) - 1) * size;
        JSONObject answer = Answers.ok("count", found.size());
        answer.put("list", new JSONArray(new ArrayList<Object>(found.subList(Math.min(first, found.size()), Math.min(first + size, found.size())))));
        return answer;
    }

    // ---- the carrier report

    private static Object uploadLetter(Request request, JSONObject account) {
        JSONObject item = item(request, account);
        if (item == null || !isPicture(request.param("authorizUrl"))) {
            return Answers.error(1, "授权书上传失败");
        }
        item.put("authorizUrl", request.param("authorizUrl"));
        item.put("flowStatus", "25");
        return Answers.ok();
    }

    /** Three factors: the mobile is registered to that name and card ("Y", flowStatus 30) or not ("N", -30). */
    private static Object carrierCheck(Request request, JSONObject account) {
        JSONObject item = item(request, account);
        if (item == null) {
            return Answers.error(1, "没有该核验记录");
        }
        JSONObject person = PEOPLE.get(request.param("cardNum"));
        boolean match = person != null && person.getString("borrowerName").equals(request.param("borrowerName"))
                && person.getString("mobile").equals(request.param("mobile"));
        item.put("mobile", request.param("mobile"));
        item.put("flowStatus", match ? "30" : "-30");
        return Answers.ok("obj", match ? "Y" : "N");
    }

    private static Object sendSmsCode(Request request, JSONObject account) {
        String mobile = request.param("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Answers.error(1, "请输入手机号");
        }
        SMS.put(mobile, String.valueOf(100000 + RANDOM.nextInt(900000)));
        return Answers.ok();
    }

    /** The code sent to the record's mobile: right, the report is granted (flowStatus 40); wrong, refused. */
    private static Object checkSmsCode(Request request, JSONObject account) {
        JSONObject item = item(request, account);
        if (item == null) {
            return Answers.error(1, "没有该核验记录");
        }
        String sent = SMS.get(item.getString("mobile"));
        if (sent == null || !sent.equals(request.param("inputCode"))) {
            return Answers.error(1, "授权码错误");
        }
        item.put("flowStatus", "40");
        return Answers.ok();
    }
}
