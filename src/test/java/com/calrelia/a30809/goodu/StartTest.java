/*
 * Starts the app from WelcomeActivity under different stored flags and checks which screen follows
 * the splash, then walks the guide's pages and every route of the activity group. Flags are
 * written with SpUtil before the splash is built, because the screen that follows depends on them.
 */
package com.calrelia.a30809.goodu;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$activity;
import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.login.activity.GuideActivity;
import com.calrelia.a30809.goodu.ui.login.activity.LoginActivity;
import com.calrelia.a30809.goodu.ui.login.activity.WelcomeActivity;
import com.nordelor.common.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and J2 guide, and the route table. */
public class StartTest extends AppTest {

    @Test
    public void guideShownOpensLogin() {
        SpUtil.putBoolean("guide_showed", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Idling the main looper one second lets the splash's delayed step run.
        idleFor(1000);
        next(LoginActivity.class);
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        SpUtil.putBoolean("guide_showed", true);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splash.get().onBackPressed();
        // Back, then full teardown before the second passes: nothing may be started afterwards.
        splash.pause().stop().destroy();
        idleFor(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loggedInOpensHome() {
        SpUtil.putBoolean("guide_showed", true);
        SpUtil.putBoolean("is_login", true);
        SpUtil.putString("host", "water.example");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(1000);
        next(MainActivity.class);
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensLogin() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(1000);
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.btn_start);
        // Start stays invisible on pages 0 and 1 and shows only on page 2.
        assertEquals(View.INVISIBLE, start.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Tapping start records guide_showed, so a later launch skips the guide.
        assertTrue(SpUtil.getBoolean("guide_showed", false));
        next(LoginActivity.class);
    }

    @Test
    public void everyRouteOpensItsActivity() {
        Map<String, RouteMeta> routes = new HashMap<>();
        // Each route of the activity group is navigated by path and must start exactly the class
        // its RouteMeta names; the key in the assertion message tells which route failed.
        new ARouter$$Group$$activity().loadInto(routes);
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            ARouter.getInstance().build(route.getKey()).navigation();
            // nextStarted waits for the start, so each navigation is checked before the next one
            // begins.
            Class<? extends Activity> opened = nextStarted();
            assertEquals(route.getKey(), route.getValue().getDestination(), opened);
        }
    }
}
