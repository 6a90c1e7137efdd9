/*
 * Shows an activity's title, publish and end dates, content, and a vertical list of its images in
 * a nested RecyclerView. The image names are handed to a fresh adapter that builds rows from
 * item_imageview with ActivityImageViewHolder.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.floure.core.common.Init;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.ActivityBean;
import com.nordelor.common.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityDetailsHolder extends BaseRecyclerViewHolder<ActivityBean> {


    @BindView(R.id.tv_Act)
    TextView tv_Act;
    @BindView(R.id.tv_StartTime)
    TextView tv_StartTime;
    @BindView(R.id.tv_EndTime)
    TextView tv_EndTime;
    @BindView(R.id.tv_Contents)
    TextView tv_Contents;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public ActivityDetailsHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(ActivityBean data, int position) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        // Both times go through Long.valueOf and are formatted as epoch milliseconds in the
        // device's default time zone.
        String startTime = format.format(Long.valueOf(data.getStartTime()));
        String endTime = format.format(Long.valueOf(data.getEndTime()));
        tv_Act.setText(data.getUrlTitle());
        tv_StartTime.setText("发布日期:" + startTime);
        tv_EndTime.setText("结束日期:" + endTime);
        tv_Contents.setText(data.getContent());
        // Null or empty images skip the block, leaving the RecyclerView with whatever adapter an
        // earlier fill of this recycled holder set.
        if (data.getImages() != null && data.getImages().size() != 0) {
            // A new adapter on each fill, so images from a previously bound activity do not carry
            // over.
            BaseRecyclerAdapter<String> mAdapter = new BaseRecyclerAdapter<>(R.layout.item_imageview, ActivityImageViewHolder.class);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(Init.context));
            mRecyclerView.setAdapter(mAdapter);
            List<String> list = new ArrayList<>();
            list.addAll(data.getImages());
            LogUtil.e("list.size==============" + list.size());
            mAdapter.addAll(list);
        }
    }
}
