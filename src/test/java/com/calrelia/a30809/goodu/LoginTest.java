/*
 * Checks the login screen against the local test server: a valid login leaves its marks in local
 * storage, while a wrong password, an empty password, a stopped server and a lost network each
 * keep the user on the login screen. Each test either logs in through the base class or fills the
 * form with openLogin, taps the button and then reads toasts, local storage or the next started
 * activity.
 */
package com.calrelia.a30809.goodu;

import android.net.ConnectivityManager;

import com.calrelia.a30809.goodu.ui.login.activity.LoginActivity;
import com.nordelor.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: log in with phone and password. */
public class LoginTest extends AppTest {

    @Test
    public void loginStoresTheReplyAndOpensHome() {
        logIn("13800000000", "123456");
        // A valid login leaves the login flag, the phone, the host, a non-empty security value and
        // a non-empty device id in storage.
        assertTrue(SpUtil.getBoolean("is_login", false));
        assertEquals("13800000000", SpUtil.getString("phone"));
        assertEquals("water.example", SpUtil.getString("host"));
        assertFalse(SpUtil.getString("security").isEmpty());
        assertFalse(SpUtil.getString("did").isEmpty());
        // The password is not saved, and no request logged by the server carried it in a pwd=
        // query.
        assertEquals("", SpUtil.getString("login_etpassword"));
        assertFalse(Server.requests().toString().contains("pwd="));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin("13800000000", "wrong1");
        login.findViewById(R.id.tv_Login).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // On a wrong password the server's own message is shown as a toast, and the login flag
        // stays unset.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.getBoolean("is_login", false));
    }

    @Test
    public void emptyPasswordIsStoppedByTheScreen() {
        LoginActivity login = openLogin("13800000000", "");
        login.findViewById(R.id.tv_Login).performClick();
        // The screen refuses an empty password on its own; a fixed idle is used because no reply
        // is awaited.
        idleFor(500);
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serverDownLeavesTheUserOnTheLoginScreen() {
        // The server is stopped before the tap, so the request fails; runFor then gives it time to
        // fail fully.
        Server.stop();
        LoginActivity login = openLogin("13800000000", "123456");
        login.findViewById(R.id.tv_Login).performClick();
        runFor(2000);
        assertFalse(SpUtil.getBoolean("is_login", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheNoNetworkMessage() {
        LoginActivity login = openLogin("13800000000", "123456");
        ConnectivityManager manager = login.getSystemService(ConnectivityManager.class);
        // With no active network info the screen treats the phone as offline and shows its
        // no-network message.
        shadowOf(manager).setActiveNetworkInfo(null);
        login.findViewById(R.id.tv_Login).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络不可用,请检查网络连接", ShadowToast.getTextOfLatestToast());
    }
}
