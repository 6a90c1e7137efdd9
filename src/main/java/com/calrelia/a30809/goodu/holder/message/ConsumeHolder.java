/*
 * Fills a consumption record row with the payment time, the amount paid, the payment message and
 * the water amount taken from the record's products.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.ConsunmeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ConsumeHolder extends BaseRecyclerViewHolder<ConsunmeBean> {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_remaining)
    TextView tv_remaining;
    /**
     * Instance list reused across fills; fillData clears it so it never holds more than one
     * record.
     */
    List<ConsunmeBean> consumeList = new ArrayList<>();

    public ConsumeHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void fillData(ConsunmeBean data, int position) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        String startTime = format.format(Long.valueOf(data.getPay().getCreateTime()));
        tv_time.setText(startTime);        //时间
        // Example: a payment value of 12.5 is shown as ￥12.5元.
        tv_recharge.setText("￥"+data.getPay().getPayment() +"元");
        tv_Name.setText(data.getPay().getMsg());
        // The holder shows only the record it is bound to now, and nothing where it has no products.
        consumeList.clear();
        consumeList.add(data);
        tv_remaining.setText("");
        // The text is overwritten for each product, so only the last product's amount remains;
        // with amounts 1.5 and 2.0 the row shows 取水量:2.0升.
        for (ConsunmeBean consunmeBean : consumeList) {
            for (ConsunmeBean.PayBean.DataBean.ProductsBean product : consunmeBean.getPay().getData().getProducts()) {
                double amount = product.getExtInfo().getAmount();
                tv_remaining.setText("取水量:"+String.valueOf(amount) + "升");
            }
        }

    }
}
