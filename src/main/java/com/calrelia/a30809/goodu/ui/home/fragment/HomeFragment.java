/*
 * Drives the home screen: a horizontal, one-item-at-a-time list of the user's devices, a progress
 * view and three figures built from today's payments, an unread badge on the message icon, and a
 * side drawer with profile links. initView wires the views and starts the three network loads
 * (getListdev, getPayList, getAtvLst), and onResume and onRefresh start them again; each load
 * writes its result straight into the bound views. A tap on a device row stores the chosen id, row
 * and item in fields (did, mClickPosition, listdevBean), and the later popup, rename and delete
 * steps read those fields, so a row must be tapped before those steps run. The dialogs use this
 * fragment as their click listener, and onClick routes each click by view id.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.util.BadgeView;
import com.example.lf.applibrary.util.EditTextUtil;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.example.lf.applibrary.utils.RecyclerViewPager;
import com.example.lf.applibrary.utils.RecyclerViewUtil;
import com.example.lf.applibrary.view.SwipeRefreshView;
import com.example.lf.applibrary.view.WaveView1;
import com.example.lf.applibrary.view.personalutil.BottomPopupOption;
import com.example.lf.applibrary.view.personalutil.CircleImageView1;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.ListdevBean;
import com.calrelia.a30809.goodu.bean.message.ActivityBean;
import com.calrelia.a30809.goodu.bean.message.AmountBean;
import com.calrelia.a30809.goodu.holder.home.ListdevHolder;
import com.calrelia.a30809.goodu.service.HomeService;
import com.calrelia.a30809.goodu.service.MessageService;
import com.calrelia.a30809.goodu.service.URLService;
import com.calrelia.a30809.goodu.ui.home.activity.MyWalleActivity;
import com.calrelia.a30809.goodu.ui.home.activity.ScanActivity;
import com.calrelia.a30809.goodu.ui.home.activity.UnDeviceActivity;
import com.calrelia.a30809.goodu.ui.home.activity.YueActivity;
import com.calrelia.a30809.goodu.ui.message.GeTuiService;
import com.calrelia.a30809.goodu.ui.message.activity.MessageActivity;
import com.igexin.sdk.PushManager;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.SpUtil;
import com.nordelor.common.utils.ToastUtil;
import com.nordelor.common.view.GuidePageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fragment is the OnRefreshListener for the swipe view and also the click listener for the
 * drawer header rows and the dialog buttons; all of those clicks arrive in onClick.
 */
public class HomeFragment extends BaseDefaultFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.head_back)
    ImageView head_back;
    @BindView(R.id.head_rig)
    ImageView head_rig;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    private TextView phoneView;
    private CircleImageView1 mCircleImageView;
    private LinearLayout ll_money;
    private LinearLayout ll_car;
    TextView callPhoneView;
    private LinearLayout ll_setting;
    private AlertDialog mCallPhones;
    private AlertDialog mActivitys;
    private AlertDialog mChangname;
    /**
     * Set by onRefresh and cleared by whichever end callback of the three loads runs first, which
     * also stops the spinner; while it is true, further pull-to-refresh gestures are ignored.
     */
    private boolean isRefresh;
    /**
     * Shown masked when no phone is stored: the first three and the last four characters around
     * "****". substring(7, 11) needs at least 11 characters.
     */
    String defaultPhone = "13000000000";
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    TextView activityStartButton;
    ImageView activityImage;
    @BindView(R.id.view_WaveView1)
    WaveView1 mWaveView1;
    @BindView(R.id.tv_Baifenbi)
    TextView mTvProgressPoint;
    @BindView(R.id.rlv_recyclerview)
    RecyclerViewPager mRecyclerView;
    @BindView(R.id.ll_Scan)
    LinearLayout ll_Scan;
    @BindView(R.id.iv_Scans)
    ImageView ivScans;
    @BindView(R.id.ll_Dev)
    LinearLayout llDev;
    @BindView(R.id.ll_Nodev)
    LinearLayout llNodev;
    @BindView(R.id.guidePageView)
    GuidePageView guidePageView;
    @BindView(R.id.tv_Call)
    TextView tvCall;
    private BaseRecyclerAdapter<ListdevBean> devAdapter;
    private EditText mChange;
    /**
     * Adapter row picked through its settings icon; getSave reads the device id at this row when
     * it stores a new name.
     */
    private int mClickPosition;
    /**
     * Device id of the most recently tapped row. It is taken from the adapter on every row click
     * and used by getDelete, getWater and the repair screen.
     */
    private String did;
    private RxPermissions rxPermissions;
    private BottomPopupOption bottomPopupOption;
    /**
     * Row item picked through its settings icon; getDelete removes this exact object from the
     * adapter and sets the field back to null when the request finishes.
     */
    private ListdevBean listdevBean;
    BadgeView badgeView;
    @BindView(R.id.drink_count)
    TextView drinkCount;
    @BindView(R.id.drink_l)
    TextView drinkL;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    /**
     * Sum of the product prices of today's payments, compared with totalAmount to get
     * preferential.
     */
    private float mSpend;
    private float water;// 用户饮用水量
    private float mineralWater;// 矿泉水每毫升的价格
    private float totalAmount;// 矿泉水等次产品总金额
    /**
     * Amount by which totalAmount exceeds mSpend; it stays 0 when spending is equal or higher, so
     * it is never negative.
     */
    private float preferential;
    String drinkValue;
    /**
     * Replaced by the whole server page on each payment load; todayPayList holds the subset whose
     * payment falls on today's date.
     */
    List<AmountBean> payList = new ArrayList<>();
    List<AmountBean> todayPayList = new ArrayList<>();
    List<ListdevBean> devList = new ArrayList<>();
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registers GeTuiService with the push SDK when the view is built.
        PushManager.getInstance().initialize(getActivity(), GeTuiService.class);
        // Kept in a field because the scan click later requests CAMERA through it.
        rxPermissions = new RxPermissions(getActivity());
        RecyclerViewUtil.addParam(context(), mRecyclerView);
        // Each row is inflated from item_showcar and bound by ListdevHolder.
        devAdapter = new BaseRecyclerAdapter<>(R.layout.item_showcar, ListdevHolder.class);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(devAdapter);
        // The snap helper stops each fling on a single item, and the pager listener passes that
        // item's index to guidePageView as its current position.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnViewPagerListener(position -> guidePageView.setCurrentPosition(0, position));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Uses the top edge of the first child; a null or empty list counts as top 0,
                // which keeps refresh enabled.
                int top = recyclerView == null ? 0 : recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshView.setEnabled(top < 0 ? false : true);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Allows pull-to-refresh only while item 0 is fully visible. For example, after
                // swiping to the second device the first fully visible index is 1, so refresh is
                // turned off.
                swipeRefreshView.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ? true : false);
            }
        });

        // First fetch of devices, payments and activities; onResume and onRefresh run the same
        // three calls.
        getListdev();
        getPayList();
        getAtvLst();
        swipeRefreshView.setRefreshing(false);
        swipeRefreshView.setScrollUpChild(mRecyclerView);
        swipeRefreshView.setColorSchemeColors(0xFF0078FF);
        // A pull on the refresh view calls back into onRefresh on this fragment.
        swipeRefreshView.setOnRefreshListener(this);
        // The badge sits on the message icon head_rig. getAtvLst sets its count and visibility,
        // and the head_rig click hides it.
        badgeView = new BadgeView(getActivity());
        badgeView.setTargetView(head_rig);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);//显示的位置。CENTER_VERTICAL表示垂直居中，RIGHT表示右对齐
        badgeView.setBadgeMargin(0, 0, 10, 8);
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // The header rows live in the navigation view's first header, not in the fragment layout,
        // so they are looked up here by hand instead of through bound fields.
        View headerView = mNavigationView.getHeaderView(0);
        mCircleImageView = headerView.findViewById(R.id.iv_CircleImageView);
        phoneView = headerView.findViewById(R.id.tv_Phone);
        ll_money = headerView.findViewById(R.id.ll_money);
        ll_car = headerView.findViewById(R.id.ll_car);
        ll_setting = headerView.findViewById(R.id.ll_setting);
        getSpImageView();
        mCircleImageView.setOnClickListener(this);
        ll_money.setOnClickListener(this);
        ll_car.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        // With no stored phone, shows the masked default, e.g. "13000000000" becomes "130" +
        // "****" + "0000"; otherwise EditTextUtil.showPhone formats the stored number.
        if (SpUtil.getString("phone").equals("")) {
            phoneView.setText(defaultPhone.substring(0, 3) + "****" + defaultPhone.substring(7, 11));
        } else {
            phoneView.setText(EditTextUtil.showPhone(SpUtil.getString("phone")));
        }
        Intent intent = getActivity().getIntent();
        // The "name" extra tells who opened home, and may be missing. Only "RegisterFragment" opens
        // the activity dialog; the other known names do nothing here.
        if ("RegisterFragment".equals(intent.getStringExtra("name"))) {
            getActivitys();
        }else if("ResetPasswordFragment".equals(intent.getStringExtra("name"))){

        }else if("LoginFragment".equals(intent.getStringExtra("name"))){

        } else if("WelcomeActivity".equals(intent.getStringExtra("name"))){

        }
    }

    /**
     * Shows the activity dialog over the host activity and makes this fragment handle both of its
     * views: tv_start opens ScanActivity and the image only closes the dialog.
     */
    private void getActivitys(){
        // The dialog is shown first, and setContentView then replaces its window content with
        // dialog_activitys.
        mActivitys = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        mActivitys.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View inflate = LayoutInflater.from(activity()).inflate(R.layout.dialog_activitys, null);
        mActivitys.getWindow().setContentView(inflate);
        mActivitys.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        activityStartButton = inflate.findViewById(R.id.tv_start);
        activityImage = inflate.findViewById(R.id.image);
        activityStartButton.setOnClickListener(this);
        activityImage.setOnClickListener(this);
    }

    /**
     * Each time the fragment resumes, rereads the stored avatar and phone and fetches the three
     * lists again, so values saved while the fragment was hidden are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSpImageView();
        if (SpUtil.getString("phone").equals("")) {
            phoneView.setText(defaultPhone.substring(0, 3) + "****" + defaultPhone.substring(7, 11));
        } else {
            phoneView.setText(EditTextUtil.showPhone(SpUtil.getString("phone")));
        }
        getListdev();
        getPayList();
        getAtvLst();
    }

    /**
     * Loads the avatar from the Base64 string stored under "image". When that string decodes to no
     * bytes, the default person icon is used; otherwise the bytes are decoded into a bitmap.
     */
    private void getSpImageView() {
        String encodedImage = SpUtil.getString("image", "");
        byte[] decode = Base64.decode(encodedImage, Base64.DEFAULT);
        if (decode.length == 0) {
            mCircleImageView.setImageResource(R.mipmap.icon_person);
        } else {
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(decode));
            mCircleImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Fetches the activity list with argument "0" and counts the entries newer than the
     * "badge_view" time saved by the head_rig click. For example, with a saved time of 1000 and
     * create times 900, 1100 and 1200, the badge shows 2.
     */
    private void getAtvLst() {
        MessageService messageService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(MessageService.class);
        ObserverUtil.transform(messageService.getAtvLst("0"), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BasePageBean<ActivityBean>>() {
                    @Override
                    protected void onNext1(BasePageBean<ActivityBean> basePageBean) {
                        handleActivities(basePageBean);
                    }

                    protected void handleActivities(BasePageBean<ActivityBean> objBasePageBean) {
                         int newCount = 0;
                        for (int i = 0; i < objBasePageBean.getData().size(); i++) {
                            if (objBasePageBean.getData().get(i).getCreateTime() > SpUtil.getLong("badge_view")) {
                                  newCount++;
                            }
                        }
                        // A count of zero hides the badge with INVISIBLE, which keeps its layout
                        // space.
                        badgeView.setVisibility(newCount > 0 ? View.VISIBLE : View.INVISIBLE);
                        if( badgeView.getVisibility()== View.VISIBLE){
                            // The count is pushed only while the badge is visible after the loop.
                            badgeView.setBadgeCount(newCount);
                        }
                    }

                    // This callback and onEnd both clear the flag; whichever runs first stops the
                    // spinner, and the second finds isRefresh already false.
                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }

                    @Override
                    public void onEnd(BasePageBean<ActivityBean> objectBasePageBean) {
                        super.onEnd(objectBasePageBean);
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }
                }));
    }

    /**
     * Loads payments with argument 2 and turns today's entries into the drink total, the progress,
     * the saving and the whole-number figure in tvConsumption.
     */
    private void getPayList() {
        MessageService messageService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(MessageService.class);
        ObserverUtil.transform(messageService.getPayList(2), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BasePageBean<AmountBean>>() {

                    @Override
                    protected void onNext1(BasePageBean<AmountBean> basePageBean) {
                        handlePayList(basePageBean);
                    }

                    protected void handlePayList(BasePageBean<AmountBean> amountBeanBasePageBean) {
                        payList = amountBeanBasePageBean.getData();
                        // Days are matched by comparing EditTextUtil.toDateString output, so a
                        // payment counts as today only when its create time formats to the same
                        // string as the current time.
                        String today = EditTextUtil.toDateString(new Date(System.currentTimeMillis()));
                        // Cleared first because the list is a field reused across resumes and
                        // refreshes; without this, each load would add today's payments again.
                        todayPayList.clear();
                        for (int i = 0; i < amountBeanBasePageBean.getData().size(); i++) {
                            long createTime = amountBeanBasePageBean.getData().get(i).getPay().getCreateTime();
                            String createTimes = EditTextUtil.toDateString(new Date(createTime));
                            if (createTimes.equals(today)) {
                                AmountBean amountBean = amountBeanBasePageBean.getData().get(i);
                                todayPayList.add(amountBean);
                            }
                        }

                        double drinkTotle = 0;
                        double spendTotle = 0;
                        // Each of today's payments adds every product's extInfo amount to
                        // drinkTotle and every product's curPrice to spendTotle.
                        for (AmountBean todayPayList : todayPayList) {
                            for (AmountBean.PayBean.DataBean.ProductsBean productsBean : todayPayList.getPay().getData().getProducts()) {
                                drinkTotle = drinkTotle + productsBean.getExtInfo().getAmount();
                            }
                            for (AmountBean.PayBean.DataBean.ProductsBean productsBean : todayPayList.getPay().getData().getProducts()) {
                                spendTotle = spendTotle + productsBean.getCurPrice();
                             }
                        }
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Progress is drinkTotle as a percent of 2.5. For example, 1.0 gives 40
                        // and 3.0 gives 120, which the branch below caps at 100.
                        float progress = (float) ((drinkTotle / 2.5) * 100);
                        if (progress >= 100) {
                            mWaveView1.setProgress(100);
                        } else {
                            mWaveView1.setProgress(progress);
                        }
                        // drinkValue keeps two decimals, e.g. 1.234 becomes "1.23", and the saving
                        // below parses this rounded text rather than drinkTotle.
                        drinkValue = df.format(drinkTotle);
                        drinkCount.setText(String.valueOf(drinkValue));
                        DecimalFormat dp = new DecimalFormat("0%");
                        // The label is capped the same way. At exactly 2.5 the ratio is 1.0, which
                        // "0%" formats as "100%".
                        if(drinkTotle > 2.5){
                            mTvProgressPoint.setText("100%");
                        }else{
                            mTvProgressPoint.setText(dp.format(drinkTotle / 2.5));
                        }

                        /**
                         * 计算出用户节省了多少钱
                         */
                        // 当前用户的消费额
                        mSpend = (float) spendTotle;
                        // 用户的饮用水量
                        water = Float.parseFloat(drinkValue) * 1000;
                        // 每毫升矿泉水的价格
                        mineralWater = (float) 0.0036363637;
                        // 矿泉水需要的总金额
                        totalAmount = mineralWater * water;
                        // 可以节省多少金额
                        preferential = 0;
                        // Worked through: a drinkValue of "1.00" gives water 1000 and totalAmount
                        // of about 3.64; with a spend of 2.00 the saving is about 1.64, and the
                        // label reads "1.64".
                        if (totalAmount > mSpend) {
                            preferential = totalAmount - mSpend;
                        }
                        String preferentials = df.format(preferential);
                        drinkL.setText(preferentials);
                        DecimalFormat integerFormat = new DecimalFormat("0");
                        // Computes water / 550 * 30.3 and rounds it to a whole number with the "0"
                        // pattern; e.g. water 1000 gives about 55.09, shown as "55".
                        float electricity = (float) (water / 550.0f * 30.3);
                        String electricitys = integerFormat.format(electricity);
                        tvConsumption.setText(electricitys);
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }

                    @Override
                    public void onEnd(BasePageBean<AmountBean> amountBeanBasePageBean) {
                        super.onEnd(amountBeanBasePageBean);
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }
                }));
    }

    /**
     * Loads the device list, replaces the adapter contents and sets the page count. It shows the
     * device layout when the response code is 0 and the no-device layout otherwise.
     */
    private void getListdev() {
        HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        ObserverUtil.transform(homeService.getListdev(), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BasePageBean<ListdevBean>>() {

                    @Override
                    protected void onNext1(BasePageBean<ListdevBean> basePageBean) {
                        handleDevices(basePageBean);
                    }

                    protected void handleDevices(final BasePageBean<ListdevBean> page) {
                        guidePageView.setNumber(page.getData().size());
                        devAdapter.clearAdd(page.getData());
                        // The listener is replaced on every load. Row taps read the id from the
                        // adapter at the tapped position, so did follows the current contents.
                        devAdapter.setClickListener(new OnDefaultClickListener<ListdevBean>() {
                            @Override
                            public void onClick(View parent, View itemView, ListdevBean device, int position) {
                                did = devAdapter.get(position).getId();
                                devList.addAll(page.getData());
                                // A tap on the settings icon stores the device and its row for the
                                // delete and rename steps, then opens the option popup; a tap on
                                // ll_State requests water for the device in did.
                                switch (itemView.getId()) {
                                    case R.id.iv_Setting:
                                        listdevBean = device;
                                        mClickPosition = position;
                                        getChangename();
                                        break;
                                    case R.id.ll_State:
                                        getWater();
                                        break;
                                }
                            }
                        });
                        if(page.getCode() == 0){
                            llDev.setVisibility(View.VISIBLE);
                            llNodev.setVisibility(View.GONE);
                        }else{
                            llDev.setVisibility(View.GONE);
                            llNodev.setVisibility(View.VISIBLE);
                        }
                    }

                    // Unlike the other two loads, this one also clears the refresh flag on request
                    // errors.
                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }

                    @Override
                    public void onEnd(BasePageBean<ListdevBean> basePageBean) {
                        super.onEnd(basePageBean);
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        if (isRefresh) swipeRefreshView.setRefreshing(isRefresh = false);
                    }
                }));
    }

    /**
     * Opens a three-item bottom popup and dismisses it on any pick: item 0 deletes the device in
     * did, item 1 opens the rename dialog, and item 2 opens UnDeviceActivity with this screen's
     * name and the device id.
     */
    private void getChangename() {
        bottomPopupOption = new BottomPopupOption(getActivity());
        bottomPopupOption.setItemText("移除设备", "自定义设备名", "故障报修");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(position -> {
            bottomPopupOption.dismiss();
            switch (position) {
                case 0:
                    getDelete();
                    break;
                case 1:
                    getChange();
                    break;
                case 2:
                    Intent intent = new Intent(getActivity(), UnDeviceActivity.class);
                    intent.putExtra("name", "HomeFragment");
                    intent.putExtra("did", did);
                    getActivity().startActivity(intent);
                    break;
            }
        });
    }

    private void getChange() {
        mChangname = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field; clearing
        // it lets the soft keyboard reach et_Change in the custom layout.
        mChangname.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View inflate = LayoutInflater.from(activity()).inflate(R.layout.dialog_change, null);
        mChangname.getWindow().setContentView(inflate);
        mChangname.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mChange = inflate.findViewById(R.id.et_Change);
        TextView cancels = inflate.findViewById(R.id.tv_Cancels);
        TextView confirms = inflate.findViewById(R.id.tv_Confirms);
        cancels.setOnClickListener(this);
        confirms.setOnClickListener(this);
    }

    /**
     * Saves the entered name in SpUtil under the device id at mClickPosition, then redraws the
     * list; nothing is sent to the server.
     */
    private void getSave() {
        SpUtil.putString(devAdapter.get(mClickPosition).getId(), EditTextUtil.getEditText(mChange));
        devAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to delete the device in did. On success it removes the stored listdevBean
     * from the adapter, updates the page count, and switches to the no-device layout when no
     * devices remain.
     */
    private void getDelete() {
        HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        ObserverUtil.transform(homeService.getDevdel(did), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        devAdapter.removeItem(listdevBean);
                        guidePageView.setNumber(devAdapter.getItemCount());
                        if(devAdapter.getItemCount() == 0){
                            llDev.setVisibility(View.GONE);
                            llNodev.setVisibility(View.VISIBLE);                      }
                    }

                    // Drops the picked item once the request finishes, so a later delete needs a
                    // new tap on a settings icon.
                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        listdevBean = null;
                    }
                }));
    }

    /**
     * Requests water for device did with the stored "eid". A response with code 0 shows a toast
     * and opens YueActivity with the device id.
     */
    private void getWater() {
        HomeService homeService = RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class);
        ObserverUtil.transform(homeService.getWater(did, SpUtil.getString("eid")), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onNext1(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            ToastUtil.showShort("正在取水中...");
                            Intent intent = new Intent(getActivity(), YueActivity.class);
                            intent.putExtra("did", did);
                            startActivity(intent);
                        }
                    }

                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                        // An error whose message matches that fixed text goes to the
                        // "/activity/YueActivity" route instead of a toast; any other message is
                        // shown as a toast.
                        if(cause.showMsg().equals("帐户余额不足")){
                            ARouter.getInstance().build("/activity/YueActivity").navigation();
                        }else{
                            ToastUtil.showShort(cause.showMsg());
                        }
                    }
                }));
    }

    /**
     * Handles the bound header and body views: head_back opens the drawer, head_rig opens
     * messages, the two scan views request the camera, and tv_Call opens the call dialog.
     */
    @OnClick({R.id.head_back, R.id.head_rig, R.id.ll_Scan, R.id.iv_Scans, R.id.tv_Call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                mDrawerLayout.openDrawer(mNavigationView);
                break;
            case R.id.head_rig:
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                // Saving the current time here makes getAtvLst count only activities created after
                // this tap, so the badge stays hidden until newer ones arrive.
                SpUtil.putLong("badge_view",System.currentTimeMillis());
                 badgeView.setVisibility(View.INVISIBLE);
              startActivity(intent);
                break;
            case R.id.ll_Scan:
            case R.id.iv_Scans:
                // The scanner route opens only when CAMERA is granted; a refusal shows a toast and
                // leaves the user on this screen.
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                ARouter.getInstance().build("/activity/ScanActivity").navigation();
                            } else {
                                ToastUtil.showShort("相机权限被拒绝，无法扫描二维码");
                            }
                        });
                break;
            case R.id.tv_Call:
                getCallPhonr();
                break;
        }
    }

    /**
     * Builds the call dialog and writes the number into callPhoneView, which requestPermission and
     * onRequestPermissionsResult later read, so this must run before either of them.
     */
    private void getCallPhonr() {
        mCallPhones = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        mCallPhones.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View inflate = LayoutInflater.from(activity()).inflate(R.layout.dialog_callphone, null);
        mCallPhones.getWindow().setContentView(inflate);
        mCallPhones.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        callPhoneView = inflate.findViewById(R.id.tv_CallPhone);
        TextView callPhoneCancel = inflate.findViewById(R.id.tv_phoneCancels);
        TextView callPhoneConfirm = inflate.findViewById(R.id.tv_phoneConfirms);
        callPhoneView.setText("4000000000");
        callPhoneCancel.setOnClickListener(this);
        callPhoneConfirm.setOnClickListener(this);
    }

    /**
     * Shared handler for the drawer header rows and for the buttons of the rename, call and
     * activity dialogs. Each dialog field is set only when its dialog is built, so those cases
     * expect that dialog to have been shown.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_CircleImageView:
                ARouter.getInstance().build("/activity/PersonalActivity").navigation();
                break;
            case R.id.ll_money:
                startActivity(new Intent(getActivity(), MyWalleActivity.class));
                break;
            case R.id.ll_car:
                ARouter.getInstance().build("/activity/MyCardActivity").navigation();
                break;
            case R.id.ll_setting:
                ARouter.getInstance().build("/activity/SettingActivity").navigation();
                break;
            case R.id.tv_Cancels:
                mChangname.dismiss();
                break;
            case R.id.tv_Confirms:
                // Saves and closes only when isEmptyInput returns false for the entered text.
                // Otherwise the dialog stays open for correction.
                if (!EditTextUtil.isEmptyInput(EditTextUtil.getEditText(mChange))) {
                    getSave();
                    mChangname.dismiss();
                }
                break;
            case R.id.tv_phoneCancels:
                mCallPhones.dismiss();
                break;
            // Dismisses right after starting the permission check; the number stays readable in
            // callPhoneView for the permission result callback.
            case R.id.tv_phoneConfirms:
                requestPermission();
                mCallPhones.dismiss();
                break;
            // Starting a scan from the activity dialog opens ScanActivity directly, without the
            // CAMERA request used by the scan views.
            case R.id.tv_start:
                startActivity(new Intent(getActivity(),ScanActivity.class));
                mActivitys.dismiss();
                break;
            case R.id.image:
                mActivitys.dismiss();
                break;
        }
    }

    /**
     * ACTION_CALL places the call without further user confirmation and needs CALL_PHONE, which
     * requestPermission checks first.
     */
    private void callDirectly(String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        getActivity().startActivity(intent);
    }

    /**
     * From API 23 the permission is checked at runtime: if it is granted, the number is dialled at
     * once; otherwise the answer to the system prompt arrives in onRequestPermissionsResult under
     * REQUEST_CODE_ASK_CALL_PHONE. Older versions dial straight away because they grant
     * permissions at install time.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);

            } else {
                //拨号：激活系统的拨号组件
                callDirectly(callPhoneView.getText().toString());
            }
        } else {
            callDirectly(callPhoneView.getText().toString());
        }
    }

    /**
     * Request code that pairs the prompt from requestPermission with its result in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:

                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a refusal here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户允许该权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                    callDirectly(callPhoneView.getText().toString());

                } else {
                    //用户拒绝了该权限
                    ToastUtil.showShort("你拒绝了权限，该功能不可用\n可在应用设置里授权");
                }
                break;
        }
        // Also passes every result to the superclass, including results with other request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = true;
            getListdev();
            getPayList();
            getAtvLst();
        }
    }
}
