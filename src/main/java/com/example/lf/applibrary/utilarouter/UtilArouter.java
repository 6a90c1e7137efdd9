/*
 * Holds route path strings for app screens as public static final constants, each of the form
 * "/activity/<Name>" and grouped by the comments above them. The class has no state or behaviour,
 * and it cannot be instantiated.
 */
package com.example.lf.applibrary.utilarouter;

public class UtilArouter {
    /**
     * Private so the class is never instantiated; only its static constants are meant to be read.
     */
    private UtilArouter() {

    }

    //启动页，引导页
    public static final String INDEX_ACTIVITY = "/activity/IndexActivity";
    public static final String GUIDE_ACTIVITY = "/activity/GuideActivity";

    //登录页
    public static final String LOGIN_ACTIVITY = "/activity/LoginActivity";
    public static final String REGISTER_ACTIVITY = "/activity/RegisterActivity";

    //主页
    public static final String MAIN_ACTIVITY = "/activity/MainActivity";

    public static final String TERM_ACTIVITY = "/activity/Term_Activity";

    //余额
    public static final String YUE_ACTIVITY = "/activity/YueActivity";
    public static final String RECHARGE_ACTIVITY = "/activity/RechargeActivity";
    public static final String MYWALLE_ACTIVITY = "/activity/MyWalleActivity";

    public static final String ADDSCAN_ACTIVITY = "/activity/AddScanActivity";
    public static final String CARID_ACTIVITY = "/activity/MyWalleActivity";
    public static final String SCAN_ACTIVITY = "/activity/ScanActivity";
    public static final String ONLINEACTIVITY = "/activity/OnlineActivity";

    //消息中心
    public static final String MESSAGE_ACTIVITY = "/activity/MessageActivity";

    //个人中心&&设置
    public static final String PERSONAL_ACTIVITY = "/activity/PersonalActivity";
    public static final String CHANGEACCOUNT_ACTIVITY = "/activity/ChangeAccountActivity";
    public static final String CHANGPASSWORD_ACTIVITY = "/activity/ChangpasswordActivity";
    public static final String SETTING_ACTIVITY = "/activity/SettingActivity";


    /**
     * The segment after "/activity/" is kept exactly as written, including underscores, as in
     * "UnDevice_Activity".
     */
    public static final String UNDEVICE_ACTIVITY = "/activity/UnDevice_Activity";
    public static final String RESETPASSWORD_ACTIVITY = "/activity/ResetPasswordActivity";
    public static final String MYCARD_ACTIVITY = "/activity/MyCardActivity";
}
