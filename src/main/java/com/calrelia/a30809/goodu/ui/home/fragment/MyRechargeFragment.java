/*
 * Shows recharge records in a list, set up the same way as the consumption list but with
 * MyRechargeHolder rows on the shared item_consume layout. initView prepares the RecyclerView and
 * the adapter. Both initData and onResume call getRecharge, which requests a page of
 * MyRechargeBean and passes its data to the adapter's clearAdd. Only the success and finish
 * callbacks are overridden, so errors go through SimpleObserver's own handling, and the finish
 * step closes this fragment's loading dialog.
 */
package com.calrelia.a30809.goodu.ui.home.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.example.lf.applibrary.utils.RecyclerViewUtil;
import com.example.lf.applibrary.view.RecyclerView;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.MyRechargeBean;
import com.calrelia.a30809.goodu.holder.message.MyRechargeHolder;
import com.calrelia.a30809.goodu.service.MessageService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;

/**
 * 充值
 */

public class MyRechargeFragment extends BaseDefaultFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private BaseRecyclerAdapter<MyRechargeBean> mMyRechargeAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_myrecharge;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        RecyclerViewUtil.addParam(context(), mRecyclerView);
        // The row layout item_consume is shared with ConsumeFragment; MyRechargeHolder decides how
        // a MyRechargeBean fills it.
        mMyRechargeAdapter = new BaseRecyclerAdapter<>(R.layout.item_consume, MyRechargeHolder.class);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mMyRechargeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        getRecharge();
    }

    @Override
    public void onResume() {
        super.onResume();
        getRecharge();
    }
    /**
     * 获取充值记录
     */
    private void getRecharge() {
        // The six arguments go to getPay unchanged, and ObserverUtil.transform receives this
        // fragment together with the call.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(MessageService.class)
                .getPay(3,"0","1", "3", "5", "9"), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver(dialogHelper()){

                    @Override
                    protected void onNext1(BaseBean data) {
                        // Assumes the response is a page of MyRechargeBean; any other type throws
                        // ClassCastException.
                        showRechargeList((BasePageBean<MyRechargeBean>) data);
                    }

                    protected void showRechargeList(BasePageBean<MyRechargeBean> data) {
                        mMyRechargeAdapter.clearAdd(data.getData());
                    }
                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        // Runs after the superclass finish step and closes the dialog owned by
                        // this fragment.
                        MyRechargeFragment.this.dialogHelper().closeDialog();
                    }
                }));
    }



}
