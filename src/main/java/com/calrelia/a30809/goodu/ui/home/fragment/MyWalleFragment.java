/*
 * Wallet screen: shows the balance text and, below it, a two-page ViewPager with tabs for recent
 * recharges and recent consumption. initView fetches the balance and builds the pager, and
 * onResume fetches the balance again, refreshing it on each resume. The two pages are a
 * MyRechargeFragment and a ConsumeFragment, held in the fragments list and served by the inner
 * DetailAdapter, which takes its page titles from mTitles. Tapping the recharge row navigates
 * through ARouter to the recharge activity's route path.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.bean.BaseSingleBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.YueBean;
import com.calrelia.a30809.goodu.service.HomeService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.LogUtil;
import com.nordelor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class MyWalleFragment extends BaseDefaultFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.Yue)
    TextView Yue;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layou)
    TabLayout tab_layou;
    @BindView(R.id.ll_Recharge)
    LinearLayout llRecharge;
    /**
     * Titles in page order: index 0 labels the recharge page and index 1 the consumption page,
     * matching the order in which getTabLayout adds pages.
     */
    private String[] mTitles = {"最近充值", "最近消费"};
    /**
     * Must hold exactly as many pages as mTitles has titles, because getPageTitle indexes titles by
     * the pager position.
     */
    private List<Fragment> fragments=new ArrayList<>();

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_mywalle;
    }

    @Override
    public String initHeadTitle() {
        return "我的钱包";
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        getYue();
        getTabLayout();

    }


    @Override
    public void onResume() {
        super.onResume();
        getYue();
    }

    /**
     * 获取两天个标题
     */
    private void getTabLayout() {
        for (String title : mTitles) {
            tab_layou.addTab(tab_layou.newTab().setText(title));
        }
        tab_layou.setOnTabSelectedListener(this);
        // Adding order fixes page order: MyRechargeFragment is at position 0 and ConsumeFragment
        // at position 1, in line with mTitles.
        fragments.add(new MyRechargeFragment());
        fragments.add(new ConsumeFragment());
        // The child fragment manager ties the two pages to this fragment, so they are attached and
        // restored along with it rather than with the activity.
        DetailAdapter detailAdapter=new DetailAdapter(getChildFragmentManager(),mTitles,fragments);
        mViewpager.setAdapter(detailAdapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values and keeps the
        // selected tab and the pager position in step.
        tab_layou.setupWithViewPager(mViewpager);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Serves the given pages and titles by position; FragmentPagerAdapter calls getItem only when
     * its manager holds no fragment for that position yet, and keeps created pages afterwards.
     */
    class DetailAdapter extends FragmentPagerAdapter {

        private String[] titles;
        private List<Fragment> fragments;

        public DetailAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Requests the balance with a fixed string argument and writes the result into the Yue text
     * view; unlike the list fragments, it passes this fragment rather than its dialogHelper to
     * SimpleObserver.
     */
    private void getYue() {
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(HomeService.class)
                .getYue("14fdf454deab581c"), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver(this){
                    @Override
                    protected void onNext1(BaseBean data) {
                        showBalance((BaseSingleBean<YueBean>) data);
                    }

                    protected void showBalance(BaseSingleBean<YueBean> data) {
                        // The balance is written only when the response code is 0; any other code
                        // leaves the previous text in place.
                        if (data.getCode()==0){
                            Yue.setText(data.getData().getBalance());
                        }
                    }
                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                        // The "" concatenation turns a null message into the text "null" before
                        // the toast is shown.
                        ToastUtil.showShort(cause.showMsg() + "");
                    }
                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        LogUtil.e("onCompleted1","onCompleted1");
                        // Closes this fragment's dialog after the superclass finish step, whether
                        // the request succeeded or failed.
                        MyWalleFragment.this.dialogHelper().closeDialog();
                    }
                }));

    }

    @OnClick(R.id.ll_Recharge)
    public void onViewClicked() {
        // Navigates by route path, so the destination is whichever activity is registered under
        // this path with ARouter.
        ARouter.getInstance().build("/activity/RechargeActivity").navigation();

    }
}
