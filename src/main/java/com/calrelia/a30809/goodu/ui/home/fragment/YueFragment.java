/*
 * Shows the account balance and, when the host activity was started with a device id, watches a
 * billing session until it ends. During view setup, a device id in the intent starts a schema poll
 * every 2 seconds, and no device id opens a recharge prompt; separately, a Timer posts a cycling
 * 0–99 value through progressHandler to animate the wave view. initData fetches the balance once.
 * Ending billing from the button restarts the poll with a shorter limit, and the poll hands the
 * final amount and spend to DetailsActivity once the server reports an end time. onDestroy stops
 * the poll, the Timer and any queued wave messages.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.WaveView;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.SchemaBean;
import com.calrelia.a30809.goodu.service.HomeService;
import com.calrelia.a30809.goodu.service.URLService;
import com.calrelia.a30809.goodu.ui.home.activity.DetailsActivity;
import com.calrelia.a30809.goodu.ui.home.activity.UnDeviceActivity;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

/**
 * The fragment is also the click listener for the recharge dialog's two buttons, while the bound
 * views go through the annotated onViewClicked.
 */
public class YueFragment extends BaseDefaultFragment implements View.OnClickListener {

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_yue;
    }

    @Override
    public String initHeadTitle() {
        return "余额";
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @BindView(R.id.tv_Yue)
    TextView tvYue;
    @BindView(R.id.iv_Recharge)
    ImageView ivRecharge;
    @BindView(R.id.tv_Uncharg)
    TextView tvUncharg;
    @BindView(R.id.ll_Repair)
    LinearLayout llRepair;
    @BindView(R.id.waveview)
    WaveView waveview;
    /**
     * Taken from the host intent's "did" extra; null means there is no session to watch, and the
     * value is sent as is to the schema and billing-end requests.
     */
    String deviceId;
    /**
     * Subscription of the current poll; each startTime call replaces it, and it stays in the field
     * after being unsubscribed.
     */
    private Subscription mDisposable;
    private MyTimerTaskCircle mTaskCircle;
    private Timer timerCircle;

    /**
     * Advanced only on the Timer thread; the value modulo 100 is the progress sent to the wave
     * view.
     */
    int tick = 0;
    private TextView textView;
    private TextView btn_Confirms;
    private AlertDialog mYueDialog;
    private AlertDialog mUnDialog;

    /**
     * Built with no looper argument, so it binds to the thread that constructs the fragment and
     * applies the Timer thread's messages there. Only what == 2 is handled, and the message
     * carries the progress as a boxed Integer.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                waveview.setProgress((Integer) msg.obj);
                waveview.start();
            }
        }
    };

    @Override
    public void initView(View view) {
        super.initView(view);
        //注入ARouter参数
        ARouter.getInstance().inject(this);
        deviceId = getActivity().getIntent().getStringExtra("did");
        // With a device id, 120 polls at 2 s each watch the session for about four minutes;
        // without one, the user is offered a recharge instead.
        if (deviceId != null) {
            startTime(120);
        } else if (deviceId == null) {
            getYueDialog();
        }
        //驱动波浪进度
        mTaskCircle = new MyTimerTaskCircle(progressHandler);
        // The first tick comes after 30 ms and the next ones every 100 ms, so the 0–99 progress
        // cycle repeats about every 10 s.
        timerCircle = new Timer();
        //设置定时任务
        timerCircle.schedule(mTaskCircle, 30, 100);
    }

    @Override
    public void initData() {
        super.initData();
        // A single balance request, apart from any poll started in initView.
        getYue();
    }

    //结束计费
    private void getBillingend() {
        final HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        Observable<BaseBean> billingEnd = homeService.getBillingend(deviceId);
        ObserverUtil.transform(billingEnd, this)
                .subscribe(SubscriberFactory.<BaseBean>newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        // Code 0 means the end request was accepted; a 20-poll watch (about 40 s)
                        // then replaces the poll started in initView and waits for the end time to
                        // appear in the schema.
                        if (bean.getCode() == 0) {
                            startTime(20);
                        }
                    }

                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                    }
                }));
    }

    /**
     * @param polls number of polls, one every two seconds
     */
    public void startTime(int polls) {
        // interval emits its first value after 2 s, and take(polls) ends the stream after polls values,
        // which calls onCompleted. Each tick sends a new schema request without waiting for the
        // previous one, so responses may overlap. A poll still running from an earlier call stops.
        closeTimer();
        // Both observeOn steps come before subscribe, so each tick reaches onNext on the Android
        // main thread, where the views and startActivity are used.
        mDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .take(polls)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the last allowed poll and stops without opening the details,
                        // so a session whose end time does not appear within the limit is no
                        // longer watched.
                        closeTimer();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        final HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
                        Observable observable = homeService.getSchema(deviceId);
                        ObserverUtil.transform(observable, YueFragment.this)
                                .subscribe(SubscriberFactory.newInstance(
                                        new SimpleObserver() {
                                            @Override
                                            protected void onNext1(BaseBean schema) {
                                                checkFinished((BaseSingleBean<SchemaBean>) schema);
                                            }

                                            protected void checkFinished(BaseSingleBean<SchemaBean> schema) {
                                                // A non-zero end time means billing is over. Amount
                                                // and spend go to DetailsActivity, polling stops
                                                // and the host activity closes.
                                                if (schema.getData().getAb().getWp().getEndTime() != 0) {
                                                    closeTimer();
                                                    Intent i = new Intent(getActivity(), DetailsActivity.class);
                                                    i.putExtra("amount", schema.getData().getAb().getWp().getAmount());
                                                    i.putExtra("spend", schema.getData().getAb().getWp().getSpend());
                                                    startActivity(i);
                                                    // Finishing the host activity also destroys this
                                                    // fragment, and onDestroy then stops the wave timer.
                                                    getActivity().finish();
                                                }
                                            }
                                        }
                                ));
                    }
                });

    }

    //关闭定时器
    public void closeTimer() {
        // The field is not cleared, so a later call unsubscribes the same finished subscription
        // again, which has no further effect.
        if (mDisposable != null) {
            mDisposable.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling so no schema request is sent after the fragment is gone.
        if (mDisposable != null) {
            mDisposable.unsubscribe();
        }
        // Stops the Timer so no further progress messages are posted, and drops those already
        // queued, which would reach the handler after the views are unbound.
        if (null != timerCircle) {
            timerCircle.cancel();
        }
        if (null != mTaskCircle) {
            mTaskCircle.cancel();
        }
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Requests the schema once for deviceId and writes its balance into tvYue when the code is 0;
     * other codes leave the text unchanged. When the request finishes, the dialog from
     * dialogHelper is closed.
     */
    private void getYue() {
        final HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        Observable observable = homeService.getSchema(deviceId);
        ObserverUtil.transform(observable, this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver(this) {

                               @Override
                               protected void onNext1(BaseBean bean) {
                                   showBalance((BaseSingleBean<SchemaBean>) bean);
                               }

                               protected void showBalance(BaseSingleBean<SchemaBean> bean) {
                                   if (bean.getCode() == 0) {
                                       tvYue.setText(bean.getData().getAb().getBalance());
                                   }
                               }

                               @Override
                               protected void onRequestFinished() {
                                   super.onRequestFinished();
                                   dialogHelper().closeDialog();
                               }
                           }
                ));
    }

    /**
     * Shared handler for the four views that have bound click listeners; the balance text is bound
     * too but does nothing.
     */
    @OnClick({R.id.iv_Recharge, R.id.tv_Uncharg, R.id.ll_Repair, R.id.tv_Yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Recharge:
                ARouter.getInstance().build("/activity/RechargeActivity").navigation();
                break;
            case R.id.tv_Uncharg:
                //跳转到详情
                ToastUtil.showShort("正在结算，请稍后......");
                getBillingend();
                break;
            case R.id.ll_Repair:
                //跳转到故障页面
                Intent i = new Intent(getActivity(), UnDeviceActivity.class);
                // Tells the repair screen which screen opened it and which device it is about.
                i.putExtra("name", "YueFragment");
                i.putExtra("id", deviceId);
                getActivity().startActivity(i);
                break;
            case R.id.tv_Yue:

                break;
        }
    }

    /**
     * The dialog is shown before its window content is replaced, because an AlertDialog installs
     * its own content when it is shown. Clearing FLAG_ALT_FOCUSABLE_IM lets focusable inputs in
     * that window bring up the soft keyboard. Both buttons report to onClick.
     */
    private void getYueDialog() {
        mYueDialog = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        mYueDialog.getWindow().clearFlags(FLAG_ALT_FOCUSABLE_IM);
        View view = LayoutInflater.from(activity()).inflate(R.layout.dialog_rechargeyue, null);
        mYueDialog.getWindow().setContentView(view);
        mYueDialog.getWindow().clearFlags(FLAG_ALT_FOCUSABLE_IM);
        TextView btn_Cancel = view.findViewById(R.id.tv_YueCancels);
        TextView btn_Confirm = view.findViewById(R.id.tv_YueConfirms);
        btn_Cancel.setOnClickListener(this);
        btn_Confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both choices leave this screen: cancel routes to the main activity and confirm routes to
        // recharge. The host activity is finished either way before the dialog is dismissed.
        switch (view.getId()) {
            case R.id.tv_YueCancels:
                ARouter.getInstance().build("/activity/MainActivity").navigation();
                getActivity().finish();
                mYueDialog.dismiss();
                break;
            case R.id.tv_YueConfirms:
                ARouter.getInstance().build("/activity/RechargeActivity").navigation();
                getActivity().finish();
                mYueDialog.dismiss();
                break;
        }
    }

    //继承TimerTask
    class MyTimerTaskCircle extends TimerTask {
        Handler handler;

        public MyTimerTaskCircle(Handler handler) {
            this.handler = handler;
        }

        /**
         * Runs on the Timer's own thread, so it only posts a message, and the handler applies it
         * on its looper. Example: ticks 0 to 99 send progress 0 to 99, tick 100 sends 0 again, and
         * tick 250 sends 50.
         */
        @Override
        public void run() {
            Message message = handler.obtainMessage();
            message.what = 2;
            message.obj = tick++ % 100;
            handler.sendMessage(message);
        }
    }
}
