package com.calrelia.a30809.goodu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.login.activity.LoginActivity;
import com.calrelia.a30809.goodu.ui.login.activity.WelcomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordelor.common.App;
import com.nordelor.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend replacement for each test, and the app's process-wide statics
 * (App.INSTANCE, ARouter's context) pointed at this test's application, as a new process on a phone would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startProcess() throws Exception {
        App.INSTANCE = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Server.start("stubs/backend/world.json");
    }

    @After
    public void stopBackend() {
        Server.stop();
    }

    /** Restarts the backend on a copy of the world file changed by edit. */
    protected static void world(Consumer<JsonObject> edit) throws IOException {
        JsonObject w = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/world.json")), StandardCharsets.UTF_8), JsonObject.class);
        edit.accept(w);
        Path copy = Files.createTempFile("world", ".json");
        Files.write(copy, w.toString().getBytes(StandardCharsets.UTF_8));
        copy.toFile().deleteOnExit();
        Server.start(copy.toString());
    }

    protected static JsonObject account(JsonObject world, int i) {
        return world.getAsJsonArray("accounts").get(i).getAsJsonObject();
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds; the network answers on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        if (!runFor(10_000, condition)) {
            fail("timed out");
        }
    }

    protected static void runFor(long millis) {
        runFor(millis, () -> false);
    }

    private static boolean runFor(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the action and waits for the toast that answers it. */
    protected static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity that the app starts, waited for while the main looper runs. */
    protected static Intent nextIntent() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    protected static Class<? extends Activity> nextStarted() {
        try {
            return Class.forName(nextIntent().getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the app starts next, checked and brought up as the system would. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The login screen reached from the launcher by a returning user. */
    protected static LoginActivity openLogin() {
        SpUtil.putBoolean("guide_showed", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** The login screen reached from the launcher, phone and password typed in. */
    protected static LoginActivity openLogin(String phone, String password) {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_Phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_Password)).setText(password);
        return login;
    }

    /** Logs in through the launcher and the login screen; home is then open. */
    protected static MainActivity logIn(String phone, String password) {
        openLogin(phone, password).findViewById(R.id.tv_Login).performClick();
        return next(MainActivity.class);
    }
}
