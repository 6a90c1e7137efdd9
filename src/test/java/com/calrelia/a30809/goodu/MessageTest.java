/*
 * Tests promotions and repair orders: the badge on the home fragment's bell counts unread
 * promotions, its list leads to detail pages and an external link, and the repair screen posts an
 * order with the chosen fault and a located address. Views are found in RecyclerViews with row,
 * which waits for layout before returning. Location comes from the shadowed location manager, with
 * permissions granted through the gps helper; the repair screen's private address field shows when
 * locating has finished. Orders are read back from the test server.
 */
package com.calrelia.a30809.goodu;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrelia.a30809.goodu.bean.message.ActivityBean;
import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.home.activity.UnDeviceActivity;
import com.calrelia.a30809.goodu.ui.message.activity.ActivityDetailsActivity;
import com.calrelia.a30809.goodu.ui.message.activity.MessageActivity;
import com.calrelia.a30809.goodu.ui.webview.activity.MoreActivity;
import com.example.lf.applibrary.util.BadgeView;
import com.google.gson.JsonObject;
import com.nordelor.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 promotions and J27 fault report. */
public class MessageTest extends AppTest {

    /** The home fragment's own message icon (the activity's head layout has one too). */
    private static View bell(MainActivity home) {
        // The first fragment of home is the home page, and its head_rig is the bell this file
        // taps.
        return home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.head_rig);
    }

    /** The unread badge, added last beside the bell. */
    private static BadgeView badge(MainActivity home) {
        ViewGroup box = (ViewGroup) bell(home).getParent();
        // Taken as the last child of the bell's parent.
        return (BadgeView) box.getChildAt(box.getChildCount() - 1);
    }

    private static View row(RecyclerView list, int i) {
        // Waits until row i has been laid out, so the returned view is never null.
        waitUntil(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    @Test
    public void promotionsBadgeListDetailsImagesAndLink() {
        SpUtil.putLong("badge_view", 1715731200000L); // last visit 2024-05-15: one promotion (listed first) is newer
        MainActivity home = logIn("13800000000", "123456");
        BadgeView badge = badge(home);
        // Only one promotion is newer than the stored visit time, so the badge reads 1.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        bell(home).performClick();
        // Tapping the bell hides the badge as the list opens.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        MessageActivity list = next(MessageActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        row(rows, 0).performClick();
        ActivityDetailsActivity details = next(ActivityDetailsActivity.class);
        // Each detail row holds a nested list, and its second item is an image that loads
        // asynchronously.
        RecyclerView item = (RecyclerView) row(details.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView);
        ImageView image = row(item, 1).findViewById(R.id.iv_Details);
        waitUntil(() -> image.getDrawable() != null);
        TextView link = details.findViewById(R.id.tv_Details);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        MoreActivity page = next(MoreActivity.class);
        // The link passes the promotion as a Parcelable under "getUrl", and the web page is the
        // content view's first child.
        ActivityBean bean = page.getIntent().getParcelableExtra("getUrl");
        assertEquals("节约用水倡议", bean.getUrlTitle());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://images.example/fs?name=atv_water&v=true", shadowOf(web).getLastLoadedUrl());

        row(rows, 1).performClick();
        details = next(ActivityDetailsActivity.class);
        // The second promotion has no link, so its link view is left invisible.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_Details).getVisibility());
    }

    /** The phone's GPS, with location permission granted. */
    private static ShadowLocationManager gps() {
        // Grants both coarse and fine location and turns GPS on, which the repair screen needs in
        // order to locate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return gps;
    }

    private static Location at(double longitude, double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        // Stamped with the current time so the fix reads as fresh.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Home's device card, its menu, "故障报修": the repair screen with the server's fault options listed. */
    private static UnDeviceActivity openRepair() {
        MainActivity home = logIn("13800000000", "123456");
        RecyclerView cards = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rlv_recyclerview);
        row(cards, 0).findViewById(R.id.iv_Setting).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The third menu item is the repair entry.
        assertEquals("故障报修", ((TextView) menu.getChildAt(2)).getText().toString());
        menu.getChildAt(2).performClick();
        UnDeviceActivity repair = next(UnDeviceActivity.class);
        // Waits for the sixth row, so the server's fault options have loaded before the screen is
        // returned.
        row(repair.findViewById(R.id.recyclerView), 5);
        return repair;
    }

    private static Fragment screen(UnDeviceActivity repair) {
        // The repair screen's first fragment keeps the located address in a private field, which
        // the tests read by reflection.
        return repair.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void repairOrderWithChosenFaultAndAddressIsKept() {
        // A last known fix is set before the screen opens, so locating can finish without a new
        // update.
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(116.40, 39.91));
        UnDeviceActivity repair = openRepair();
        RecyclerView faults = repair.findViewById(R.id.recyclerView);
        assertEquals("出水很慢", ((TextView) row(faults, 1).findViewById(R.id.tv_DeviceFault)).getText().toString());
        row(faults, 1).performClick();
        idleFor(100);
        // Tapping an option marks it selected; its text becomes the order's remark.
        assertTrue(row(faults, 1).findViewById(R.id.tv_DeviceFault).isSelected());
        // Submitting before the address is known would be refused, so the test waits for it.
        waitUntil(() -> ReflectionHelpers.getField(screen(repair), "address") != null);
        repair.findViewById(R.id.tv_Submit).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = Server.repairs();
        assertEquals(1, orders.size());
        // The order names the card's device, and its ext info holds province, district, street and
        // remark.
        assertEquals("d1001", orders.get(0).get("deviceIds").getAsString());
        JsonObject ext = orders.get(0).getAsJsonObject("orderExtInfo");
        assertEquals("北京市 东城区 东长安街1号 出水很慢", ext.get("prov").getAsString() + " " + ext.get("dist").getAsString()
                + " " + ext.get("addr").getAsString() + " " + ext.get("remark").getAsString());
    }

    @Test
    public void submitIsRefusedWithoutFaultOrBeforeTheAddressIsKnown() {
        ShadowLocationManager gps = gps();
        UnDeviceActivity repair = openRepair();
        View submit = repair.findViewById(R.id.tv_Submit);
        submit.performClick();
        // With no option chosen and no text typed, the submit is refused.
        assertEquals("请提交设备异常选项或输入异常信息", ShadowToast.getTextOfLatestToast());
        ((EditText) repair.findViewById(R.id.et_Fault)).setText("按键失灵");
        idleFor(100);
        submit.performClick();
        // With text typed but no fix yet, the submit is refused again for lack of a location.
        assertEquals("请打开GPS获取您得当前位置", ShadowToast.getTextOfLatestToast());
        runFor(300);
        // Neither refused submit reached the server.
        assertTrue(Server.repairs().isEmpty());

        // A simulated update gives the screen its first fix; the typed text then becomes the
        // remark.
        gps.simulateLocation(at(121.47, 31.23));
        waitUntil(() -> ReflectionHelpers.getField(screen(repair), "address") != null);
        submit.performClick();
        waitUntil(() -> Server.repairs().size() == 1);
        JsonObject ext = Server.repairs().get(0).getAsJsonObject("orderExtInfo");
        assertEquals("人民大道200号 按键失灵", ext.get("addr").getAsString() + " " + ext.get("remark").getAsString());
    }

    @Test
    public void repairScreenLocatesOnceLocationIsAllowed() {
        // Permissions are not granted before opening here, so the screen asks for them and its
        // request is read back.
        UnDeviceActivity repair = openRepair();   // location not yet allowed: the screen asks for it
        ShadowActivity.PermissionsRequest request = shadowOf(repair).getLastRequestedPermission();
        gps().setLastKnownLocation(LocationManager.GPS_PROVIDER, at(116.40, 39.91));
        // Both requested permissions are reported as granted, after which the screen locates from
        // the last known fix.
        repair.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> ReflectionHelpers.getField(screen(repair), "address") != null);
    }
}
