/*
 * Holds the app's web and API addresses, all chosen through one switch value, CONFIG_PATH, and
 * builds page URLs with user and channel parameters appended. Static fields are initialized in
 * declaration order by calling the getters. CONFIG_PATH must therefore stay above the URL fields,
 * or each switch would see null and throw. MWEB_BASE_URL must likewise stay above
 * SHARE_FREE_CLASS, or the share URL would start with "null". getServerUrl reads user values from
 * TGConfig and the channel from the app's meta-data.
 */
package com.zalvetra.jzsqtk.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalvetra.jzsqtk.utils.TGConfig;
import com.umeng.socialize.utils.ContextUtil;

public class Urls {

    public static final String YSXY_URL = "https://m.eduapp.example/bk/yszc.html";
    public static final String ZCXY_URL = "http://www.eduapp.example/zhucexieyi.html";
    public static final String APP_DOWNLOAD = "http://m.eduapp.example/share/bd_download.html";
    /**
     * Changing this single value moves every base URL and the default exam ID to another site.
     */
    public static final SiteType CONFIG_PATH = SiteType.Formal;
    public static final String SERVER_URL_OLD = getOldBaseURL();
    public static final String SERVER_URL_NEW = getBaseURL();

    public static final String MWEB_BASE_URL = getMWebBaseUrl();
    public static final String Video_URL = "http://cdnaliyunv.eduapp.example/";

    public static final String SHARE_FREE_CLASS = MWEB_BASE_URL + "/pages/kt_freeplaying.html";

    /**
     * Path fragments with no host. Those ending in '=' expect the caller to append an id, such as
     * an order id after oid=.
     */
    public static final String PAY_COURSEDETAILS = "/course/coursedetails.html?pid=";
    public static final String PAY_SUCCESS = "/pay/order_info.aspx?oid=";
    public static final String PAY_FAIL = "/pay/a_error.htm";
    public static final String PAY_CANCLE = "/pay/a_pendpay.htm";
    public static final String PAY_WAIT = "/tgmobile/package/Android_order.aspx?oid=";
    public static final String LOGISTICS ="/pages/myorderdes.html?oid=";

    /**
     * test, test2 and test3 fall through to one shared value, while Formal and wz return the
     * other.
     */
    public static String getDefaulExamID(){
        switch (CONFIG_PATH){
            case Formal:
                //正式站
               return "1430";
            case wz:
                //外正站
                return "1430";
            case test:
                //测试站
            case test2:
            case test3:
                return "38";
            default:
                return "1430";

        }
    }

    public enum SiteType {
        Formal("正式站"),
        wz("外正站"),
        test("测试站test"),
        test2("测试站test2"),
        test3("测试站test3");

        private final String site;

        SiteType(String site) {
            this.site = site;
        }

        public String getSite() {
            return site;
        }
    }

    /**
     * Every current constant has its own case, so the default branch only runs for a constant
     * added without one. The old and mobile-web bases end without a slash, while getBaseURL's end
     * with one.
     */
    private static String getOldBaseURL() {
        switch (CONFIG_PATH) {
            case Formal:
                //正式站
                return "https://www.eduapp.example";
            case wz:
                //外正站
                return "https://wz.eduapp.example";
            case test:
                //测试站
                return "https://test.eduapp.example";
            case test2:
                //测试站
                return "https://test2.eduapp.example";
            case test3:
                //测试站
                return "https://test3.eduapp.example";
            default:
                //正式站
                return "https://www.eduapp.example";

        }
    }

    private static String getBaseURL() {
        switch (CONFIG_PATH) {
            case Formal:
                //正式站
                return "https://api.eduapp.example/";
            case wz:
                //外正站
                return "https://wzapi.eduapp.example/";
            case test:
                //测试站
                return "https://testapi.eduapp.example/";
            case test2:
                //测试站
                return "https://testapi2.eduapp.example/";
            case test3:
                //测试站
                return "https://testapi3.eduapp.example/";
            default:
                //正式站
                return "https://www.api.eduapp.example/";
        }
    }

    public static String getMWebBaseUrl() {
        switch (CONFIG_PATH) {
            case Formal:
                //正式站
                return "https://m.eduapp.example";
            case wz:
                //外正站
                return "https://wzm.eduapp.example";
            case test:
                //测试站
                return "https://mtest.eduapp.example";
            case test2:
                //测试站
                return "https://mtest2.eduapp.example";
            case test3:
                //测试站
                return "https://mtest3.eduapp.example";
            default:
                //正式站
                return "https://m.eduapp.example";
        }
    }

    /**
     * Example: for "page.html", user table id 12 and channel C, the result is
     * "page.html?uid=12&source=8&channelStr=C". A baseUrl ending in "tel=" instead gets only the
     * user's phone number appended.
     */
    public static String getServerUrl(String baseUrl, Context context) {
        if (baseUrl.endsWith("tel=")) {
            return baseUrl + TGConfig.getUserPhone();
        }
        StringBuilder strBuilder = new StringBuilder();
        // Skipped when the caller already supplied uid, so it is not added twice.
        if (!baseUrl.contains("uid=")) {
            strBuilder.append("uid=" + TGConfig.getUserTableId());
        }
        strBuilder.append("&source=8");
        //渠道ID
        try {
            // GET_META_DATA is needed for metaData to be filled. The channel comes from the
            // UMENG_CHANNEL entry of the package named by ContextUtil.
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(ContextUtil.getPackageName(), PackageManager.GET_META_DATA);
            strBuilder.append("&channelStr=" + appInfo.metaData.getString("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String params = strBuilder.toString();
        // Both checks test the original string. The first adds only "&", never "?", so at most one
        // of the two branches runs.
        if (baseUrl.contains("?")) {
            baseUrl += "&";
        }
        if (!baseUrl.contains("?")) {
            baseUrl += "?";
        }
        if (params == null || params.equals("")) {
            return String.format("%1$s%2$s", baseUrl, params);
        } else {
            return String.format("%1$s%2$s", baseUrl, params);
        }
    }

}
