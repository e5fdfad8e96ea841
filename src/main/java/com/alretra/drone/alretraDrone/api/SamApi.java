/*
 * Wraps each remote call in one static method that builds a form map from its arguments and hands
 * it, with a fixed address, to OkHttpUtil.postForm or to FlightRouteHttpUtil. Nothing is returned:
 * the answer arrives later on the listener. Token-carrying calls read the OQC or dealer token from
 * the shared preferences at call time, so they send whatever is saved under that key, or an empty
 * string.
 */
package com.alretra.drone.alretraDrone.api;

import android.content.Context;

import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.bean.CommonUrl;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The after-sale, 4G, paid-mode and reporting services. Each call posts a form through
 * {@link OkHttpUtil} and hands the answer to the caller's listener together with the address it
 * asked: callers that share one listener between several calls tell the answers apart by that
 * address, so the addresses below are the ones they compare with. The client's
 * {@link ServerInterceptor} sends every request to the configured server (setting
 * alretra.server.url), keeping only the path. Calls no listener tells apart go to
 * the server's "sam/" + method name.
 */
public class SamApi {

    /**
     * Listeners compare an answer's address with these exact strings, so changing the text breaks
     * that matching, even though the interceptor replaces the host and only the path decides where
     * a request lands.
     */
    static final String OQC_LOGIN = "https://after-sale.example/index/oqc_login/login.html";
    static final String OQC_LOGOUT = "https://after-sale.example/index/oqc_login/logout.html";
    static final String OQC_IS_LOGIN = "https://after-sale.dronemaker.example/index/oqc_login/isLogin.html";
    static final String OQC_STATISTICS = "https://after-sale.example/index/oqc/statistics.html";
    static final String SALES_LOGIN = "https://after-sale-distributor.example/index/login/login.html";
    static final String SALES_LOGOUT = "https://after-sale-distributor.example/index/login/logout.html";
    static final String SALES_IS_LOGIN = "https://after-sale-distributor.example/index/login/isLogin.html";
    static final String SALES_REGISTER = "https://after-sale-distributor.example/index/sales_register/register.html";
    static final String EXCELLENT_REGISTER = "https://after-sale-distributor.example/index/excellent_register/register.html";
    static final String PRODUCTS = "https://support.example/index/service/products.html";
    static final String ADD_CASE = "https://support.example/index/cases/app.html";
    static final String CASE_PICTURE = "https://support.example/index/cases/uploads.html";
    static final String CASE_DETAILS = "https://after-sale.vendor.example/index/cases/appDetails.html";
    static final String CASE_DELETE = "https://after-sale.vendor.example/index/cases/appDelete.html";
    static final String USER_BY_PHONE = "https://www.vendor.example/account/Home/login/logincheckmobile";
    static final String MODULE_4G = "https://4g.dronemaker.example/index/api/getModule.html";
    static final String ORDER_4G = "https://4g.dronemaker.example/index/api/orderForApp.html";
    static final String ACTIVE_4G = "https://activation.dronemaker.example/droneactive/license.php";
    static final String MODULE_4G_ENABLE = "https://4g.service.example/index/api3/getModule.html";
    static final String ORDER_4G_ENABLE = "https://4g.service.example/index/api3/orderForApp.html";
    static final String PROMOTION_MODULE = "https://4g.service.example/index/api3/updatePromotionModule.html";
    static final String DISCOUNT = "https://functions.vendor.example/index/api/getDiscount.html";
    /**
     * Has the same path as ORDER_4G, so after the host is replaced both reach one path on the
     * configured server and differ only in their fields: imei and type there, identification_code
     * and email here.
     */
    static final String ORDER_MODES = "https://functions.vendor.example/index/api/orderForApp.html";
    static final String TEST_LICENSE = "https://4g.droneco.example/index/api/getOqcLicese.html";
    static final String CAN_BUY_CAREFREE = "https://carefree.dronemaker.example/index/api/canBuyCarefree";

    /**
     * For method "payOrder" this yields serverUrl() + "/sam/payOrder"; the server setting is read
     * on every call, not once at class load.
     */
    static String sam(String method) {
        return CommonUrl.serverUrl() + "/sam/" + method;
    }

    /**
     * Reads the arguments as key, value, key, value. A trailing key without a value is dropped
     * (form("a", "1", "b") gives {a=1}), a repeated key keeps its last value, and null values are
     * stored as given because HashMap accepts them. An empty call gives an empty form.
     */
    private static Map<String, String> form(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Empty string when no OQC token is saved, so a logout or status call made before any login
     * still posts, with token "".
     */
    private static String oqcToken() {
        return PreferencesUtils.getInstance().getString("OQC_Token", "");
    }

    /**
     * The dealer-side token, under its own key; the OQC and sales sessions never share a token.
     */
    private static String salesToken() {
        return PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_TOKEN", "");
    }

    /* ---------------- OQC (factory check) ---------------- */

    public static void OQCLogin(Context context, OkHttpUtil.OnDataListener listener, String username, String password) {
        // Sends the credentials as form fields username and password; this method saves nothing
        // from the answer.
        OkHttpUtil.postForm(OQC_LOGIN, form("username", username, "password", password), listener);
    }

    public static void OQCLoginOut(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.postForm(OQC_LOGOUT, form("token", oqcToken()), listener);
    }

    public static void OQCIsLogin(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.postForm(OQC_IS_LOGIN, form("token", oqcToken()), listener);
    }

    public static void OQCDetectStatistics(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        // Carries the OQC token plus the serial number being checked.
        OkHttpUtil.postForm(OQC_STATISTICS, form("token", oqcToken(), "sn", sn), listener);
    }

    public static void getTestLicese(Context context, OkHttpUtil.OnDataListener listener, String phoneId) {
        OkHttpUtil.postForm(TEST_LICENSE, form("phone_id", phoneId), listener);
    }

    /* ---------------- sales channel (dealers) ---------------- */

    public static void salesChannelRegistrationLogin(Context context, OkHttpUtil.OnDataListener listener, String username, String password) {
        OkHttpUtil.postForm(SALES_LOGIN, form("username", username, "password", password), listener);
    }

    public static void salesChannelRegistrationLogout(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.postForm(SALES_LOGOUT, form("token", salesToken()), listener);
    }

    public static void salesChannelRegistrationIsLogin(Context context, OkHttpUtil.OnDataListener listener) {
        OkHttpUtil.postForm(SALES_IS_LOGIN, form("token", salesToken()), listener);
    }

    public static void dealerRegistration(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        // Sends the dealer token and serial number; promotionRegistration sends the same two
        // fields to a different address.
        OkHttpUtil.postForm(SALES_REGISTER, form("token", salesToken(), "sn", sn), listener);
    }

    public static void promotionRegistration(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.postForm(EXCELLENT_REGISTER, form("token", salesToken(), "sn", sn), listener);
    }

    /* ---------------- cases (after-sale service) ---------------- */

    public static void getProducts(Context context, OkHttpUtil.OnDataListener listener) {
        // An empty form: the product list takes no input.
        OkHttpUtil.postForm(PRODUCTS, form(), listener);
    }

    public static void addCase(Context context, OkHttpUtil.OnDataListener listener, int productId, String email, String sn,
                               String description, String phone, int isLost, int isLog, String logs, String images) {
        // The server's field names differ from the parameters (serial_number, losted, islog,
        // imgs). The int flags and the product id go as decimal text, and logs and images are
        // passed as the caller's ready-made strings.
        OkHttpUtil.postForm(ADD_CASE, form("product_id", String.valueOf(productId), "email", email, "serial_number", sn,
                "description", description, "phone", phone, "losted", String.valueOf(isLost), "islog", String.valueOf(isLog),
                "log", logs, "imgs", images), listener);
    }

    public static void addCasePicture(OkHttpUtil.OnDataListener listener, File picture) {
        // Uploads the picture file itself rather than a form; the answer's address is the one
        // listeners compare with CASE_PICTURE.
        OkHttpUtil.uploadImageFile(CASE_PICTURE, picture, null, listener);
    }

    public static void caseInquiry(Context context, OkHttpUtil.OnDataListener listener, int page, String email) {
        // Goes to the configured server's sam/caseInquiry; the page number is sent as decimal
        // text.
        OkHttpUtil.postForm(sam("caseInquiry"), form("page", String.valueOf(page), "email", email), listener);
    }

    public static void getCaseDetails(Context context, OkHttpUtil.OnDataListener listener, int id) {
        OkHttpUtil.postForm(CASE_DETAILS, form("id", String.valueOf(id)), listener);
    }

    public static void deleteCase(Context context, OkHttpUtil.OnDataListener listener, int id, String email) {
        OkHttpUtil.postForm(CASE_DELETE, form("id", String.valueOf(id), "email", email), listener);
    }

    /** The account (its email) that a phone number belongs to. */
    public static void getUserInfoByPhone(Context context, OkHttpUtil.OnDataListener listener, String mobile) {
        OkHttpUtil.postForm(USER_BY_PHONE, form("mobile", mobile), listener);
    }

    /* ---------------- 4G module ---------------- */

    public static void get4GModule(Context context, OkHttpUtil.OnDataListener listener, String imei) {
        OkHttpUtil.postForm(MODULE_4G, form("imei", imei), listener);
    }

    public static void order4GForApp(Context context, OkHttpUtil.OnDataListener listener, String imei, String currency,
                                     String type, String sn) {
        // currency goes as currency_type; unlike order4GForApp2Enable, this call also sends a type
        // field.
        OkHttpUtil.postForm(ORDER_4G, form("imei", imei, "currency_type", currency, "type", type, "sn", sn), listener);
    }

    public static void module4GActive(Context context, OkHttpUtil.OnDataListener listener, String key) {
        // Only the key is posted, to the activation address.
        OkHttpUtil.postForm(ACTIVE_4G, form("key", key), listener);
    }

    public static void get4GModule2Enable(Context context, OkHttpUtil.OnDataListener listener, String imei, String sn) {
        // The Enable variants post imei and sn to the api3 paths, where get4GModule posts imei
        // alone to the api path.
        OkHttpUtil.postForm(MODULE_4G_ENABLE, form("imei", imei, "sn", sn), listener);
    }

    public static void order4GForApp2Enable(Context context, OkHttpUtil.OnDataListener listener, String imei, String currency,
                                            String sn) {
        OkHttpUtil.postForm(ORDER_4G_ENABLE, form("imei", imei, "currency_type", currency, "sn", sn), listener);
    }

    public static void updatePromotionModule(Context context, OkHttpUtil.OnDataListener listener, String imei, String sn) {
        OkHttpUtil.postForm(PROMOTION_MODULE, form("imei", imei, "sn", sn), listener);
    }

    /* ---------------- paid modes, orders ---------------- */

    public static void getPreferentialPrice(Context context, OkHttpUtil.OnDataListener listener, String sn, String identificationCodes,
                                            String email, String currency) {
        // Same four fields as createOrder, only to the discount address; identificationCodes goes
        // as identification_code.
        OkHttpUtil.postForm(DISCOUNT, form("sn", sn, "identification_code", identificationCodes, "email", email,
                "currency_type", currency), listener);
    }

    public static void createOrder(Context context, OkHttpUtil.OnDataListener listener, String sn, String identificationCodes,
                                   String email, String currency) {
        OkHttpUtil.postForm(ORDER_MODES, form("sn", sn, "identification_code", identificationCodes, "email", email,
                "currency_type", currency), listener);
    }

    /** Asks the payment service to start paying the order (the order text an orderForApp answer gave). */
    public static void payOrder(Context context, OkHttpUtil.OnDataListener listener, String order) {
        // Uses the sam path, like the other calls that no listener tells apart.
        OkHttpUtil.postForm(sam("payOrder"), form("order", order), listener);
    }

    public static void canBuyCarefree(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.postForm(CAN_BUY_CAREFREE, form("sn", sn), listener);
    }

    /* ---------------- certification and flight reports ---------------- */

    public static void getAirCertificationState(Context context, OkHttpUtil.OnDataListener listener, String sn) {
        OkHttpUtil.postForm(sam("getAirCertificationState"), form("sn", sn), listener);
    }

    /** Reports the flight track (the JSON the caller built) to the flight-supervision service. */
    public static void addFlightRoute(Context context, FlightRouteHttpUtil.OnDataListener listener, String json) {
        // Goes through FlightRouteHttpUtil rather than OkHttpUtil and posts the JSON text as
        // given, so its listener is that helper's type, not OkHttpUtil's.
        FlightRouteHttpUtil.postFlightRoute(context, sam("addFlightRoute"), json, listener);
    }

    /** Reports the flight to the regional police service; the JSON's top-level fields go as a form. */
    public static void postShenQiong(Context context, FlightRouteHttpUtil.OnDataListener listener, String json) {
        Map<String, String> map = new HashMap<>();
        try {
            // Text that is not a JSON object throws here; the exception is printed and the empty
            // map is still posted.
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into text: numbers as their digits, nested objects
                // or arrays as their JSON text.
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FlightRouteHttpUtil.postShenQiong(context, sam("postShenQiong"), map, listener);
    }
}
