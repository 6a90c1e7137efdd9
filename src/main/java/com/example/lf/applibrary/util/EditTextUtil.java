/*
 * Gathers form helpers: trimmed text from an EditText, validators that toast a message, a phone
 * mask, date formatting and the app version label. Each validator stops at its first failed rule,
 * so one call shows at most one toast. isPhoneOrPasswordInvalid reuses isPhoneInvalid, so phone
 * problems are reported before a missing password.
 */
package com.example.lf.applibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelor.common.utils.MoblieNoValidateUtil;
import com.nordelor.common.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 输入框取值和校验, 校验不通过时提示并返回true
 */
public class EditTextUtil {

    public static String getEditText(EditText editText) {
        // Trimming makes input of only spaces come back empty, so it fails the isEmpty checks
        // below.
        return editText.getText().toString().trim();
    }

    /**
     * 手机号为空或格式不对
     */
    public static boolean isPhoneInvalid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return true;
        }
        // Reached only for non-empty input, so the format check never sees an empty phone number.
        if (!MoblieNoValidateUtil.isMobileNO(phone)) {
            ToastUtil.showShort("手机号格式不正确");
            return true;
        }
        return false;
    }

    /**
     * 手机号不对或密码为空
     */
    public static boolean isPhoneOrPasswordInvalid(String phone, String password) {
        if (isPhoneInvalid(phone)) {
            return true;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码");
            return true;
        }
        return false;
    }

    /**
     * 内容为空
     */
    public static boolean isEmptyInput(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShort("输入内容不能为空");
            return true;
        }
        return false;
    }

    /**
     * 手机号中间四位显示为****, 如13912345678 -> 139****5678
     */
    public static String showPhone(String phone) {
        // The pattern is unanchored, so it masks every 11-digit run it finds; a shorter string
        // such as 1391234 comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 日期, 如2018-05-17
     */
    public static String toDateString(Date date) {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
        // the pattern uses the default locale.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 本应用的版本名显示到textView
     */
    public static void getVersion(Context context, TextView textView) {
        try {
            textView.setText(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
