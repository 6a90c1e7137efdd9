/*
 * Checks the wallet, recharge and cloud-card screens against the backend's world data after a
 * login. Each screen is reached from home by its tile, and data that comes over the network is
 * waited for with waitUntil before rows are read. Recycler rows are read either as laid-out
 * children or through row(), which scrolls a position into view first. The card tests drive the
 * add, edit and unbind dialogs and the scanner screen, handing the scanner's result back to the
 * card screen by hand.
 */
package com.calrelia.a30809.goodu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrelia.a30809.goodu.ui.home.MainActivity;
import com.calrelia.a30809.goodu.ui.home.activity.AddScanActivity;
import com.calrelia.a30809.goodu.ui.home.activity.MyWalleActivity;
import com.calrelia.a30809.goodu.ui.home.activity.RechargeActivity;
import com.calrelia.a30809.goodu.ui.my.activity.MyCardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 wallet, J23 recharge, J24 cloud cards. */
public class WalletTest extends AppTest {

    private MyWalleActivity openWallet() {
        MainActivity home = logIn("13800000000", "123456");
        home.findViewById(R.id.ll_money).performClick();
        return next(MyWalleActivity.class);
    }

    /** The row of a list at an adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first gives positions beyond the laid-out rows a holder; waitUntil runs the
        // looper until layout has made one.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void walletShowsBalanceAndBothRecords() {
        MyWalleActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.Yue);
        // The balance comes from the network, so the test waits for the exact text 25.50.
        waitUntil(() -> "25.50".equals(balance.getText().toString()));
        ViewPager pager = wallet.findViewById(R.id.viewpager);
        // Page fragments are reached through the adapter's getItem, and each list is read from the
        // fragment's view.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView recharges = pages.getItem(0).getView().findViewById(R.id.recyclerView);
        // Four recharge records: the first row shows channel, product name and amount; rows 1 and
        // 3 check other channels.
        waitUntil(() -> recharges.getAdapter().getItemCount() == 4);
        assertEquals("支付宝(APP)", text(row(recharges, 0), R.id.tv_type));
        assertEquals("充100元送15元", text(row(recharges, 0), R.id.tv_Name));
        assertEquals("￥100.0元", text(row(recharges, 0), R.id.tv_recharge));
        assertEquals("微信(APP)", text(row(recharges, 1), R.id.tv_type));
        assertEquals("现金(线下)", text(row(recharges, 3), R.id.tv_type));
        TabLayout tabs = wallet.findViewById(R.id.tab_layou);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView consumed = pages.getItem(1).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> consumed.getAdapter().getItemCount() == 1);
        assertEquals("取水消费 一号楼大厅饮水机", text(row(consumed, 0), R.id.tv_Name));
        assertEquals("￥0.75元", text(row(consumed, 0), R.id.tv_recharge));
        assertEquals("取水量:1.5升", text(row(consumed, 0), R.id.tv_remaining));
    }

    @Test
    public void consumptionWithoutProductsShowsNoVolumeOfAnotherRecord() throws IOException {
        // Adds 12 copies of the first consumption record and one with an empty products list, 14
        // rows in all with the default record, so the last row is bound into a holder that earlier
        // rows used.
        world(w -> {
            JsonArray consumed = account(w, 0).getAsJsonArray("consumed");
            for (int i = 0; i < 12; i++) consumed.add(consumed.get(0));
            consumed.add(new Gson().fromJson("{pay: {createTime: 1718262600000, payment: '0.00', msg: '取水消费', data: {products: []}}}", JsonObject.class));
        });
        ViewPager pager = openWallet().findViewById(R.id.viewpager);
        RecyclerView consumed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> consumed.getAdapter().getItemCount() == 14);
        while (consumed.findViewHolderForAdapterPosition(13) == null) consumed.scrollBy(0, 100);   // rows that scroll out are bound again below
        // A reused holder must not keep another record's volume: no products gives an empty
        // tv_remaining.
        assertEquals("", text(consumed.findViewHolderForAdapterPosition(13).itemView, R.id.tv_remaining));
    }

    private RechargeActivity openRecharge() {
        MyWalleActivity wallet = openWallet();
        wallet.findViewById(R.id.ll_Recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        RecyclerView products = recharge.findViewById(R.id.recyclerView);
        // Waits for the four product rows as laid-out children.
        waitUntil(() -> products.getChildCount() == 4);
        return recharge;
    }

    /** The screen's pay button (each product row holds a tv_recharge too). */
    private static View payButton(RechargeActivity recharge) {
        // The last child of the list's parent is taken, because a findViewById for the button's id
        // could return a product row's view.
        ViewGroup screen = (ViewGroup) recharge.findViewById(R.id.recyclerView).getParent();
        return screen.getChildAt(screen.getChildCount() - 1);
    }

    @Test
    public void rechargeNeedsAProductAndAlipayAnswersUnpaid() {
        RechargeActivity recharge = openRecharge();
        payButton(recharge).performClick();
        // Paying without a chosen product is refused with a toast.
        assertEquals("请您选择要充值的金额", ShadowToast.getTextOfLatestToast());
        RecyclerView products = recharge.findViewById(R.id.recyclerView);
        assertEquals("充50元送5元", text(products.getChildAt(2), R.id.tv_recharge));
        products.getChildAt(0).performClick();
        // Choosing a product requests an order; runFor lets it come back.
        runFor(1000);
        products.getChildAt(2).performClick();
        ShadowToast.reset();
        payButton(recharge).performClick();   // before the order for the new amount is back
        // Until the new order is back, paying is refused as if nothing were chosen.
        assertEquals("请您选择要充值的金额", ShadowToast.getTextOfLatestToast());
        // The row is marked selected once its order has arrived.
        waitUntil(() -> products.getChildAt(2).findViewById(R.id.tv_recharge).isSelected());
        runFor(1000);
        payButton(recharge).performClick();
        // The served Alipay SDK finds no Alipay app and answers a failure; no status polling follows.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wechatRechargeGoesToTheWeChatSdk() {
        RechargeActivity recharge = openRecharge();
        RecyclerView products = recharge.findViewById(R.id.recyclerView);
        products.getChildAt(0).performClick();
        // rb_weixin picks WeChat as the channel.
        recharge.findViewById(R.id.rb_weixin).performClick();
        runFor(1000);
        payButton(recharge).performClick();
        // No WeChat app is installed, so the SDK refuses the request, and the screen shows nothing of it.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.equals("sendReq failed for wechat app signature check failed")));
        // The latest toast is still the login's, so the refusal produced no toast.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    private MyCardActivity openCards() {
        MainActivity home = logIn("13800000000", "123456");
        home.findViewById(R.id.ll_car).performClick();
        MyCardActivity cards = next(MyCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The account starts with one bound card.
        waitUntil(() -> list.getChildCount() == 1);
        return cards;
    }

    private static AlertDialog addCardDialog(MyCardActivity cards, String number, String holder) {
        // head_rig in the header opens the add dialog, whose fields are then filled.
        cards.findViewById(R.id.frameLayout).findViewById(R.id.head_rig).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_Car)).setText(number);
        ((EditText) dialog.findViewById(R.id.et_Name)).setText(holder);
        return dialog;
    }

    /** Scans a card's code from the add dialog, the scanner reading text. */
    private static void scanCard(MyCardActivity cards, AlertDialog dialog, String text) {
        dialog.findViewById(R.id.ll_Add).performClick();
        // The dialog's scan entry starts the scanner; its intent is taken and the scanner built
        // from it by hand.
        Intent scan = nextIntent();
        AddScanActivity scanner = Robolectric.buildActivity(AddScanActivity.class, scan).setup().get();
        scanner.handleDecodeText(text);
        // Decoding must finish the scanner with a result, which is then delivered to the card
        // screen as the system would.
        assertTrue(scanner.isFinishing());
        shadowOf(cards).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void cardsBindEditUnbind() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyCardActivity cards = openCards();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals("1000000001", text(list.getChildAt(0), R.id.tv_Car));
        assertEquals("张三", text(list.getChildAt(0), R.id.tv_CarName));
        assertEquals("20", text(list.getChildAt(0), R.id.tv_Limit));
        // typed
        addCardDialog(cards, "1000000002", "王五").findViewById(R.id.tv_Confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The typed card is bound and the list grows from one to two.
        assertEquals("绑定云卡成功", ShadowToast.getTextOfLatestToast());
        // scanned: the number ends the code; a code shorter than a number is taken whole
        AlertDialog dialog = addCardDialog(cards, "", "赵六");
        scanCard(cards, dialog, "12345");
        // "12345" has fewer characters than a ten-digit card number, so it is expected whole;
        // "CARD:1000000003" is expected to yield its last ten.
        assertEquals("12345", ((EditText) dialog.findViewById(R.id.et_Car)).getText().toString());
        scanCard(cards, dialog, "CARD:1000000003");
        assertEquals("1000000003", ((EditText) dialog.findViewById(R.id.et_Car)).getText().toString());
        // The second scan into the same dialog replaced the first, so the confirmed card is
        // 1000000003.
        dialog.findViewById(R.id.tv_Confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // edit
        list.getChildAt(0).findViewById(R.id.iv_Upt).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.et_CarName)).setText("张小三");
        ((EditText) edit.findViewById(R.id.et_Limit)).setText("30");
        edit.findViewById(R.id.tv_ConfirmCar).performClick();
        // The wait is on the limit text, because the row changes only when the update returns.
        waitUntil(() -> "30".equals(text(list.getChildAt(0), R.id.tv_Limit)));
        assertEquals("张小三", text(list.getChildAt(0), R.id.tv_CarName));
        // unbind
        list.getChildAt(0).findViewById(R.id.iv_Unbind).performClick();
        // Confirming unbinds the first card, after which the typed card 1000000002 becomes row 0.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_Confirms).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1000000002", text(row(list, 0), R.id.tv_Car));
    }

    @Test
    public void takenCardShowsTheServersMessageAndEmptyNumberIsCaught() {
        MyCardActivity cards = openCards();
        AlertDialog dialog = addCardDialog(cards, "", "李四");
        dialog.findViewById(R.id.tv_Confirm).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty number is caught on the phone with a toast, and the dialog stays open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_Car)).setText("1000000004");
        dialog.findViewById(R.id.tv_Confirm).performClick();
        // The backend refuses this number as taken, and its message is shown as the toast.
        waitUntil(() -> "此卡已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second more shows that no card was added after the refusal.
        runFor(500);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
