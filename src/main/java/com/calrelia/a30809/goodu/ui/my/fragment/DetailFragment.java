/*
 * Shows a two-page detail screen: a TabLayout with one tab per entry of mTitles above a ViewPager
 * whose pages come from DetailAdapter, a recharge-record page and a consume-record page. initView
 * calls getTabLayout, which adds the tabs, creates both child fragments, gives the pager its
 * adapter through the child fragment manager and links the tab strip to the pager. Selecting a tab
 * moves the pager to the same index. Tab titles and fragments are matched by position, so their
 * order must stay in step.
 */
package com.calrelia.a30809.goodu.ui.my.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.ui.home.fragment.ConsumeFragment;
import com.calrelia.a30809.goodu.ui.home.fragment.MyRechargeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的 - 明细
 */

public class DetailFragment extends BaseDefaultFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Used both for the tabs added by hand and as DetailAdapter's page titles. Index 0 is the
     * recharge page and index 1 the consume page, which matches the order getTabLayout adds the
     * fragments in.
     */
    private String[] mTitles = {"充值记录", "消费记录"};
    /**
     * Filled in getTabLayout and handed by reference to DetailAdapter, so the size of this list is
     * the pager's page count.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layou)
    TabLayout tab_layou;


    @Override
    public int getResLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public String initHeadTitle() {
        return "明细";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Reads tab_layou and mViewpager, so both views must already be bound when this runs.
        getTabLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getResLayoutId();
    }

    /**
     * 动态添加标签布局
     */
    private void getTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            tab_layou.addTab(tab_layou.newTab().setText(mTitles[i]));

        }
        tab_layou.setOnTabSelectedListener(this);

        MyRechargeFragment mRechargeFragment = new MyRechargeFragment();// 充值纪录
        ConsumeFragment mConsumeFragment = new ConsumeFragment();// 消费纪录

        fragments.add(mRechargeFragment);
        fragments.add(mConsumeFragment);

        // The child fragment manager is used because both pages are nested inside this fragment.
        DetailAdapter adapter = new DetailAdapter(getChildFragmentManager(),mTitles ,fragments);
        mViewpager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the labels
        // shown come from mTitles by way of DetailAdapter.
        tab_layou.setupWithViewPager(mViewpager);
    }

    /**
     * TabLayout子内容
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with the tapped tab. For example, tapping the second tab gives
        // position 1, which shows the consume page.
        mViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
