/*
 * Checks that a string is exactly 11 digits, a 1 then a digit from 3 to 9 then nine more;
 * matches() needs the whole string to fit, so any extra character fails.
 */
package com.nordelor.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoblieNoValidateUtil {


    /**
     * 验证手机号码的有效性
     *
     * @param mobiles 待验证的手机号码
     * @return true表示合法，false，表示不合法
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^[1][3-9]\\d{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

}
