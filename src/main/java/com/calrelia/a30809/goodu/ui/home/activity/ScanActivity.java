/*
 * Treats a scanned code as a device id and runs a chain of network requests for it. dealDecode
 * beeps and vibrates, strips '#' from the decoded text and accepts only 15 or 16 characters,
 * padding 15 up to 16; any other length shows a toast and closes the screen. The id is kept in
 * did, which the nested callbacks and getShareList read later. The requests run in a fixed order
 * (getSchema, then getWater, then the share-list POST), and each one starts only from the previous
 * one's success callback.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.ScanDefaultActivity;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.SchemaBean;
import com.calrelia.a30809.goodu.service.HomeService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.LogUtil;
import com.nordelor.common.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under /activity/ScanActivity; dealDecode is the override that receives
 * each decoded ZXing Result from ScanDefaultActivity.
 */
@Route(path = "/activity/ScanActivity")
public class ScanActivity extends ScanDefaultActivity {
    /**
     * ScanActivity_ViewBinding fills the four view fields from the activity_capture layout.
     */
    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.image_heads)
    ImageView imageView;
    @BindView(R.id.asv_ScannerView)
    AutoScannerView autoScannerView;
    /**
     * Tapping this view opens the /activity/MyWalleActivity route instead of scanning.
     */
    @BindView(R.id.rl_ID)
    RelativeLayout manualEntry;
    /**
     * Device id of the current scan. dealDecode sets it before any request starts, and the request
     * callbacks read it later. Once accepted it holds exactly 16 characters.
     */
    private String did;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Falls back to findViewById while the bound field is still null, so a call made before
        // binding still gets the preview view.
        return surfaceView == null ? findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        playBeepSoundAndVibrate(true, true);
        // Result.toString() gives the decoded text. Every '#' is removed before the length check,
        // so the '#' characters don't count toward 15 or 16.
        did = rawResult.toString().replace("#", "");
        // With 15 characters the width is 16 - 15 = 1, so the format is "%1$01d", and formatting 0
        // yields "0". One zero is appended, turning the 15-character id into 16.
        if (did.length() == 15) {
            // Pad a 15-character device id with zeros up to 16 characters
            did = did + String.format("%1$0" + (16 - did.length()) + "d", 0);
            // ObserverUtil.transform ties the schema request to this activity. Its success
            // callback is the only path to the water request.
            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class)
                    .getSchema(did), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            handleSchema((BaseSingleBean<SchemaBean>)baseBean);
                        }

                        // The schema payload isn't read here; a successful getSchema is what lets
                        // getWater(did, ...) be sent.
                        protected void handleSchema(BaseSingleBean<SchemaBean> baseBean) {
                            // This observer is built with dialogHelper(). onRequestFinished closes
                            // that dialog again after super's handling.
                            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA)
                                    .create(HomeService.class).getWater(did,"YOUR_APP_KEY"), ScanActivity.this)
                                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(dialogHelper()) {
                                        @Override
                                        protected void onNext1(BaseBean bean) {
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
                                            // showMsg() is compared with one exact server text,
                                            // the insufficient-balance message, which leads to
                                            // YueActivity through ARouter. Any other error text is
                                            // shown as a toast. Both branches finish the scan
                                            // screen.
                                            if (cause.showMsg().equals("帐户余额不足")){
                                                ARouter.getInstance().build("/activity/YueActivity").navigation();
                                                finish();
                                            }else {
                                                ToastUtil.showShort("" + cause.showMsg());
                                                finish();
                                            }

                                        }
                                    }));
                        }
                    }));
        } else if (did.length() == 16) {
            // The id is already 16 characters, so it goes through the same three-step chain
            // without padding.
            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class)
                    .getSchema(did), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            handleSchema((BaseSingleBean<SchemaBean>)baseBean);
                        }

                        protected void handleSchema(BaseSingleBean<SchemaBean> baseBean) {
                            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA)
                                    .create(HomeService.class).getWater(did,"YOUR_APP_KEY"), ScanActivity.this)
                                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(dialogHelper()) {
                                        @Override
                                        protected void onNext1(BaseBean bean) {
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
                                                ARouter.getInstance().build("/activity/YueActivity").navigation();
                                                finish();
                                            }else {
                                                ToastUtil.showShort("" + cause.showMsg());
                                                finish();
                                            }

                                        }
                                    }));
                        }
                    }));
        } else {
            // Any length other than 15 or 16, including an empty result, ends here: a toast, then
            // finish().
            ToastUtil.showShort("未找到相应设备...");
            finish();
        }

    }

    /**
     * Last step of the chain: POSTs the JSON body {"mac": did}. Reply code 0 shows a toast, opens
     * YueActivity with did as the "did" extra and finishes. Any other code leaves the activity
     * open with no message.
     */
    private void getShareList() {
        HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac", did);
        } catch (JSONException e) {
            // The catch only prints the trace; the request below is still sent with whatever the
            // object holds.
            e.printStackTrace();
        }
        ObserverUtil.transform(homeService.getSharelist(RequestBody.create(MediaType.
                        parse("application/json"), jsonObject.toString())),
                ScanActivity.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            ToastUtil.showShort("取水中...");
                            Intent intent = new Intent(ScanActivity.this, YueActivity.class);
                            intent.putExtra("did", did);
                            startActivity(intent);
                            ScanActivity.this.finish();
                        }
                    }
                }));
    }

    /**
     * Requests the schema for did and only logs the toString of its data.
     */
    private void getMoney() {
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class)
                .getSchema(did), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        handleSchema((BaseSingleBean<SchemaBean>)baseBean);
                    }

                    protected void handleSchema(BaseSingleBean<SchemaBean> baseBean) {
                        LogUtil.e("baseBean===" + baseBean.getData().toString());
                    }
                }));
    }

    private void getWater() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume and hands the inherited cameraManager to the scanner overlay
        // on every resume.
        autoScannerView.setCameraManager(cameraManager);
    }

    @OnClick({R.id.image_heads, R.id.rl_ID})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_heads:
                finish();
                break;
            case R.id.rl_ID:
                ARouter.getInstance().build("/activity/MyWalleActivity").navigation();
                finish();
                break;
            default:
                break;
        }
    }
}
