/*
 * Shows a list of consumption records in a RecyclerView, using a BaseRecyclerAdapter whose rows
 * ConsumeHolder builds from the item_consume layout. initView wires the adapter, the layout
 * manager and the animator onto the bound view. Both initData and onResume call getPayList, so the
 * records are requested again each time the fragment resumes. The response arrives in an anonymous
 * SimpleObserver, which casts it to a page of ConsunmeBean and hands its data to the adapter. Its
 * finish and error callbacks close the loading dialog and show the error message as a toast.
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
import com.calrelia.a30809.goodu.bean.message.ConsunmeBean;
import com.calrelia.a30809.goodu.holder.message.ConsumeHolder;
import com.calrelia.a30809.goodu.service.MessageService;
import com.calrelia.a30809.goodu.service.URLService;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;
import com.nordelor.common.exception.ExceptionCause;
import com.nordelor.common.utils.ToastUtil;

/**
 * 消费
 */

public class ConsumeFragment extends BaseDefaultFragment {

    /**
     * ConsumeFragment_ViewBinding fills this from the recyclerView id, and it is null again after
     * unbind; initView uses it right after super.initView, so binding must have happened by then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created once in initView and refilled from the data of each successful getPayList response.
     */
    private BaseRecyclerAdapter<ConsunmeBean> mConsumeAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_consume;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        RecyclerViewUtil.addParam(context(), mRecyclerView);
        // BaseRecyclerAdapter is given only the row layout and the holder class; ConsumeHolder
        // decides how each ConsunmeBean is drawn.
        mConsumeAdapter = new BaseRecyclerAdapter<>(R.layout.item_consume, ConsumeHolder.class);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mConsumeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        getPayList();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPayList();
    }

    /**
     * 获取消费记录
     */
    private void getPayList() {
        // The service is built from URLService.URLDATA on every call, and ObserverUtil.transform
        // receives this fragment together with the call before it is subscribed; the "2" argument
        // is passed to getPayList unchanged.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(MessageService.class)
                .getPayList("2"), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver(dialogHelper()){
                    @Override
                    public void onEnd(BaseBean data) {
                        // The cast makes Java pick the BasePageBean overload below, which only
                        // forwards to the superclass onEnd, so end handling behaves as
                        // SimpleObserver's own.
                        onEnd((BasePageBean<ConsunmeBean>) data);
                    }

                    public void onEnd(BasePageBean<ConsunmeBean> data) {
                        super.onEnd(data);
                    }

                    @Override
                    protected void onNext1(BaseBean data) {
                        // Assumes the response is a page of ConsunmeBean; a response of another
                        // type throws ClassCastException here.
                        showConsumeList((BasePageBean<ConsunmeBean>) data);
                    }

                    protected void showConsumeList(BasePageBean<ConsunmeBean> data) {
                        mConsumeAdapter.clearAdd(data.getData());
                    }

                    @Override
                    protected void onRequestFinished() {
                        super.onRequestFinished();
                        // Closes the dialog held by this fragment's dialogHelper after the
                        // superclass finish step has run.
                        ConsumeFragment.this.dialogHelper().closeDialog();
                    }


                    @Override
                    protected void onRequestError(ExceptionCause cause) {
                        super.onRequestError(cause);
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the toast.
                        ToastUtil.showShort(cause.showMsg() + "");
                    }
                }));
    }


}
