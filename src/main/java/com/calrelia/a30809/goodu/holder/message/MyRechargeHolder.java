/*
 * Fills one wallet payment row by formatting the payment's creation time and turning its type code
 * into a label. It then shows the product name and both prices from the payment's product list.
 * The three product texts are blanked before the list is read, so a reused row keeps none of its
 * last item's values.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.MyRechargeBean;
import com.nordelor.common.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 钱包支付的holder
 */

public class MyRechargeHolder extends BaseRecyclerViewHolder<MyRechargeBean> {

    @BindView(R.id.tv_Name) TextView tv_Name;
    @BindView(R.id.tv_recharge) TextView tv_recharge;
    @BindView(R.id.tv_remaining) TextView tv_remaining;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_type) TextView tv_type;

    public MyRechargeHolder(View itemView) {
        super(itemView);
    }

    /**
     * Holds only the item of the current bind; it is cleared and refilled on each call.
     */
    List<MyRechargeBean> rechargeList = new ArrayList<>();

    @Override protected void bindData(MyRechargeBean item, int position) {
        String pattern ="yyyy年MM月dd日 HH时mm分";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // DateFormat takes the Number as milliseconds since the epoch and renders it to the minute
        // in the default time zone.
        String times = sdf.format(Long.valueOf(item.getPay().getCreateTime()));
        tv_time.setText(times);
        String type = item.getPay().getType();
        LogUtil.e(type);
        // Codes 3, 7 and 8 get a payment-method label; any other code, including an unknown one,
        // is shown as a cancelled recharge. type must not be null.
        if (type.equals("3")){
            tv_type.setText("现金(线下)");
        }else if (type.equals("7")){
            tv_type.setText("微信(APP)");
        }else if (type.equals("8")){
            tv_type.setText("支付宝(APP)");
        }else {
            tv_type.setText("已取消充值");
        }
        // The holder shows only the record it is bound to now, and nothing where it has no products.
        rechargeList.clear();
        rechargeList.add(item);
        tv_Name.setText("");
        tv_recharge.setText("");
        tv_remaining.setText("");
        for (Iterator<MyRechargeBean> iterator = rechargeList.iterator(); iterator.hasNext();){
            MyRechargeBean rechargeBean = iterator.next();
            List<MyRechargeBean.PayBean.DataBean.ProductsBean> products = rechargeBean.getPay().getData().getProducts();
            // Each product overwrites the same three views, so with several products only the last
            // one shows; with none, the blanks set above stay.
            for (Iterator<MyRechargeBean.PayBean.DataBean.ProductsBean> it= products.iterator(); it.hasNext();){
                MyRechargeBean.PayBean.DataBean.ProductsBean product = it.next();
                double oriPrice = product.getOriPrice();
                double curPrice = product.getCurPrice();
                tv_Name.setText(product.getName());
                // String.valueOf on a double always keeps at least one decimal, so a price of 50
                // shows as ￥50.0元.
                tv_recharge.setText("￥" + String.valueOf(curPrice) + "元");
                tv_remaining.setText("充值金额:" + String.valueOf(oriPrice) + "元");
            }
        }
    }
}
