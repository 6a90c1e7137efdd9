/*
 * Shows rechargeable products in a two-column grid and pays for the chosen one through Alipay or
 * WeChat. Tapping an unselected product makes it the only selected one and asks the server to
 * create an order, whose number is stored in payOrderNo. The recharge button then uses that number
 * to fetch signed payment data for whichever method the radio group set. Alipay's result comes
 * back through mHandler, which on success polls the order status up to ten times, two seconds
 * apart. The poll subscription is kept in mDisposable and cancelled on the first status reply, on
 * completion, or when the fragment is destroyed.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.pay.PayResult;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.pay.PayWXBean;
import com.calrelia.a30809.goodu.bean.pay.RechargeBean;
import com.calrelia.a30809.goodu.holder.pay.RechargeHolder;
import com.calrelia.a30809.goodu.service.PayService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.LogUtil;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值缴费
 */
public class RechargeFragment extends BaseDefaultFragment {
    /**
     * Grid of products, filled by getPrdLst once the list reply arrives.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the product items; the item at mPosition is the one sent when an order is created.
     */
    private BaseRecyclerAdapter<RechargeBean> devAdapter;
    /**
     * Index of the last tapped product, read by getPayAdd to pick the product id; it is updated
     * even when the tap hits the product that is already selected.
     */
    private int mPosition;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public String initHeadTitle() {
        return "充值";
    }

    @Override
    public void initView(View decorView) {
        super.initView(decorView);
        // The WeChat API object is created and registered with the app id once per fragment
        // instance; getWXPaySDK later sends its pay request through it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        devAdapter = new BaseRecyclerAdapter<>(R.layout.item_recharge, RechargeHolder.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(devAdapter);
        // The payment-method listener is wired before the products load; products arrive
        // asynchronously, so the grid starts empty.
        getPay();
        getPrdLst();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("onActivityResult");
    }

    /**
     * Payment method read by the recharge button; it stays ALI_PAY until the radio group reports a
     * change.
     */
    private PAY_TYPE pay_type=PAY_TYPE.ALI_PAY;
    private void getPay() {
        // Every checked id other than rb_zhifubao selects WeChat.
        rg_zhifu.setOnCheckedChangeListener((group, id) -> {
            if (id==R.id.rb_zhifubao){
                pay_type=PAY_TYPE.ALI_PAY;
            }else {
                pay_type=PAY_TYPE.WECHAT_PAY;
            }
        });
    }

    /**
     * Order number from the create-order reply for the current selection. It is null until that
     * reply arrives, and both pay paths refuse to start while it is null.
     */
    String payOrderNo;

    /**
     * Requests the product list and installs the grid's tap handling only inside the reply, so
     * each reply replaces both the items and the listener.
     */
    private void getPrdLst() {
        ObserverUtil
                .transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(PayService.class).getPrdLst(1, 5), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver(this) {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        showRecharges((BasePageBean<RechargeBean>) baseBean);
                    }

                    protected void showRecharges(BasePageBean<RechargeBean> baseBean) {
                        // clearAdd replaces any earlier items with this page's data.
                        devAdapter.clearAdd(baseBean.getData());
                        devAdapter.setClickListener(new OnDefaultClickListener<RechargeBean>() {
                            @Override
                            public void onClick(View view, View button, RechargeBean bean, int position) {
                                mPosition = position;
                                // Tapping the product that is already selected skips order
                                // creation, so no second order is requested for it.
                                if (!bean.getPrd().isSelected()) {
                                    // Exactly one item ends up selected: with four items and
                                    // position 2, items 0, 1 and 3 are cleared and item 2 is set.
                                    for (int i = 0; i < devAdapter.getItemCount(); i++) {
                                        devAdapter.get(i).getPrd().setSelected(i == position);
                                    }
                                    // Creates a server order for the new selection. payOrderNo
                                    // is null until that reply arrives, so paying right after a
                                    // tap is refused instead of using the previous order number.
                                    payOrderNo = null;
                                    // getPayAdd reads mPosition, which was set above for this tap.
                                    getPayAdd();
                                    devAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        // Closes the fragment's dialog once the list request finishes.
                        RechargeFragment.this.dialogHelper().closeDialog();
                    }
                }));
    }

    /**
     * Creates a server order for the product at mPosition by posting JSON shaped like
     * {"account":{"pn":phone},"prdIds":[id]}, where phone is the saved "phone" value, together
     * with the app key; the reply's order number goes into payOrderNo.
     */
    private void getPayAdd() {
        PayService payService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(PayService.class);
        JSONObject json = new JSONObject();
        JSONObject jsonAccount = new JSONObject();
        JSONArray jsonArrayPrdIds = new JSONArray();
        // A JSONException only prints its trace, and the request is still sent with whatever was
        // put into the body before the failure.
        try {
            jsonAccount.put("pn", SpUtil.getString("phone"));
            devAdapter.notifyDataSetChanged();
            jsonArrayPrdIds.put(devAdapter.get(mPosition).getPrd().getId());
            json.put("account", jsonAccount);
            json.put("prdIds", jsonArrayPrdIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverUtil.transform(payService.getPayAdd
                ("YOUR_PAY_APP_KEY", RequestBody.create(MediaType.parse("application/json"), json.toString())), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        savePayOrderNo((BaseSingleBean<String>) baseBean);
                    }

                    protected void savePayOrderNo(BaseSingleBean<String> baseBean) {
                        // The reply data is the order number as text; both pay paths can proceed
                        // only after this assignment.
                        payOrderNo = baseBean.getData().toString();
                    }
                }));

    }

    //微信SDK相关
    private IWXAPI api;

    /**
     * Asks the server for WeChat prepay data for payOrderNo and hands it to the WeChat SDK;
     * without an order number it only shows a prompt to pick an amount.
     */
    private void getWXPaySDK() {
        PayService payService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(PayService.class);
        if (payOrderNo == null) {
            ToastUtil.showShort("请您选择要充值的金额");
        } else {
            ObserverUtil.transform(payService.getWXPay(payOrderNo, 7), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            launchWXPay((BaseSingleBean<PayWXBean>) baseBean);
                        }

                        protected void launchWXPay(BaseSingleBean<PayWXBean> wxBeanBaseSingleBean) {
                            Runnable payRunnable = () -> {
                                // Each field is copied from the server reply except appId and
                                // packageValue, which are fixed; "Sign=WXPay" is the package value
                                // the WeChat SDK expects for app payments.
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WECHAT_APP_ID";
                                req.nonceStr = wxBeanBaseSingleBean.getData().getNoncestr();
                                req.packageValue = "Sign=WXPay";
                                req.partnerId = wxBeanBaseSingleBean.getData().getPartnerid();
                                req.sign = wxBeanBaseSingleBean.getData().getPaySign();
                                req.prepayId = wxBeanBaseSingleBean.getData().getPrepayid();
                                req.timeStamp = wxBeanBaseSingleBean.getData().getTimestamp();
                                // Sends through the api created in initView.
                                api.sendReq(req);
                            };
                            // The request is sent from a new thread rather than the subscriber's
                            // thread.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        protected void onRequestError(ExceptionCause exception) {
                            super.onRequestError(exception);
                            // Server errors are shown to the user as their message text.
                            ToastUtil.showShort(exception.showMsg());
                        }
                    }));
        }

    }

    /**
     * Receives Alipay results posted from the pay thread; a Handler built with no arguments binds
     * to the looper of the thread that creates the fragment, so the result is handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Matches the what value that getAliPaySDK sets on its message.
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商家以服务端异步通知为准，客户端返回为辅，即以后台接收到支付宝异步通知为准。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    //判断resultStatus 为9000则代表支付成功
                    String tips = "";
                    // On 9000 the payment is confirmed by polling the server 10 times instead of
                    // relying on the client result, and the tip stays empty; 6001 shows a cancel
                    // message, and any other status shows a failure message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        getPayStatusTime(10);
                    } else if ("6001".equals(resultStatus)) {
                        tips = "您取消了支付";
                    } else {
                        tips = "支付失败";
                    }
                    ToastUtil.showShort(tips);
                    break;
                }
            }
        }
    };

    /**
     * Message code shared by the pay thread's message and the handler's switch.
     */
    private final int SDK_ALI_PAY_FLAG = 0;

    /**
     * Uses the same order-number check as the WeChat path; here the reply data is an order string
     * passed to Alipay's payV2, and the result map is forwarded to mHandler.
     */
    private void getAliPaySDK() {
        PayService payService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(PayService.class);
        if (payOrderNo == null) {
            ToastUtil.showShort("请您选择要充值的金额");
        } else {
            ObserverUtil.transform(payService.getAliPay(payOrderNo, 8), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            launchAliPay((BaseSingleBean) baseBean);
                        }

                        protected void launchAliPay(BaseSingleBean mWxBeanBaseSingleBean) {
                            Runnable payRunnable = () -> {
                                PayTask aliPay = new PayTask(RechargeFragment.this.getActivity());
                                // payV2 blocks until the Alipay flow ends, which is why it runs on
                                // its own thread; true asks the SDK to show its loading UI.
                                Map<String, String> result = aliPay.payV2(mWxBeanBaseSingleBean.getData().toString(), true);
                                Message msg = new Message();
                                msg.what = SDK_ALI_PAY_FLAG;
                                msg.obj = result;
                                // The handler carries the result back to its own thread before any
                                // toast is shown or polling starts.
                                mHandler.sendMessage(msg);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }));
        }

    }

    /**
     * Current polling subscription; closeTimer and onDestroy cancel it.
     */
    private Subscription mDisposable;

    /**
     * Polls the order status. interval emits its first tick after 2 seconds and take(time) caps
     * the number of ticks, so time 10 gives up to 10 requests over about 20 seconds. Each tick
     * sends its own status request for payOrderNo, and the first reply handled in onNext1 reports
     * success and unsubscribes, which stops later ticks.
     */
    public void getPayStatusTime(int time) {
        mDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .take(time)//还剩轮训的次数
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // After the last tick the timer is released, even if no reply reported
                        // success.
                        closeTimer();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long i) {
                        // Each request uses the payOrderNo that is current at tick time.
                        ObserverUtil
                                .transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(PayService.class)
                                        .getPayStatus(payOrderNo), RechargeFragment.this)
                                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(RechargeFragment.this) {

                                    @Override
                                    protected void onNext1(BaseBean baseBean) {
                                        LogUtil.e("getPayStatus============" + baseBean.toString());
                                        ToastUtil.showShort("充值成功");
                                        // Unsubscribing the interval here stops any further status
                                        // requests after the first success.
                                        closeTimer();
                                    }

                                    @Override
                                    protected void onRequestFinished() {
                                        super.onRequestFinished();
                                        RechargeFragment.this.dialogHelper().closeDialog();
                                    }

                                    @Override
                                    protected void onRequestError(ExceptionCause exception) {
                                        super.onRequestError(exception);
                                        ToastUtil.showShort(exception.showMsg());
                                    }
                                }));
                    }
                });
    }

    /**
     * Does nothing before a poll has started; calling it again only repeats the unsubscribe.
     */
    public void closeTimer() {
        if (mDisposable != null) {
            mDisposable.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling so no status requests continue after the fragment is destroyed.
        closeTimer();
    }

    /**
     * Choice set by the radio group and read only by onViewClicked.
     */
    enum PAY_TYPE{
        ALI_PAY, WECHAT_PAY
    }

    /**
     * Starts the pay path for the current pay_type; both paths need a payOrderNo from an earlier
     * product tap.
     */
    @OnClick(R.id.tv_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                if (pay_type==PAY_TYPE.ALI_PAY){
                    getAliPaySDK();
                }else if (pay_type==PAY_TYPE.WECHAT_PAY){
                    getWXPaySDK();
                }

                break;
        }
    }

    /**
     * Filled by the view binding, which also routes tv_recharge clicks to onViewClicked.
     */
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rg_zhifu)
    RadioGroup rg_zhifu;
}
