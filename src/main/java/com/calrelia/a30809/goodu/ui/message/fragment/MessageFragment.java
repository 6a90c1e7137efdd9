/*
 * Lists activities fetched from the server. initView attaches an empty adapter with ActivityHolder
 * rows, and initData starts the request. The response fills the adapter and sets a row click that
 * opens ActivityDetailsActivity with the tapped ActivityBean. The adapter field is shared between
 * setup and the async callback, so initView has to run before a response arrives. When the request
 * finishes, the fragment's dialog is closed.
 */
package com.calrelia.a30809.goodu.ui.message.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.bean.BasePageBean;
import com.example.lf.applibrary.engine.RetrofitFactory;
import com.example.lf.applibrary.engine.SubscriberFactory;
import com.example.lf.applibrary.utils.ObserverUtil;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.ActivityBean;
import com.calrelia.a30809.goodu.holder.message.ActivityHolder;
import com.calrelia.a30809.goodu.service.MessageService;
import com.calrelia.a30809.goodu.service.URLService;
import com.calrelia.a30809.goodu.ui.message.activity.ActivityDetailsActivity;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
import com.nordelor.common.bean.BaseBean;
import com.nordelor.common.engine.proxy.SimpleObserver;

public class MessageFragment extends BaseDefaultFragment{

        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;

        private BaseRecyclerAdapter<ActivityBean> mActivityAdapter;

        @Override
        public int getResLayoutId() {
            return R.layout.fragment_message;
        }

        @Override
        public String initHeadTitle() {
            return "活动列表";
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            mActivityAdapter = new BaseRecyclerAdapter<>(R.layout.item_activity, ActivityHolder.class);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
            mRecyclerView.setAdapter(mActivityAdapter);

        }

        @Override
        public void initData() {
            super.initData();
            getAtvLst();
        }
        /**
         * The observer is an anonymous class, so its callbacks reach the adapter, the host
         * activity and the dialog helper through MessageFragment.this.
         */
        private void getAtvLst() {
            //获取服务
            ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URLDATA).create(MessageService.class)
                    .getAtvLst("0"), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver(this) {

                @Override
                protected void onNext1(BaseBean data) {
                    // The cast takes the response body to be a BasePageBean holding ActivityBean
                    // items.
                    showActivities((BasePageBean<ActivityBean>) data);
                }

                protected void showActivities(BasePageBean<ActivityBean> activities){
                    // Rows come from the page's getData list. The click listener is set after
                    // them, again on each response.
                    mActivityAdapter.clearAdd(activities.getData());
                    mActivityAdapter.setClickListener(new OnDefaultClickListener<ActivityBean>() {

                        @Override
                        public void onClick(View view, View itemView, ActivityBean data, int position) {
                            // The extra key "bean" is the one ActivityDetailsFragment reads back
                            // with getParcelableExtra, so ActivityBean travels as a Parcelable and
                            // both sides must keep the same key.
                            Intent intent=new Intent(MessageFragment.this.getActivity(),ActivityDetailsActivity.class);
                            intent.putExtra("bean",data);
                            MessageFragment.this.getActivity().startActivity(intent);
                        }
                    });
                }

                @Override
                protected void onRequestFinished() {
                    super.onRequestFinished();
                    MessageFragment.this.dialogHelper().closeDialog();
                }
            }));


        }
    }
