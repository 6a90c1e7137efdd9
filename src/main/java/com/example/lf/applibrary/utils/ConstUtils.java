/*
 * Collects string constants as interface fields. Most are short key names such as "id", "amount",
 * login and register fields, payment fields and region names. The rest are configuration values
 * for the ALIPAY, WEIXIN, GETUI, SOBOT and BUGLY entries.
 */
package com.example.lf.applibrary.utils;

/**
 * 常量工具类
 */
public interface ConstUtils {
    String ID="id";
    String AMOUNT="amount";
    String CHANGNAME="change_name";
    String NICK_NAME="nick_name";
    String GENDER="gender";
    String GENDER_TYPE="gender_type";
    String ADDRESS="address";
    String EID="eid";

    //引导页关键字
    String GUIDE_SHOWED = "guide_showed";

    String PAY_ID = "pay_id";
    String IMAGE = "image";
    String TIMESTAMP = "timestamp";
    String CARID = "carid";
    String CURRENT_TIME="badge_view";
    String CARLD_ID = "carld_id";
    //阿里支付关键字值
    String ALIPAY_APPID = "YOUR_ALIPAY_APPID";
    String APP_SECRET = "YOUR_APP_SECRET";
    String LOGIN_DID = "did";
    String LOGIN_NAME = "name";
    String LOGIN_PN = "phone";
    String LOGIN_SECURITY = "security";
    String LOGIN_ETPASSWORD = "login_etpassword";
    String LOGIN_ETPHONE = "login_etphone";
    String SPEND = "spend";
    String LOGIN_HOST = "host";
    /**
     * Shares the value "name" with LOGIN_NAME, so both constants name one key. REGISTER_PN ("pn")
     * and LOGIN_PN ("phone") stay distinct.
     */
    String REGISTER_NAME = "name";
    String REGISTER_PN = "pn";
    String NONCESTR = "noncestr";
    String PREPAYID = "prepayid";
    String PARTNERID = "partnerid";
    String SIGN = "sign";
    /**
     * Same string as Const.IS_LOGIN.
     */
    String IS_LOGIN = "is_login";
    String DATA = "data";

    //微信支付
    String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    //请求阿里支付rea
    String ALI_REA = "YOUR_ALIPAY_PUBLIC_KEY";
    String GETUI_APPID = "YOUR_GETUI_APPID";
    String GETUI_APPKEY = "YOUR_GETUI_APPKEY";
    String GETUI_APPSECRET = "YOUR_GETUI_APPSECRET";
    String SOBOT_APPKEY = "YOUR_SOBOT_APPKEY";
    String BUGLY_APPKEY="YOUR_BUGLY_APPKEY";
    String PROVINCE="province";
    String SCHOOL="school";
    String CITY="city";
    String DIST="dist";
}
