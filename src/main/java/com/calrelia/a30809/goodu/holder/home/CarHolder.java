/*
 * Fills one list row from a CarBean, showing the card's id, holder name, spend and limit, the name
 * from getEp(), and the card's activation time as a date. bind keeps the listener the adapter
 * passes in, and taps on either image button go through onViewClicked to that listener, which can
 * tell them apart by the view it receives.
 */
package com.calrelia.a30809.goodu.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.home.CarBean;
import com.nordelor.common.adapter.recycler.OnGlobalClickListener;
import com.nordelor.common.utils.SpUtil;

import java.text.SimpleDateFormat;

public class CarHolder extends BaseRecyclerViewHolder<CarBean> {

    @BindView(R.id.ll_Bgcar)
    LinearLayout ll_Bgcar;
    @BindView(R.id.tv_CarName)
    TextView tv_CarName;
    @BindView(R.id.tv_Car)
    TextView tv_Car;
    @BindView(R.id.tv_CarMoney)
    TextView tv_CarMoney;
    @BindView(R.id.tv_Carmerchants)
    TextView tv_Carmerchants;
    @BindView(R.id.tv_CarTime)
    TextView tv_CarTime;
    @BindView(R.id.tv_Limit)
    TextView tv_Limit;
    @BindView(R.id.iv_Unbind)
    ImageView iv_Unbind;
    @BindView(R.id.iv_Upt)
    ImageView iv_Upt;
    private OnGlobalClickListener<CarBean> onClickListener;


    public CarHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(CarBean data, int position) {
        // Written under the fixed key "id" on every fill, so each row overwrites the value left by
        // the previous one and the last row filled wins.
        SpUtil.putString("id",data.getCard().getId());
        tv_Car.setText(data.getCard().getId());
        tv_CarName.setText(data.getCard().getHolder().getName());
        tv_CarMoney.setText(data.getCard().getSpend());
        tv_Carmerchants.setText(data.getEp().getName());
        tv_Limit.setText(data.getCard().getLimit());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        // Long.valueOf yields a Long, which format reads as milliseconds since the epoch and
        // renders in the device's default time zone.
        String startTime = format.format(Long.valueOf(data.getCard().getActivateTime()));
        tv_CarTime.setText(startTime);
    }

    @Override
    public void bind(CarBean data, int position, OnGlobalClickListener<CarBean> onClickListener) {
        super.bind(data, position, onClickListener);
        this.onClickListener = onClickListener;
    }

    @OnClick({R.id.iv_Unbind, R.id.iv_Upt})
    public void onViewClicked(View view) {
        // Taps before bind has stored a listener are ignored.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }




}
