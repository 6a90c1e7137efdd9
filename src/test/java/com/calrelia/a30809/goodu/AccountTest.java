/*
 * Robolectric tests of the account flows, driven through the real screens against the local
 * backend that AppTest restarts for each test. Each test types into views, clicks, and waits for
 * the answering toast or the next started activity; the helpers below wrap these steps.
 * Server.lastCode supplies the SMS code the backend issued, Server.requests exposes the recorded
 * traffic, and SpUtil shows what the app stored. The tests treat 13800000000 with password 123456
 * as an existing account and 13700000000 as unregistered.
 */
package com.calrelia.a30809.goodu;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.login.activity.ChangPasswordActivity;
import com.calrelia.a30809.goodu.ui.login.activity.ChangeAccountActivity;
import com.calrelia.a30809.goodu.ui.login.activity.LoginActivity;
import com.calrelia.a30809.goodu.ui.login.activity.RegisterActivity;
import com.calrelia.a30809.goodu.ui.login.activity.ResetPasswordActivity;
import com.calrelia.a30809.goodu.ui.message.activity.TermActivity;
import com.calrelia.a30809.goodu.ui.my.activity.IndexActivity;
import com.calrelia.a30809.goodu.ui.my.activity.SettingActivity;
import com.nordelor.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J4-J10: register, reset password, change phone, change password, settings, log out, leave the app. */
public class AccountTest extends AppTest {

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once, but any network reply still needs the looper,
        // which waitUntil runs.
        activity.findViewById(id).performClick();
    }

    /** Clicks and waits for the toast that answers it. */
    private static String toastAfter(Activity activity, int id) {
        return toastAfter(() -> click(activity, id));
    }

    /**
     * Opens settings from the home screen's setting row and returns the SettingActivity that this
     * starts.
     */
    private static SettingActivity openSettings(MainActivity home) {
        click(home, R.id.ll_setting);
        return next(SettingActivity.class);
    }

    /** Logs in on an open login screen; true if home opened. */
    private static boolean logInOn(Activity login, String phone, String password) {
        type(login, R.id.et_Phone, phone);
        type(login, R.id.et_Password, password);
        // Any other toast, such as a login error, counts as failure and no activity is awaited, so
        // the same login screen can be used again for a second attempt.
        if (!"登录成功".equals(toastAfter(login, R.id.tv_Login))) {
            return false;
        }
        // This takes the started MainActivity off the queue, so later next() calls see only what
        // follows.
        next(MainActivity.class);
        return true;
    }

    private static void pressBack(Activity activity) {
        // Back is sent as a down event followed by an up event, as a real key press produces. The
        // looper then runs for 100 ms so that work posted by the handlers gets to run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(100);
    }

    @Test
    public void registerWithSmsCodeLogsInAndShowsNewUserDialog() {
        click(openLogin(), R.id.bt_Register);
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.et_Phones, "13700000000");
        assertEquals("验证码已发送", toastAfter(register, R.id.tv_Codes));
        assertFalse(register.findViewById(R.id.tv_Codes).isEnabled());
        // The code typed is the one the backend issued for this phone, so the registration goes
        // through.
        type(register, R.id.et_Codes, Server.lastCode("13700000000"));
        type(register, R.id.et_Passwords, "abc123");
        click(register, R.id.tv_Registers);
        next(MainActivity.class);
        assertEquals("13700000000", SpUtil.getString("phone"));
        assertTrue(SpUtil.getBoolean("is_login", false));
        assertEquals("", SpUtil.getString("login_etpassword"));
        // The newest dialog is recognised as the new-user dialog by its tv_start view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_start));
    }

    @Test
    public void registerRefusesTakenPhoneWrongCodeAndEmptyPhone() {
        click(openLogin(), R.id.bt_Register);
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("请输入手机号", toastAfter(register, R.id.tv_Codes));
        // With an empty phone no code is sent, so the button must stay enabled.
        assertTrue(register.findViewById(R.id.tv_Codes).isEnabled());
        type(register, R.id.et_Phones, "13800000000");
        // 13800000000 already exists in the backend data.
        assertEquals("手机号已注册", toastAfter(register, R.id.tv_Codes));
        type(register, R.id.et_Phones, "13700000000");
        // 123456 is not an issued code; no code was ever requested for this phone.
        type(register, R.id.et_Codes, "123456");
        type(register, R.id.et_Passwords, "abc123");
        assertEquals("验证码错误", toastAfter(register, R.id.tv_Registers));
        // The failed registration must not leave the app marked as logged in.
        assertFalse(SpUtil.getBoolean("is_login", false));
    }

    @Test
    public void resetPasswordBySmsCodeThenOnlyTheNewOneLogsIn() {
        click(openLogin(), R.id.tv_ForgetPassword);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_PPhone, "13800000000");
        assertEquals("验证码已发送", toastAfter(reset, R.id.tv_PCode));
        type(reset, R.id.et_PCode, Server.lastCode("13800000000"));
        type(reset, R.id.et_PPassword, "newpw1");
        click(reset, R.id.tv_PRegister);
        next(MainActivity.class);
        assertEquals("", SpUtil.getString("login_etpassword"));
        // Every request recorded so far is searched for a pwd= parameter, which must not appear.
        assertFalse(Server.requests().toString().contains("pwd="));
        // A fresh login screen is built directly, without the launcher. The failed first attempt
        // leaves it open for the second.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(logInOn(login, "13800000000", "123456"));
        assertTrue(logInOn(login, "13800000000", "newpw1"));
    }

    @Test
    public void changePhoneBySmsCodeThenLogInWithTheNewNumber() {
        // Starts logged in as the existing account and reaches the change screen through settings.
        SettingActivity settings = openSettings(logIn("13800000000", "123456"));
        click(settings, R.id.ll_ChangePhone);
        ChangeAccountActivity change = next(ChangeAccountActivity.class);
        type(change, R.id.et_phone, "13700000000");
        assertEquals("验证码已发送", toastAfter(change, R.id.tv_code));
        type(change, R.id.et_code, Server.lastCode("13700000000"));
        type(change, R.id.et_password, "123456");
        assertEquals("账户修改成功", toastAfter(change, R.id.tv_confirm));
        // The change screen itself is used as the login screen here, so it must hold the login
        // views; the old number must now fail.
        assertFalse(logInOn(change, "13800000000", "123456"));
        pressBack(change);
        assertEquals(1, change.getSupportFragmentManager().getFragments().size());
        // A fresh login screen with the new number and the unchanged password must reach home.
        assertTrue(logInOn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13700000000", "123456"));
        assertFalse(Server.requests().toString().contains("pwd="));
    }

    @Test
    public void changePasswordNeedsTheRightOldOne() {
        SettingActivity settings = openSettings(logIn("13800000000", "123456"));
        click(settings, R.id.ll_ChangePassword);
        ChangPasswordActivity change = next(ChangPasswordActivity.class);
        type(change, R.id.et_oldPassword, "123456");
        // With the new password still empty, the empty-input toast is expected.
        assertEquals("输入内容不能为空", toastAfter(change, R.id.tv_confirm));
        type(change, R.id.et_oldPassword, "wrong1");
        type(change, R.id.et_newPassword, "newpw1");
        assertEquals("原密码错误", toastAfter(change, R.id.tv_confirm));
        type(change, R.id.et_oldPassword, "123456");
        assertEquals("密码修改成功", toastAfter(change, R.id.tv_confirm));
        // A failed logInOn leaves the screen open, so one login screen serves both attempts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(logInOn(login, "13800000000", "123456"));
        assertTrue(logInOn(login, "13800000000", "newpw1"));
    }

    @Test
    public void settingsShowsVersionAndOpensTermsAndAbout() throws Exception {
        SettingActivity settings = openSettings(logIn("13800000000", "123456"));
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        // The installed version name must be 1.0, and the version row must show that same text.
        assertEquals("1.0", version);
        assertEquals(version, ((TextView) settings.findViewById(R.id.tv_Edition)).getText().toString());
        click(settings, R.id.ll_Service);
        next(TermActivity.class);
        // Both clicks start from the same settings screen. Each next() removes the intent it
        // reads, so the second check sees only the About screen.
        click(settings, R.id.ll_About);
        next(IndexActivity.class);
    }

    @Test
    public void logoutEndsTheServerSessionAndShowsLogin() throws Exception {
        SettingActivity settings = openSettings(logIn("13800000000", "123456"));
        // Before logout, the stored session is accepted and the backend answers with code 0.
        assertTrue(afterLoginReply().startsWith("{\"code\":0"));
        click(settings, R.id.bt_Logout);
        next(LoginActivity.class);
        // The settings screen is expected to finish as the login screen starts.
        assertTrue(settings.isFinishing());
        assertFalse(SpUtil.getBoolean("is_login", false));
        // After logout the same stored cookie gets code -99, which shows the session ended on the
        // server and not just in the local flag.
        assertTrue(afterLoginReply().startsWith("{\"code\":-99"));
    }

    /** The backend's reply to an after-login call with the app's stored session. */
    private static String afterLoginReply() throws Exception {
        // Calls the backend directly on localhost port 6767, outside the app's own network code.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:6767/dev/lst").openConnection();
        // The stored PHPSESSID value is sent as the whole Cookie header.
        c.setRequestProperty("Cookie", SpUtil.getString("PHPSESSID"));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes Scanner return the whole body as one token;
            // try-with-resources closes the stream.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void lostSessionLeadsToLogin() throws Exception {
        SettingActivity settings = openSettings(logIn("13800000000", "123456"));
        // Restarting the backend from the world file drops the session created by the login above,
        // so the next request finds no session.
        Server.start("stubs/backend/world.json");
        click(settings, R.id.ll_ChangePassword);
        ChangPasswordActivity change = next(ChangPasswordActivity.class);
        type(change, R.id.et_oldPassword, "123456");
        type(change, R.id.et_newPassword, "newpw1");
        click(change, R.id.tv_confirm);
        // The app is expected to answer the lost session by opening the login screen.
        next(LoginActivity.class);
    }

    @Test
    public void backTwiceLeavesFromHomeAndFromLogin() {
        LoginActivity login = openLogin();
        pressBack(login);
        // The first back only shows the exit hint and leaves the screen open.
        assertEquals("再按一次退出咕嘟", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        pressBack(login);
        // The second back, 100 ms of looper time later, finishes it.
        assertTrue(login.isFinishing());

        // The same two-press rule is then checked on home after logging in.
        MainActivity home = logIn("13800000000", "123456");
        pressBack(home);
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }
}
