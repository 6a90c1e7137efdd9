/*
 * Drives the water app's home screen under Robolectric against a local test server on port 6767,
 * each test logging in through the base class and then acting on views as a user would. Many tests
 * follow one route: a device card is tapped, the drawing screen is built from the intent that the
 * tap produced, and the result or recharge screen is then read. Every drawing screen that is built
 * is recorded in a shared list so that the @After method can shut its polling down before the next
 * test. Server-side state is changed either through world edits before login or through raw HTTP
 * calls, as if from another phone.
 */
package com.calrelia.a30809.goodu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.home.activity.CaridActivity;
import com.calrelia.a30809.goodu.ui.home.activity.DetailsActivity;
import com.calrelia.a30809.goodu.ui.home.activity.MyWalleActivity;
import com.calrelia.a30809.goodu.ui.home.activity.PersonalActivity;
import com.calrelia.a30809.goodu.ui.home.activity.RechargeActivity;
import com.calrelia.a30809.goodu.ui.home.activity.ScanActivity;
import com.calrelia.a30809.goodu.ui.home.activity.UnDeviceActivity;
import com.calrelia.a30809.goodu.ui.home.activity.YueActivity;
import com.calrelia.a30809.goodu.ui.login.activity.LoginActivity;
import com.calrelia.a30809.goodu.ui.login.activity.RegisterActivity;
import com.calrelia.a30809.goodu.ui.login.activity.WelcomeActivity;
import com.calrelia.a30809.goodu.ui.message.GeTuiService;
import com.calrelia.a30809.goodu.ui.my.activity.MyCardActivity;
import com.calrelia.a30809.goodu.ui.my.activity.SettingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.view.GuidePageView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/** J11-J21: home, drawing water, the device menu, today's figures, the drawer, the call, the new-user dialog, push. */
public class HomeTest extends AppTest {
    /**
     * Three sixteen-digit device codes that the scanner, the typed-id screen and the share call
     * accept; the tests add D1002 and D1003 to the first account, which starts with one card.
     */
    private static final String D1001 = "8600000000000010", D1002 = "8600000000000020", D1003 = "8600000000000030";
    /**
     * Controllers of the drawing screens opened in the current test, in the order they were built;
     * the teardown ends each one, and a test that ends a screen itself removes it first so it is
     * not destroyed twice.
     */
    private final List<ActivityController<?>> drawing = new ArrayList<>();

    /** The drawing screen polls on a timer: end it as leaving the screen would, so no poll reaches a later test. */
    @After
    public void leaveDrawingScreens() {
        // Pause, then stop, then destroy, which is the lifecycle order Android uses when a screen
        // is left, so the screen's timer is cancelled through its normal path.
        for (ActivityController<?> c : drawing) c.pause().stop().destroy();
    }

    private YueActivity drawingScreen() {
        // Takes the intent that the last tap started and checks that it targets the drawing screen
        // before building that screen from it.
        Intent intent = nextIntent();
        assertEquals(YueActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so polling has already begun when the screen is
        // returned.
        ActivityController<YueActivity> c = Robolectric.buildActivity(YueActivity.class, intent).setup();
        // Recorded before it is returned, so a failed assertion later in the test still leaves the
        // screen to be shut down.
        drawing.add(c);
        return c.get();
    }

    private static RecyclerView cards(Activity home, int count) {
        RecyclerView list = home.findViewById(R.id.rlv_recyclerview);
        // Waits for both the adapter count and at least one laid-out child, so callers can use
        // getChildAt(0) right away.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    private static String text(Activity screen, int id) {
        // Searches the whole window, so the lookup also reaches views inside fragments.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The open dialog that holds view id (the wait dialog comes and goes beside the screens' own). */
    private static Dialog dialogWith(int id) {
        // The shadow keeps dialogs after they close, so only those still showing are checked.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog shows " + id);
    }

    /** Adds devices to an account's list on the server from another phone, as its scanner would. */
    private static void addFromAnotherPhone(String phone, String password, String... macs) throws IOException {
        // Logs in directly over HTTP; reading a header sends the request, and the session cookie
        // from that reply is reused for each share call.
        HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:6767/acc/login?pn=" + phone + "&pwd=" + password).openConnection();
        login.setRequestMethod("POST");
        String cookie = login.getHeaderField("Set-Cookie");
        for (String mac : macs) {
            HttpURLConnection visit = (HttpURLConnection) new URL("http://127.0.0.1:6767/share/visit").openConnection();
            visit.setRequestMethod("POST");
            visit.setRequestProperty("Cookie", cookie);
            visit.setDoOutput(true);
            try (OutputStream out = visit.getOutputStream()) {
                // One JSON body per code, in the form {"mac":"..."}, which adds that device to the
                // logged-in account.
                out.write(("{\"mac\":\"" + mac + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            // Reading the whole body (the \A delimiter) and finding "code":0 confirms that the
            // server accepted each add; otherwise the test fails here.
            assertTrue(new Scanner(visit.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"code\":0"));
        }
    }

    @Test
    public void homeShowsMyDevicesAsCardsAndPullReloadsThem() throws IOException {
        // The first account starts with a single online device, so one card, the device section
        // shown, the empty section hidden and one page dot are expected.
        MainActivity home = logIn("13800000000", "123456");
        RecyclerView list = cards(home, 1);
        GuidePageView dots = home.findViewById(R.id.guidePageView);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_Dev).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_Nodev).getVisibility());
        assertEquals("一号楼大厅饮水机", text(list.getChildAt(0), R.id.tv_Name));
        assertEquals("在线", text(list.getChildAt(0), R.id.tv_States));
        assertEquals(1, dots.getNumber());

        // Changes the device list behind the app's back, so only a reload can show the second
        // card.
        addFromAnotherPhone("13800000000", "123456", D1003);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshView);
        // setRefreshing(true) only shows the spinner and never calls the listener, so the private
        // listener is fetched and called as a pull would call it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) getField(swipe, "mListener")).onRefresh();
        cards(home, 2);
        // The dots follow the card count, going from 1 to 2 after the reload.
        assertEquals(2, dots.getNumber());
        // The second card is off screen until scrolled; it is read through findViewByPosition
        // because child index and adapter position can differ.
        list.scrollToPosition(1);
        idleFor(100);
        assertEquals("离线", text(list.getLayoutManager().findViewByPosition(1), R.id.tv_States));
        // Ends only after the spinner is cleared, which shows that the reload also resets the
        // refresh state.
        waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void tappingAnOnlineCardStartsWater() {
        MainActivity home = logIn("13800000000", "123456");
        cards(home, 1).getChildAt(0).findViewById(R.id.ll_State).performClick();
        YueActivity yue = drawingScreen();
        // Tapping the card's state area passes the device's id as "did"; the balance on the
        // drawing screen then reaches 25.50.
        assertEquals("d1001", yue.getIntent().getStringExtra("did"));
        waitUntil(() -> text(yue, R.id.tv_Yue).equals("25.50"));
    }

    @Test
    public void leavingTheDrawingScreenWithAWaveTickPendingDoesNotCrash() throws InterruptedException {
        MainActivity home = logIn("13800000000", "123456");
        cards(home, 1).getChildAt(0).findViewById(R.id.ll_State).performClick();
        drawingScreen();
        // Taken out of the teardown list because this test ends the screen itself.
        ActivityController<?> yue = drawing.remove(0);
        // Stopped but not yet destroyed, so the timer is still able to post ticks.
        yue.pause().stop();
        Thread.sleep(300);   // the wave timer queues ticks while the main thread is busy
        // Destroyed while ticks are still queued; the idle that follows runs them, and the test
        // passes only if none of them throws.
        yue.destroy();
        idleFor(300);
    }

    @Test
    public void shortBalanceOpensTheRechargePromptWhoseButtonsOpenHomeOrRecharge() throws IOException {
        // The second account has no device at first; d1001 is added so that it has a card to tap.
        world(w -> account(w, 1).getAsJsonArray("devices").add("d1001"));
        MainActivity home = logIn("13900000000", "654321");
        cards(home, 1).getChildAt(0).findViewById(R.id.ll_State).performClick();
        drawingScreen();
        // The prompt's cancel button leads to a new home screen, which the second half uses.
        dialogWith(R.id.tv_YueCancels).findViewById(R.id.tv_YueCancels).performClick();
        home = next(MainActivity.class);

        cards(home, 1).getChildAt(0).findViewById(R.id.ll_State).performClick();
        drawingScreen();
        dialogWith(R.id.tv_YueConfirms).findViewById(R.id.tv_YueConfirms).performClick();
        // The confirm button opens the recharge screen.
        assertEquals(RechargeActivity.class, nextStarted());
    }

    private ScanActivity openScanner(MainActivity home, int button) {
        // Granted beforehand so the scanner opens at once and does not ask for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(button).performClick();
        return next(ScanActivity.class);
    }

    @Test
    public void scanningADeviceCodeStartsWaterAndAddsTheDevice() {
        MainActivity home = logIn("13800000000", "123456");
        cards(home, 1);
        // A fifteen-digit scanned code is resolved to the sixteen-digit D1002, which opens the
        // drawing screen and also adds that device to the account.
        openScanner(home, R.id.iv_Scans).handleDecodeText("860000000000002");
        assertEquals(D1002, drawingScreen().getIntent().getStringExtra("did"));
        // Starting again from the welcome screen gives a new home screen that loads the list from
        // the server; two cards there show that the scan added the device.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        cards(next(MainActivity.class), 2);
    }

    @Test
    public void typedDeviceIdStartsWaterAndIsRemembered() {
        MainActivity home = logIn("13800000000", "123456");
        // The rl_ID row on the scanner leads to typing the device id by hand.
        openScanner(home, R.id.iv_Scans).findViewById(R.id.rl_ID).performClick();
        CaridActivity carid = next(CaridActivity.class);
        ((EditText) carid.findViewById(R.id.ed_Car)).setText(D1001);
        carid.findViewById(R.id.bt_Pay).performClick();
        assertEquals(D1001, drawingScreen().getIntent().getStringExtra("did"));

        openScanner(home, R.id.iv_Scans).findViewById(R.id.rl_ID).performClick();
        // When the typed-id screen opens again, the field already holds the id entered last time.
        assertEquals(D1001, text(next(CaridActivity.class), R.id.ed_Car));
    }

    @Test
    public void withNoDeviceUnknownCodesSayNoDeviceWasFound() {
        // The second account has no devices, so loading the list gives a toast and the empty
        // section appears in place of the cards.
        MainActivity home = logIn("13900000000", "654321");
        runFor(1000);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.ll_Dev).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_Nodev).getVisibility());
        ScanActivity scan = openScanner(home, R.id.ll_Scan);
        // A code that is not a device code is refused in the scanner itself, and the scanner
        // closes.
        assertEquals("未找到相应设备...", toastAfter(() -> scan.handleDecodeText("hello")));
        assertTrue(scan.isFinishing());
        ScanActivity scan2 = openScanner(home, R.id.iv_Scans);
        // A code in device form that the server does not know gets a different message, the one
        // from the server.
        assertEquals("设备不存在", toastAfter(() -> scan2.handleDecodeText("8600000000000099")));

        scan2.findViewById(R.id.rl_ID).performClick();
        CaridActivity carid = next(CaridActivity.class);
        ((EditText) carid.findViewById(R.id.ed_Car)).setText("12345");
        // A too-short typed id gets its own message and closes the typed-id screen.
        assertEquals("未找到相应设备", toastAfter(() -> carid.findViewById(R.id.bt_Pay).performClick()));
        assertTrue(carid.isFinishing());
    }

    @Test
    public void drawingScreenEndsOnItsButtonAndShowsTheResult() {
        MainActivity home = logIn("13800000000", "123456");
        cards(home, 1).getChildAt(0).findViewById(R.id.ll_State).performClick();
        YueActivity yue = drawingScreen();
        waitUntil(() -> text(yue, R.id.tv_Yue).equals("25.50"));
        // The repair link on the drawing screen passes the device as "id", whereas the card menu
        // passes it as "did".
        yue.findViewById(R.id.ll_Repair).performClick();
        Intent repair = nextIntent();
        assertEquals(UnDeviceActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("d1001", repair.getStringExtra("id"));
        yue.findViewById(R.id.iv_Recharge).performClick();
        assertEquals(RechargeActivity.class, nextStarted());

        // The end button stops the water and opens the details screen.
        yue.findViewById(R.id.tv_Uncharg).performClick();
        DetailsActivity details = next(DetailsActivity.class);
        float litres = Float.parseFloat(text(details, R.id.tv_Drink));
        // Worked bound: 1.5 L is the fill that ends on its own, so a reading strictly between 0
        // and 1.5 shows that the button ended it.
        assertTrue(litres > 0 && litres < 1.5f);   // ended by the button, before the 1.5 L fill ends by itself
        assertTrue(text(details, R.id.tv_Save).startsWith("你本次消费比买瓶装水节约了"));
        noSecondResult();
    }

    /** The drawing screen stops polling once it has shown the result: no later poll opens it again. */
    private static void noSecondResult() {
        // Lets 2500 ms of polling run after the result; any further start means a later poll
        // reopened the result.
        runFor(2500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void drawingScreenNoticesTheDevicesOwnEnd() throws IOException {
        // A 0.1 L limit on the first device makes the fill end on its own during the first polls,
        // with no button pressed.
        world(w -> w.getAsJsonArray("devices").get(0).getAsJsonObject().addProperty("maxVolume", 0.1));
        MainActivity home = logIn("13800000000", "123456");
        cards(home, 1).getChildAt(0).findViewById(R.id.ll_State).performClick();
        drawingScreen();
        DetailsActivity details = next(DetailsActivity.class);
        // The details show 0.10 L drawn and 0.05 spent, both with two decimals.
        assertEquals("0.10", text(details, R.id.tv_Drink));
        assertEquals("0.05", text(details, R.id.tv_Money));
        assertEquals("你本次消费比买瓶装水节约了0.31元", text(details, R.id.tv_Save));
        noSecondResult();
    }

    private static void deviceMenu(RecyclerView list, int position, int item) {
        // Opens the popup from the settings icon on the card at that adapter position; the popup's
        // content is taken from the latest popup window.
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_Setting).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Items are picked by index: in these tests 0 removes the device, 1 renames it and 2 opens
        // the repair screen.
        menu.getChildAt(item).performClick();
    }

    @Test
    public void deviceMenuRenamesReportsAndRemoves() {
        MainActivity home = logIn("13800000000", "123456");
        RecyclerView list = cards(home, 1);
        deviceMenu(list, 0, 1);
        Dialog rename = dialogWith(R.id.et_Change);
        ((EditText) rename.findViewById(R.id.et_Change)).setText("我的饮水机");
        rename.findViewById(R.id.tv_Confirms).performClick();
        idleFor(100);
        assertEquals("我的饮水机", text(list.getChildAt(0), R.id.tv_Name));
        // A new name shows on the card at once and is also stored locally under the device id.
        assertEquals("我的饮水机", SpUtil.getString("d1001"));

        deviceMenu(list, 0, 2);
        Intent repair = nextIntent();
        assertEquals(UnDeviceActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("d1001", repair.getStringExtra("did"));

        deviceMenu(list, 0, 0);
        // Removing the only device brings back the empty section.
        waitUntil(() -> home.findViewById(R.id.ll_Nodev).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        // Starting again from the welcome screen checks that the removal was made on the server
        // and not only in the list.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        MainActivity again = next(MainActivity.class);
        runFor(1000);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_Nodev).getVisibility());
    }

    @Test
    public void afterARemovalThePageDotsFollowTheCards() throws IOException {
        // Two devices are added before login, so home opens with three cards.
        addFromAnotherPhone("13800000000", "123456", D1002, D1003);
        MainActivity home = logIn("13800000000", "123456");
        RecyclerView list = cards(home, 3);
        // Removing the first card leaves two cards and two dots.
        deviceMenu(list, 0, 0);
        cards(home, 2);
        GuidePageView dots = home.findViewById(R.id.guidePageView);
        assertEquals(2, dots.getNumber());
        list.smoothScrollToPosition(1);
        runFor(1000);
        // The dot position plus its fractional offset must equal exactly 1, so the indicator has
        // settled on the second page and not partway between.
        assertEquals(1f, (int) getField(dots, "position") + (float) getField(dots, "offsetX"), 0);
    }

    @Test
    public void todaysFiguresComeFromTodaysConsumptionOnly() throws IOException {
        // Both consumption records are stamped from this one clock reading.
        long now = System.currentTimeMillis();
        world(w -> {
            JsonArray consumed = new JsonArray();
            consumed.add(consumption(now, 1.25, 0.63));
            // A record dated 2 × 24 × 3600000 ms = 172800000 ms earlier, which falls two days
            // back.
            consumed.add(consumption(now - 2 * 24 * 3600_000L, 5, 2.5));
            account(w, 0).add("consumed", consumed);
        });
        MainActivity home = logIn("13800000000", "123456");
        // Only today's 1.25 L is counted; if the older 5 L were included the figure would be 6.25.
        waitUntil(() -> text(home, R.id.drink_count).equals("1.25"));
        assertEquals("50%", text(home, R.id.tv_Baifenbi));
        assertEquals("3.92", text(home, R.id.drink_l));
        assertEquals("69", text(home, R.id.tv_consumption));
        // The wave view's private progress field matches the 50% shown.
        assertEquals(50f, (float) getField(home.findViewById(R.id.view_WaveView1), "progress"), 0.01);
    }

    private static JsonObject consumption(long time, double litres, double spend) {
        // Gson parses leniently, so the keys are unquoted and the strings use single quotes; the
        // spend is given both as the payment string and as the numeric curPrice.
        return new Gson().fromJson("{pay: {createTime: " + time + ", payment: '" + spend + "', msg: '取水消费', data: {products: [{extInfo: {amount: "
                + litres + "}, curPrice: " + spend + "}]}}}", JsonObject.class);
    }

    @Test
    public void drawerShowsMeAndOpensMyPages() {
        MainActivity home = logIn("13800000000", "123456");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The head button opens the drawer, but the drawer only moves when scroll frames are
        // computed.
        drawer.findViewById(R.id.head_back).performClick();
        for (int i = 0; i < 3; i++) {
            // Each computeScroll moves the drawer animation one step, and each idle lets the
            // posted work run; three rounds are enough for it to open fully.
            drawer.computeScroll();   // the display's frames, which move the drawer
            idleFor(200);
        }
        assertTrue(drawer.isDrawerOpen(nav));
        View header = nav.getHeaderView(0);
        // The header masks the middle four digits of the phone number and shows the default person
        // icon.
        assertEquals("138****0000", text(header, R.id.tv_Phone));
        assertEquals(R.mipmap.icon_person, shadowOf(((ImageView) header.findViewById(R.id.iv_CircleImageView)).getDrawable()).getCreatedFromResId());
        header.findViewById(R.id.iv_CircleImageView).performClick();
        assertEquals(PersonalActivity.class, nextStarted());
        header.findViewById(R.id.ll_money).performClick();
        assertEquals(MyWalleActivity.class, nextStarted());
        header.findViewById(R.id.ll_car).performClick();
        assertEquals(MyCardActivity.class, nextStarted());
        header.findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingActivity.class, nextStarted());
    }

    @Test
    public void callPlacesTheCallOnceThePermissionIsGranted() {
        MainActivity home = logIn("13800000000", "123456");
        home.findViewById(R.id.tv_Call).performClick();
        // The call dialog shows the service number.
        Dialog call = dialogWith(R.id.tv_CallPhone);
        assertEquals("4000000000", ((TextView) call.findViewById(R.id.tv_CallPhone)).getText().toString());
        call.findViewById(R.id.tv_phoneConfirms).performClick();
        // Confirming asks for the call permission first, so no call is placed yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextIntent().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant, the permission result is given to home by hand, and only then does it
        // start ACTION_CALL with a tel: URI.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void newUserSeesTheWelcomeDialogWhichOpensTheScanner() {
        // Marks the guide as already seen, so the welcome screen goes to login.
        SpUtil.putBoolean("guide_showed", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        next(LoginActivity.class).findViewById(R.id.bt_Register).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_Phones)).setText("13700000000");
        register.findViewById(R.id.tv_Codes).performClick();
        // The code is produced on the server after an asynchronous request, so the test waits
        // until the server has recorded one for this phone.
        waitUntil(() -> Server.lastCode("13700000000") != null);
        ((EditText) register.findViewById(R.id.et_Codes)).setText(Server.lastCode("13700000000"));
        ((EditText) register.findViewById(R.id.et_Passwords)).setText("secret1");
        register.findViewById(R.id.tv_Registers).performClick();
        next(MainActivity.class);
        // A new account gets the welcome dialog, and its start button opens the scanner.
        dialogWith(R.id.tv_start).findViewById(R.id.tv_start).performClick();
        assertEquals(ScanActivity.class, nextStarted());
    }

    @Test
    public void homeRegistersForPush() {
        logIn("13800000000", "123456");
        // Logging in starts the push service.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeTuiService.class.getName(), push.getComponent().getClassName());
        // Resolving the intent checks that the service is declared in the manifest, not only that
        // it was started.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveService(push, 0) != null);
    }
}
