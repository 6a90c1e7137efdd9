/*
 * Lets the user type a device id instead of scanning, and starts the same request chain
 * ScanActivity uses. initView pre-fills the field with the last saved id. Pay reads the text: 16
 * characters are used as is, and 15 get a trailing "0". Then getSchema, getWater and the
 * share-list POST run in order, each from the previous one's success callback. The field did
 * carries the id between these steps. Every outcome except the ll_Code shortcut ends by finishing
 * the host activity.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.SchemaBean;
import com.calrelia.a30809.goodu.service.HomeService;
import com.calrelia.a30809.goodu.service.URLService;
import com.calrelia.a30809.goodu.ui.home.activity.YueActivity;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CarIdFragment extends BaseDefaultFragment {
    @BindView(R.id.image_car)
    ImageView imageCar;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.ed_Car)
    EditText edCar;
    @BindView(R.id.bt_Pay)
    Button btPay;
    @BindView(R.id.ll_Code)
    LinearLayout llCode;
    /**
     * Id actually sent to the server. getWater sets it before the first request, and the nested
     * callbacks and getShareList read it.
     */
    private String did;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_carid;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Restores the text saved under "carld_id" after an earlier successful water request.
        edCar.setText(SpUtil.getString("carld_id"));
    }


    @OnClick({R.id.image_car, R.id.bt_Pay, R.id.ll_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_car:
                // The back image closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.bt_Pay:
                // getWater runs only when EditTextUtil.isEmptyInput returns false for the current
                // text.
                if (!EditTextUtil.isEmptyInput(EditTextUtil.getEditText(edCar))){
                    getWater();
                }
                break;
            case R.id.ll_Code:
                // Opens the scanner without finishing, so back returns to this screen.
                ARouter.getInstance().build("/activity/ScanActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * The text length is checked before any request. Every request result, and a length other than
     * 15 or 16, finishes the host activity, except a share-list reply with a non-zero code.
     */
    private void getWater() {
        HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);

        if (EditTextUtil.getEditText(edCar).length() == 16) {
            did = EditTextUtil.getEditText(edCar);
            // The schema result is only a gate: its content isn't read, and its success starts
            // getWater.
            ObserverUtil.transform(homeService.getSchema(did), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            handleSchema((BaseSingleBean<SchemaBean>) baseBean);
                        }

                        protected void handleSchema(BaseSingleBean<SchemaBean> baseBean) {
                            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA)
                                    .create(HomeService.class).getWater(did,"YOUR_APP_KEY"), CarIdFragment.this)
                                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(dialogHelper()) {
                                        @Override
                                        protected void onNext1(BaseBean bean) {
                                            // Saves the text as typed, not did, so a 15-character
                                            // entry is restored unpadded the next time initView
                                            // runs.
                                            SpUtil.putString("carld_id",EditTextUtil.getEditText(edCar));
                                            getShareList();
                                        }

                                        @Override
                                        protected void onRequestFinished() {
                                            super.onRequestFinished();
                                            dialogHelper().closeDialog();
                                        }

                                        @Override
                                        protected void onRequestError(ExceptionCause cause) {
                                            super.onRequestError(cause);
                                            // The exact server text for insufficient balance opens
                                            // YueActivity directly. Any other error text becomes a
                                            // toast. Both branches finish the host activity.
                                            if (cause.showMsg().equals("帐户余额不足")){
                                                Intent intent = new Intent(getActivity(), YueActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }else {
                                                ToastUtil.showShort("" + cause.showMsg());
                                                getActivity().finish();
                                            }

                                        }
                                    }));
                        }
                    }));
        } else if (EditTextUtil.getEditText(edCar).length() == 15) {
            // 15 characters plus "0" makes 16, the same result as ScanActivity's padding of a
            // 15-character scan.
            did = EditTextUtil.getEditText(edCar) + "0";
            ObserverUtil.transform(homeService.getSchema(did), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            handleSchema((BaseSingleBean<SchemaBean> )baseBean);
                        }

                        protected void handleSchema(BaseSingleBean<SchemaBean> baseBean) {
                            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA)
                                    .create(HomeService.class).getWater(did,"YOUR_APP_KEY"), CarIdFragment.this)
                                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(dialogHelper()) {
                                        @Override
                                        protected void onNext1(BaseBean baseBean) {
                                            SpUtil.putString("carld_id",EditTextUtil.getEditText(edCar));
                                            getShareList();

                                        }

                                        @Override
                                        protected void onRequestFinished() {
                                            super.onRequestFinished();
                                            dialogHelper().closeDialog();
                                        }

                                        @Override
                                        protected void onRequestError(ExceptionCause cause) {
                                            super.onRequestError(cause);
                                            if (cause.showMsg().equals("帐户余额不足")){
                                                Intent intent = new Intent(getActivity(), YueActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }else {
                                                ToastUtil.showShort("" + cause.showMsg());
                                                getActivity().finish();
                                            }

                                        }
                                    }));
                        }
                    }));
        } else {
            // Reached for any non-empty text whose length isn't 15 or 16, e.g. 10 characters.
            ToastUtil.showShort("未找到相应设备");
            getActivity().finish();

        }
    }

    /**
     * POSTs {"mac": did} as JSON. Code 0 shows a toast, opens YueActivity with did as the "did"
     * extra and finishes the host activity. Any other code does nothing.
     */
    private void getShareList() {
        HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac", did);
        } catch (JSONException e) {
            // The catch only prints the trace; the request still goes out with the object as
            // built.
            e.printStackTrace();
        }
        ObserverUtil.transform(homeService.getSharelist(RequestBody.create(MediaType.
                        parse("application/json"), jsonObject.toString())),
                CarIdFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            ToastUtil.showShort("取水中......");
                            Intent intent = new Intent(getActivity(), YueActivity.class);
                            intent.putExtra("did", did);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                }));
    }
}
