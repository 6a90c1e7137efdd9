/*
 * Declares string key constants; interface fields are implicitly public, static and final, so they
 * can be read without implementing the interface.
 */
package com.example.lf.applibrary.utils;

public interface Const {
    String GUIDE_SHOWED = "guide_showed";

    String USER_NAME = "user_name";

    String IS_LOGIN = "is_login";

    String WORK_URL = "work_url";

    String SERVER_TIME_CHA="server_time_cha";

    String KEY_CODE="key_code";
    String CODE="code";
}
