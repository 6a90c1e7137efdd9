/*
 * Shows one activity that the host's Intent passes in. initView reads the Parcelable extra "bean"
 * and wraps it in a one-item list for a RecyclerView with ActivityDetailsHolder rows. initData
 * then shows or hides the details link depending on whether the bean's URL is empty. Tapping the
 * link opens MoreActivity with the same bean.
 */
package com.calrelia.a30809.goodu.ui.message.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.ActivityBean;
import com.calrelia.a30809.goodu.holder.message.ActivityDetailsHolder;
import com.calrelia.a30809.goodu.ui.webview.activity.MoreActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailsFragment extends BaseDefaultFragment {
    /**
     * Gets one item added on each initView call, and nothing here ever clears it.
     */
    List<ActivityBean> activityList = new ArrayList<>();
    ActivityBean bean;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_Details)
    TextView tv_Details;
    private BaseRecyclerAdapter<ActivityBean> mActivityAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_activitydetails;
    }

    @Override
    public String initHeadTitle() {
       return "活动详情";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Intent it = getActivity().getIntent();
        // The key "bean" must match the extra MessageFragment puts when it starts
        // ActivityDetailsActivity.
        bean = it.getParcelableExtra("bean");
        activityList.add(bean);
        mActivityAdapter = new BaseRecyclerAdapter<>(R.layout.item_activitydetails, ActivityDetailsHolder.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mActivityAdapter);
        mActivityAdapter.clearAdd(activityList);
    }
    @Override
    public void initData() {
        super.initData();
        // Uses the bean set in initView. A non-empty URL shows tv_Details. An empty one makes it
        // INVISIBLE, which keeps its space in the layout instead of collapsing it.
        if (!bean.getUrl().equals("")){
            tv_Details.setVisibility(View.VISIBLE);
        }else if (bean.getUrl().equals("")){
            tv_Details.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.tv_Details)
    public void onViewClicked() {
        Intent it=new Intent(getActivity(),MoreActivity.class);
        // The whole bean, not a URL string, goes under the key "getUrl", so MoreActivity has to
        // read it as a Parcelable.
        it.putExtra("getUrl",bean);
        startActivity(it);
    }
}
