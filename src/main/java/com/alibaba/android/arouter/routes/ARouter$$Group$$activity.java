/*
 * Registers each screen of the "activity" route group into a path-to-metadata map supplied by the
 * ARouter runtime. The single method does no lookup itself; it only fills the caller's map, and
 * ARouter later resolves a navigation path by reading that map. Each entry pairs a path key with a
 * RouteMeta naming the target activity class, a lowercase copy of the path, the group name, and
 * fixed defaults for parameters, priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.home.activity.AddScanActivity;
import com.calrelia.a30809.goodu.ui.home.activity.CaridActivity;
import com.calrelia.a30809.goodu.ui.home.activity.PersonalActivity;
import com.calrelia.a30809.goodu.ui.home.activity.RechargeActivity;
import com.calrelia.a30809.goodu.ui.home.activity.ScanActivity;
import com.calrelia.a30809.goodu.ui.home.activity.UnDeviceActivity;
import com.calrelia.a30809.goodu.ui.home.activity.YueActivity;
import com.calrelia.a30809.goodu.ui.login.activity.ChangPasswordActivity;
import com.calrelia.a30809.goodu.ui.login.activity.ChangeAccountActivity;
import com.calrelia.a30809.goodu.ui.login.activity.GuideActivity;
import com.calrelia.a30809.goodu.ui.login.activity.LoginActivity;
import com.calrelia.a30809.goodu.ui.login.activity.RegisterActivity;
import com.calrelia.a30809.goodu.ui.login.activity.ResetPasswordActivity;
import com.calrelia.a30809.goodu.ui.message.activity.MessageActivity;
import com.calrelia.a30809.goodu.ui.message.activity.TermActivity;
import com.calrelia.a30809.goodu.ui.my.activity.IndexActivity;
import com.calrelia.a30809.goodu.ui.my.activity.MyCardActivity;
import com.calrelia.a30809.goodu.ui.my.activity.SettingActivity;
import com.calrelia.a30809.goodu.ui.webview.activity.OnlineActivity;

import java.util.Map;

/**
 * Route table for the "activity" group. */
public class ARouter$$Group$$activity implements IRouteGroup {
  /**
   * Called with a caller-owned map; entries are added in place and nothing is returned, so a later
   * put with the same key would replace the earlier value, though every key here is distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments follow the RouteMeta.build order: route type, destination class, path, group,
    // parameter-type map (null here), priority -1, and extra Integer.MIN_VALUE; all twenty entries
    // use the same trailing values.
    atlas.put("/activity/AddScanActivity", RouteMeta.build(RouteType.ACTIVITY, AddScanActivity.class, "/activity/addscanactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ChangeAccountActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeAccountActivity.class, "/activity/changeaccountactivity", "activity", null, -1, Integer.MIN_VALUE));
    // Map keys compare case-sensitively, so callers must use "/activity/ChangpasswordActivity"
    // exactly, with a lowercase p, even though the class is ChangPasswordActivity; the stored path
    // is the fully lowercased form.
    atlas.put("/activity/ChangpasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangPasswordActivity.class, "/activity/changpasswordactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/activity/guideactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/IndexActivity", RouteMeta.build(RouteType.ACTIVITY, IndexActivity.class, "/activity/indexactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/activity/loginactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/mainactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/activity/messageactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/MyCardActivity", RouteMeta.build(RouteType.ACTIVITY, MyCardActivity.class, "/activity/mycardactivity", "activity", null, -1, Integer.MIN_VALUE));
    // The key and stored path do not share the destination's name: navigating to
    // "/activity/MyWalleActivity" opens CaridActivity.
    atlas.put("/activity/MyWalleActivity", RouteMeta.build(RouteType.ACTIVITY, CaridActivity.class, "/activity/mywalleactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/OnlineActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineActivity.class, "/activity/onlineactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/PersonalActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalActivity.class, "/activity/personalactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/activity/rechargeactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/activity/registeractivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ResetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/activity/resetpasswordactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/activity/scanactivity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/activity/settingactivity", "activity", null, -1, Integer.MIN_VALUE));
    // The keys for TermActivity and UnDeviceActivity contain an underscore, e.g.
    // "/activity/Term_Activity", so a path built from the class name alone would not match.
    atlas.put("/activity/Term_Activity", RouteMeta.build(RouteType.ACTIVITY, TermActivity.class, "/activity/term_activity", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/UnDevice_Activity", RouteMeta.build(RouteType.ACTIVITY, UnDeviceActivity.class, "/activity/undevice_activity", "activity", null, -1, Integer.MIN_VALUE));
    // Every entry's group argument is "activity", matching the first segment of each key, which
    // keeps all twenty routes in this one group.
    atlas.put("/activity/YueActivity", RouteMeta.build(RouteType.ACTIVITY, YueActivity.class, "/activity/yueactivity", "activity", null, -1, Integer.MIN_VALUE));
  }
}
