/*
 * Fills one device row from a ListdevBean, showing a name, the MAC value and an online or offline
 * look. The name comes from SpUtil under the bean's id when a non-empty value is stored there,
 * else from the bean itself. bind keeps the adapter's listener, and taps on the state area or the
 * settings icon are forwarded to it through onViewClicked.
 */
package com.calrelia.a30809.goodu.holder.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.ListdevBean;
import com.nordelor.common.adapter.recycler.OnGlobalClickListener;
import com.nordelor.common.utils.DrawableUtil;
import com.nordelor.common.utils.SpUtil;

public class ListdevHolder extends BaseRecyclerViewHolder<ListdevBean> {

    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_States)
    TextView tv_States;
    @BindView(R.id.tv_DevId)
    TextView tv_DevId;
    @BindView(R.id.tv_stat)
    TextView tv_stat;
    @BindView(R.id.tv_water)
    TextView tv_water;
    @BindView(R.id.iv_Setting)
    ImageView ivSetting;
    @BindView(R.id.ll_State)
    LinearLayout ll_State;
    private OnGlobalClickListener<ListdevBean> onClickListener;


    public ListdevHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(ListdevBean data, int position) {
        // Example: with "Kitchen" stored for this id the row shows "Kitchen"; with nothing or an
        // empty string stored it shows getName().
        if (TextUtils.isEmpty(SpUtil.getString(data.getId(),""))){
            tv_Name.setText(data.getName());
        }else {
            tv_Name.setText(SpUtil.getString(data.getId(),""));
        }

        tv_DevId.setText(data.getMac());
        // Only status 1 counts as online; every other value, including 0 or an unknown code, takes
        // the offline branch. Both branches set every colour, icon and background, so a recycled
        // row never keeps the previous device's look.
        if (data.getNwkStatus()==1){                 // 在线
            tv_States.setText("在线");
            tv_States.setTextColor(0xffffffff);
            tv_DevId.setTextColor(0xffffffff);
            tv_Name.setTextColor(0xffffffff);
            tv_stat.setTextColor(0xffffffff);
            tv_water.setTextColor(0xffffffff);

            ivSetting.setImageDrawable(DrawableUtil.getDrawable(R.mipmap.icon_seting));
            ll_State.setEnabled(true);
            ll_State.setBackground(DrawableUtil.getDrawable(R.drawable.selector_circular_white));
        }else {                                    // 离线
            tv_States.setText("离线");
            tv_States.setTextColor(0xff646464);
            tv_DevId.setTextColor(0xff646464);
            tv_Name.setTextColor(0xff646464);
            tv_stat.setTextColor(0xff646464);
            tv_water.setTextColor(0xff646464);

            ivSetting.setImageDrawable(DrawableUtil.getDrawable(R.mipmap.icon_sett));
            // A disabled view does not respond to taps, so for an offline device only the settings
            // icon still reaches onViewClicked.
            ll_State.setEnabled(false);
            ll_State.setBackground(DrawableUtil.getDrawable(R.drawable.selector_circular_huise));
        }
    }

    @Override
    public void bind(ListdevBean data, int position, OnGlobalClickListener<ListdevBean> onClickListener) {
        super.bind(data, position, onClickListener);
        this.onClickListener = onClickListener;
    }

    @OnClick({R.id.ll_State, R.id.iv_Setting})
    public void onViewClicked(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
