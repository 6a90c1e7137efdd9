/*
 * Lets the user report a device fault by picking from a grid of server-supplied fault options,
 * typing free text and submitting. The device id comes from the launching activity's intent. The
 * address comes from the phone's GPS position, which a server request turns into province, city,
 * district and address. Submitting needs either an option or typed text, plus a resolved province,
 * and then posts a repair order with the device id, address and remark. Location permission is
 * checked at start, and a granted result triggers a fresh location lookup.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.util.LocationUtils;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.example.lf.applibrary.utils.RecyclerViewUtil;
import com.floure.core.common.Init;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.AddressBean;
import com.calrelia.a30809.goodu.bean.message.DeviceFaultBean;
import com.calrelia.a30809.goodu.holder.message.DeviceFaultHolder;
import com.calrelia.a30809.goodu.service.MessageService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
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
 * 故障报修
 */
public class UnDeviceFragment extends BaseDefaultFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_Fault)
    EditText etFault;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;

    /**
     * Fault options; each item's selected flag drives the single-choice grid.
     */
    private BaseRecyclerAdapter<DeviceFaultBean> mFaultAdapter;

    private int mPosition;
    /**
     * Device id sent as deviceIds; initData sets it from whichever extra matches the caller name,
     * and it stays null for any other caller.
     */
    private String did;
    /**
     * Whether both location permissions are granted, as last checked or reported.
     */
    private boolean locationGranted;
    /**
     * Longitude and latitude of the latest fix, x then y, sent to the address lookup.
     */
    private double x;
    private double y;
    /**
     * Last known GPS fix at lookup time, or null when none was available.
     */
    private Location gps;
    /**
     * The pending fix request made when there was no last fix; removed when the screen is destroyed.
     */
    private LocationListener gpsListener;
    /**
     * Text of the selected fault option; null until a tap selects one, and never cleared after
     * that.
     */
    String symptom;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_undevice;
    }

    @Override
    public String initHeadTitle() {
        return "设备报修";
    }

    @Override
    public void initView(View decorView) {
        super.initView(decorView);
        // Checks location permission and asks the activity for it when it is missing.
        initPermission();
        RecyclerViewUtil.addParam(context(), mRecyclerView);
        mFaultAdapter = new BaseRecyclerAdapter<>(R.layout.item_devicefault, DeviceFaultHolder.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mFaultAdapter);
        // Loads the fault options; the grid stays empty until the reply arrives.
        getFault();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the location lookup that eventually fills province and the other address fields.
        getGPSLocation();

        Intent intent = getActivity().getIntent();
        // The name extra decides which key holds the device id: "id" when the caller is
        // YueFragment, "did" when it is HomeFragment.
        if (intent.getStringExtra("name").equals("YueFragment")) {
            did = intent.getStringExtra("id");
        } else if (intent.getStringExtra("name").equals("HomeFragment")) {
            did = intent.getStringExtra("did");
        }
    }

    /**
     * Fetches all fault options from a fixed host. On arrival it replaces the grid items and
     * installs a single-choice tap handler.
     */
    private void getFault() {
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance
                ("http://service.example:6767/").create(MessageService.class).getFaultAll(8), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver(this) {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        showFaults((BasePageBean<DeviceFaultBean>) baseBean);
                    }

                    protected void showFaults(BasePageBean<DeviceFaultBean> baseBean) {
                        mFaultAdapter.clearAdd(baseBean.getData());
                        mFaultAdapter.setClickListener(new OnDefaultClickListener<DeviceFaultBean>() {
                            @Override
                            public void onClick(View view, View button, DeviceFaultBean bean, int position) {
                                mPosition = position;
                                // Tapping the option that is already chosen leaves symptom
                                // unchanged.
                                if (!bean.isSelected()) {
                                    // Exactly one option ends up selected: tapping position 1 of
                                    // three clears items 0 and 2.
                                    for (int i = 0; i < mFaultAdapter.getItemCount(); i++) {
                                        mFaultAdapter.get(i).setSelected(i == position);
                                    }
                                    // symptom always holds the text of the latest newly selected
                                    // option.
                                    symptom = mFaultAdapter.get(mPosition).getSymptom();
                                    LogUtil.e(symptom.toString());
                                    mFaultAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        UnDeviceFragment.this.dialogHelper().closeDialog();
                    }
                }));
    }

    /**
     * Validates and submits the repair order. The first check passes when an option was picked or
     * text was typed: no option with empty text is refused, while an option with empty text goes
     * on. A non-null province means the address lookup has returned.
     */
    private void getReserve() {
        MessageService messageService = RetrofitFactory.newRetrofitInstance("http://service.example:6767/").create(MessageService.class);
        if (symptom == null && EditTextUtil.getEditText(etFault).equals("")) {
            ToastUtil.showShort("请提交设备异常选项或输入异常信息");
        } else if (province == null) {
            ToastUtil.showShort("请打开GPS获取您得当前位置");
        } else {
            JSONObject jsonObj = new JSONObject();
            JSONObject jsonObjExt = new JSONObject();
            try {
                // The body has the shape
                // {"orderType":2,"deviceIds":did,"orderExtInfo":{prov,city,dist,addr,remark}};
                // city, district and address come from the same lookup reply as province.
                jsonObj.put("orderType", 2);
                jsonObj.put("deviceIds", did);
                jsonObjExt.put("prov", province);
                jsonObjExt.put("city", city);
                jsonObjExt.put("dist", district);
                jsonObjExt.put("addr", address);
                // The selected option and the typed text are joined with no separator, e.g. "A" +
                // "B" gives "AB"; with no option chosen it is the typed text alone.
                jsonObjExt.put("remark", (symptom == null ? "" : symptom) + EditTextUtil.getEditText(etFault));
                jsonObj.put("orderExtInfo", jsonObjExt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ObserverUtil.transform(messageService.getReserve
                    (RequestBody.create(MediaType.parse("application/json"), jsonObj.toString())), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                        @Override
                        protected void onNext1(BaseBean baseBean) {
                            // Success only shows a toast; the form keeps its values, so submitting
                            // again sends another order.
                            ToastUtil.showShort("提交成功");
                        }

                        @Override
                        protected void onRequestError(ExceptionCause exception) {
                            super.onRequestError(exception);
                            ToastUtil.showShort(exception.showMsg());
                        }
                    }));
        }
    }

    /**
     * Each click runs the full validation in getReserve again.
     */
    @OnClick(R.id.tv_Submit)
    public void onViewClicked() {
        getReserve();
    }

    /**
     * Posts the current x and y as {"extInfo":{"geo":{"x":x,"y":y}}} to URLService.URLDATA and
     * stores the four address parts from the reply; province stays null until that reply arrives,
     * and submission is refused until then.
     */
    private void getLocation() {
        MessageService messageService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(MessageService.class);
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObjExt = new JSONObject();
        JSONObject jsonObjAddress = new JSONObject();
        try {
            jsonObjAddress.put("x", x);
            jsonObjAddress.put("y", y);
            jsonObjExt.put("geo", jsonObjAddress);
            jsonObj.put("extInfo", jsonObjExt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverUtil.transform(messageService.getLocation(RequestBody.create(MediaType.parse("application/json"), jsonObj.toString())), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        saveAddress((BaseSingleBean<AddressBean>) baseBean);
                    }

                    protected void saveAddress(BaseSingleBean<AddressBean> baseBean) {
                        // All four fields are replaced together, so a later fix overwrites the
                        // earlier address.
                        province = baseBean.getData().getProvince();
                        city = baseBean.getData().getCity();
                        district = baseBean.getData().getDist();
                        address = baseBean.getData().getAddress();
                    }
                }));

    }

    /**
     * Address parts from the lookup reply; province also serves as the ready flag that getReserve
     * checks.
     */
    String province;
    String city;
    String district;
    String address;

    /**
     * 定位经纬度
     */
    public void getGPSLocation() {
        // Uses the last GPS fix when there is one. Otherwise it registers gpsListener and waits,
        // and each non-null fix then updates x and y and repeats the address lookup.
        gps = LocationUtils.getGPSLocation(getActivity());
        if (gps == null) {
            // The listener is registered with the application context from Init.
            gpsListener = LocationUtils.addLocationListener(Init.context, "gps", location -> {
                if (location != null) {
                    x = location.getLongitude();
                    y = location.getLatitude();
                    getLocation();
                }
            });
        } else {
            x = gps.getLongitude();
            y = gps.getLatitude();
            getLocation();
        }
    }

    /**
     * On Android 6.0 and later both location permissions are checked at runtime; on earlier
     * versions they count as granted.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both coarse and fine location must be granted for locationGranted to be true.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationGranted = true;
                //如果权限允许，直接置为true
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {
            locationGranted = true;
            //这个说明系统版本在6.0之下，不需要动态获取权限。
        }
    }

    /**
     * Handles request code 1 from initPermission; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //用户选择是否允许授权后的，回调
        //requestCode是刚刚传过去的1，grantResutls里是授权结果，PERMISSION_GRANTED为授权成功
        switch (requestCode) {
            case 1:
                // 授权被中断时结果数组可能为空
                if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    // Any denial, or fewer than two results, clears locationGranted. Results follow the
                    // request order: coarse first, then fine.
                    locationGranted = false;
                } else {
                    locationGranted = true;
                    // Location could not be read before the grant, so it is looked up now.
                    getGPSLocation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gpsListener is still null here when a last fix was found at lookup time, since no
        // listener was registered then.
        LocationUtils.removeLocationListener(Init.context, gpsListener);
    }
}
