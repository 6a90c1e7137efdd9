/*
 * Lists the user's cloud cards in a pull-to-refresh RecyclerView and lets the user bind, edit
 * (name and limit) or unbind cards through three custom AlertDialogs. The buttons of every dialog
 * route to the single onClick, which calls getBindcar, getUpt or getUnbind. Those methods send a
 * JSON body or a card id through HomeService, and then either reload the list with getCarlist or
 * remove the item locally. carBean holds the card picked from a row until its dialog is cancelled
 * or the unbind request finishes. isRefresh stops reloads from overlapping and tells the callbacks
 * when to stop the spinner.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.example.lf.applibrary.utils.RecyclerViewUtil;
import com.example.lf.applibrary.view.SwipeRefreshView;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.CarBean;
import com.calrelia.a30809.goodu.holder.home.CarHolder;
import com.calrelia.a30809.goodu.service.HomeService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.DrawableUtil;
import com.nordelor.common.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import rx.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCardFragment extends BaseDefaultFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled by fillList through clearAdd; its row click listener is set again on every load.
     */
    private BaseRecyclerAdapter<CarBean> carAdapter;
    @BindView(R.id.carSwipeRefreshView)
    SwipeRefreshView swipeRefreshView;


    //添加卡
    private AlertDialog mCarDialog;
    /**
     * Views of the bind dialog, replaced each time getAddCar builds a new dialog. onActivityResult
     * writes into et_Car, so that field is null until this dialog has been opened once.
     */
    private LinearLayout ll_Add;
    private TextView tv_Cancel, tv_Confirm;
    private EditText et_Car, et_Name;
    @BindView(R.id.tv_image) TextView ivImage;// 空数据
    /**
     * Card picked by a row click. getUpt and getUnbind read carBean.getCard().getId(), so it must
     * be set before their confirm buttons fire. It is cleared by the edit and unbind cancel
     * buttons and when the unbind request finishes.
     */
    private CarBean carBean;// 模型

    //解绑
    private AlertDialog mUnDialog;
    /**
     * Created in initView from the host activity and used to ask for the camera before the scan
     * screen opens.
     */
    private RxPermissions rxPermissions;

    //修改弹框
    private AlertDialog mDialogUpt;
    /**
     * Views of the edit dialog: getDialogUpt sets them and getUpt reads them.
     */
    private EditText et_CarName, et_Limit;
    private TextView tv_CancelCar, tv_ConfirmCar;
    /**
     * True while a reload started through onRefresh is running. onRefresh starts getCarlist only
     * when this is false, and the list callbacks set it back to false and stop the spinner.
     */
    private boolean isRefresh;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_mycard;
    }

    @Override
    public String initHeadTitle() {
        return "我的云卡";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rxPermissions = new RxPermissions(getActivity());

        // The add-card icon is shown only when requestHeadLayout returns true; tapping it reaches
        // clickHeadView.
        if (requestHeadLayout()) {
            setRightShow(DrawableUtil.getDrawable(R.mipmap.icon_addcard));
        }
        RecyclerViewUtil.addParam(context(), mRecyclerView);
        carAdapter = new BaseRecyclerAdapter<>(R.layout.item_car, CarHolder.class);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(carAdapter);
        //初始化 -> RecyclerView
        getCarlist();
        //刷新
        swipeRefreshView.setRefreshing(false);
        swipeRefreshView.setScrollUpChild(mRecyclerView);
        swipeRefreshView.setColorSchemeColors(0xFF0078FF);
        // A pull gesture calls onRefresh, which reloads the list unless a reload is already
        // running.
        swipeRefreshView.setOnRefreshListener(this);
    }

    /**
     * 修改云卡名称、额度
     */
    private void getUpt() {
        // Builds a body of the form {"holder":{"name":N},"id":cardId,"limit":L} from the edit
        // dialog and the picked card. A JSONException only prints a stack trace, so the request is
        // still sent with whatever keys were set before it.
        HomeService mUptService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        JSONObject json = new JSONObject();
        JSONObject holder = new JSONObject();
        try {
            holder.put("name", EditTextUtil.getEditText(et_CarName));
            json.put("holder", holder);
            // Needs carBean from a row click; a null carBean throws here.
            json.put("id", carBean.getCard().getId());
            json.put("limit", EditTextUtil.getEditText(et_Limit));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> mUptObservable = mUptService.getUpt(requestBody);

        ObserverUtil.transform(mUptObservable, this).subscribe(SubscriberFactory.newInstance(
                new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        swipeRefreshView.setRefreshing(true);
                        // Posted, so that this call's onEnd, which runs next, does not end the reload it starts.
                        swipeRefreshView.post(MyCardFragment.this::onRefresh);
                    }

                    @Override
                    public void onEnd(BaseBean bean) {
                        super.onEnd(bean);
                        // If a pull-to-refresh was already running when this update ends, this
                        // stops its spinner and clears the flag. Clearing the flag lets the posted
                        // onRefresh start a new load.
                        if (isRefresh) {
                            swipeRefreshView.setRefreshing(isRefresh = false);
                        }

                    }
                }
        ));

    }

    /**
     * 绑定云卡
     */
    private void getBindcar() {
        // Sends {"cid":cardNumber,"holder":{"name":holderName}} taken from the bind dialog.
        // onClick calls this only when the card-number field is not empty.
        HomeService bindService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("cid", EditTextUtil.getEditText(et_Car));
            JSONObject holder = new JSONObject();
            holder.put("name", EditTextUtil.getEditText(et_Name));
            json.put("holder", holder);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Observable<BaseBean> bindObservable = bindService.getBind(requestBody);

        ObserverUtil.transform(bindObservable, this).subscribe(SubscriberFactory.newInstance(
                new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        ToastUtil.showShort("绑定云卡成功");
                    }

                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                        if(cause.showMsg().equals("此卡已被使用")){
                            ToastUtil.showShort("此卡已被使用");
                        }
                        ToastUtil.showShort(""+cause.showMsg());
                    }

                    @Override
                    public void onEnd(BaseBean bean) {
                        super.onEnd(bean);
                        // Shows the spinner and reloads through onRefresh. If a reload is already
                        // running, onRefresh does nothing and that reload's callbacks clear the
                        // spinner.
                        swipeRefreshView.setRefreshing(true);
                        onRefresh();
                    }
                }
        ));
    }

    /**
     * 列表 - 初始化
     */
    private void getCarlist() {
        // Fetches the card page with no arguments. Passing this fragment to the observer ties the
        // request to the fragment.
        Observable<BasePageBean<CarBean>> mCarObservable = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class).getListCar();

        ObserverUtil.transform(mCarObservable, this).subscribe(SubscriberFactory.newInstance(
                new SimpleObserver<BasePageBean<CarBean>>(this) {
                    @Override
                    public void onEmpty(BasePageBean<CarBean> bean) {
                        super.onEmpty(bean);
                        // The empty-state text replaces the list only when the empty response
                        // carries no message; otherwise visibility is left as it was.
                        if (bean.getMsg() == null) {
                            ivImage.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    protected void onNext1(BasePageBean<CarBean> bean) {// 数据加载成功
                        fillList(bean);
                    }

                    @Override
                    public void onEnd(BasePageBean<CarBean> bean) {
                        super.onEnd(bean);
                        // onRequestFinished does the same reset; the isRefresh check makes
                        // whichever runs second do nothing.
                        if (isRefresh) {
                            swipeRefreshView.setRefreshing(isRefresh = false);
                        }

                    }

                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        if (isRefresh) {
                            swipeRefreshView.setRefreshing(isRefresh = false);
                        }
                        dialogHelper().closeDialog();
                    }
                }));
    }

    /**
     * Replaces the adapter's items with the page data and sets the row click listener again on
     * each load. A click on the unbind or edit icon stores that row's card in carBean before
     * opening the matching dialog, and getUnbind or getUpt later reads it. Code 0 shows the list;
     * any other code hides it and shows the empty-state text.
     */
    protected void fillList(BasePageBean<CarBean> bean) {
        carAdapter.clearAdd(bean.getData());

        carAdapter.setClickListener(new OnDefaultClickListener<CarBean>() {
            @Override
            public void onClick(View parentView, View clickedView, CarBean car, int position) {
                switch (clickedView.getId()) {
                    case R.id.iv_Unbind:
                        carBean = car;
                        getDialogUnbind();
                        break;
                    case R.id.iv_Upt:
                        carBean = car;
                        getDialogUpt();
                        break;
                }
            }
        });

        if (bean.getCode() == 0) {
            ivImage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }



    /**
     * 解绑 - 操作
     */
    private void getUnbind() {
        // Sends only the picked card's id. On success the card is removed locally instead of
        // reloading the list, and when that leaves zero items the list is swapped for the
        // empty-state text.
        HomeService unbindService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        Observable<BaseBean> mObservable = unbindService.getUnBind(carBean.getCard().getId());

        ObserverUtil.transform(mObservable, this).subscribe(SubscriberFactory.newInstance(
                new SimpleObserver<BaseBean>(dialogHelper()) {
                    @Override
                    protected void onNext1(BaseBean bean) {
                        //解绑成功
                        carAdapter.removeItem(carBean);
                        if (carAdapter.getItemCount() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            ivImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        // Drops the selection once the request is over, so a later edit or unbind
                        // needs a new row click.
                        carBean = null;
                        dialogHelper().closeDialog();
                    }

                    @Override
                    public void onEnd(BaseBean bean) {
                        super.onEnd(bean);

                    }
                }
        ));
    }

    @Override
    public void clickHeadView(View headView) {
        super.clickHeadView(headView);
        // Only the header's right icon is handled here, and it opens the bind dialog.
        switch (headView.getId()) {
            case R.id.head_rig://右侧添加云卡弹框
                getAddCar();
                break;
        }
    }

    /**
     * 修改云卡二级弹框
     */
    private void getDialogUpt() {
        // Builds a new dialog on each call and points the edit fields and buttons at it. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditTexts in the custom
        // content view.
        mDialogUpt = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        //加载自定义的布局文件
        View dialogView = LayoutInflater.from(activity()).inflate(R.layout.dialog_upt, null);
        mDialogUpt.getWindow().setContentView(dialogView);
        mDialogUpt.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_CarName = dialogView.findViewById(R.id.et_CarName);
        et_Limit = dialogView.findViewById(R.id.et_Limit);
        tv_CancelCar = dialogView.findViewById(R.id.tv_CancelCar);
        tv_ConfirmCar = dialogView.findViewById(R.id.tv_ConfirmCar);

        tv_CancelCar.setOnClickListener(this);
        tv_ConfirmCar.setOnClickListener(this);
    }

    /**
     * 添加卡弹框的 -> 扫一扫返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scan screen is opened with 2018 as its request code. A result code of 2018 makes the
        // card number from the "id" extra fill the bind dialog's card field. In that case data and
        // et_Car must both be non-null.
        super.onActivityResult(requestCode, resultCode, data);
        //添加云卡弹框 -> 扫一扫返回
        if (resultCode == 2018) {
            Bundle bundle = data.getExtras();
            String cardId = bundle.getString("id");
            et_Car.setText(cardId);
        }
    }

    /**
     * 解绑弹框
     */
    private void getDialogUnbind() {
        // Cancel and confirm are local views but still reach onClick, which tells them apart by
        // id.
        mUnDialog = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        mUnDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //加载自定义的布局文件
        View dialogView = LayoutInflater.from(activity()).inflate(R.layout.dialog_unbund, null);
        mUnDialog.getWindow().setContentView(dialogView);
        TextView tv_Cancel = dialogView.findViewById(R.id.tv_Cancels);
        TextView tv_Confirm = dialogView.findViewById(R.id.tv_Confirms);

        tv_Cancel.setOnClickListener(this);
        tv_Confirm.setOnClickListener(this);
    }

    /**
     * 绑定云卡弹框
     */
    private void getAddCar() {
        // Each call replaces mCarDialog and the bind-dialog fields, so onClick and
        // onActivityResult act on the latest dialog.
        mCarDialog = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        View dialogView = LayoutInflater.from(activity()).inflate(R.layout.dialog_addcard, null);
        mCarDialog.getWindow().setContentView(dialogView);
        mCarDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_Car = dialogView.findViewById(R.id.et_Car);
        et_Name = dialogView.findViewById(R.id.et_Name);
        ll_Add = dialogView.findViewById(R.id.ll_Add);
        tv_Cancel = dialogView.findViewById(R.id.tv_Cancel);
        tv_Confirm = dialogView.findViewById(R.id.tv_Confirm);

        ll_Add.setOnClickListener(this);
        tv_Cancel.setOnClickListener(this);
        tv_Confirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One handler serves all three dialogs and tells buttons apart by view id. A confirm case
        // starts its request and then dismisses the dialog. A cancel case dismisses the dialog
        // and, for edit and unbind, drops carBean.
        switch (v.getId()) {
            case R.id.ll_Add://扫一扫添加卡号
                // Asks for the camera permission first. If it is granted, the scan screen opens
                // with request code 2018; if it is refused, a toast reports that.
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(b -> {
                            if (b) {// 已获取到权限 ->打开相机进行扫一扫
                                ARouter.getInstance().build("/activity/AddScanActivity").navigation(getActivity(), 2018);
                            } else {// 不启动
                                ToastUtil.showShort("相机权限被拒绝，无法扫描二维码");
                            }
                        });
                break;
            case R.id.tv_Cancel://点击取消 -> 关闭弹框
                mCarDialog.dismiss();
                break;
            case R.id.tv_CancelCar://点击取消 -> 修改弹框
                mDialogUpt.dismiss();
                carBean = null;
                break;
            case R.id.tv_Cancels://点击取消 - >解绑弹框
                mUnDialog.dismiss();
                carBean = null;
                break;
            case R.id.tv_Confirm://确定 - 绑定云卡
                // An empty card number leaves the dialog open and sends nothing.
                if (!EditTextUtil.isEmptyInput(EditTextUtil.getEditText(et_Car))) {
                    getBindcar();
                    mCarDialog.dismiss();
                }
                break;
            case R.id.tv_ConfirmCar://确定 - 修改弹框
                // No input check is made here; getUpt sends the name and limit fields as typed.
                getUpt();
                mDialogUpt.dismiss();
                break;
            case R.id.tv_Confirms://确定 - 解绑弹框
                getUnbind();
                mUnDialog.dismiss();
                break;


        }
    }


    @Override
    public void onRefresh() {
        // Ignores the call while a reload is running, so repeated pulls or the post from getUpt
        // start at most one getCarlist at a time. The list callbacks reset the flag.
        if (!isRefresh) {
            isRefresh = true;
            getCarlist();
        }
    }
}
