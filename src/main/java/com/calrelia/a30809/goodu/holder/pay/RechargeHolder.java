/*
 * Binds one recharge product to a list row, showing its name with a selected state read from the
 * nested product object.
 */
package com.calrelia.a30809.goodu.holder.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.pay.RechargeBean;

public class RechargeHolder extends BaseRecyclerViewHolder<RechargeBean> {

    @BindView(R.id.tv_recharge) TextView tv_recharge;
    public RechargeHolder(View itemView) {
        super(itemView);
    }

    @Override protected void bindData(RechargeBean data, int position) {
        tv_recharge.setText(data.getPrd().getName());
        // Reapplied on every bind so a recycled row shows the current product's selection.
        tv_recharge.setSelected(data.getPrd().isSelected());
    }

}
