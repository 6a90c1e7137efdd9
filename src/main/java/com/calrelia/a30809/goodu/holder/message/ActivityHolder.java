/*
 * Fills a summary row for an activity with its title, content and start time, formatted with
 * Chinese year, month, day, hour and minute labels.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.ActivityBean;

import java.text.SimpleDateFormat;

public class ActivityHolder extends BaseRecyclerViewHolder<ActivityBean> {

    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.tv_Time)
    TextView tv_Time;
    @BindView(R.id.tv_Content)
    TextView tv_Content;
    public ActivityHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(ActivityBean data, int position) {
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        // The start time is read through Long.valueOf as epoch milliseconds; the end time is not
        // shown in this row.
        String startTime = format.format(Long.valueOf(data.getStartTime()));
        tv_Title.setText(data.getUrlTitle());
        tv_Time.setText(startTime);
        tv_Content.setText(data.getContent());

    }
}
