/*
 * Result screen that reads the "spend" and "amount" extras and shows them. It then reports how
 * much less was spent than the same water would cost at a fixed per-millilitre rate. initData does
 * all the work and runs again from onNewIntent when a new intent arrives.
 */
package com.calrelia.a30809.goodu.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseDefaultActivity;
import com.calrelia.a30809.goodu.R;

import java.text.DecimalFormat;

public class DetailsActivity extends BaseDefaultActivity {

    @BindView(R.id.iv_Finsh)
    ImageView ivFinsh;
    @BindView(R.id.tv_Drink)
    TextView tvDrink;
    @BindView(R.id.tv_Money)
    TextView tvMoney;
    @BindView(R.id.tv_Save)
    TextView tvSave;

    private float mSpend;//钱
    private float water;//毫升
    private float mineralWater;//单位花销
    /**
     * Cost of the water volume at the mineralWater rate, which is compared against mSpend.
     */
    private float totalAmount;
    private float preferential;//优惠

    @Override
    public int getResLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

    }

    @Override
    public void initData() {
        super.initData();
        Intent mIntent = getIntent();
        // 根据上个页面传递的 Key 值获取传递的数据
        String spend = mIntent.getStringExtra("spend");
        final String amount = mIntent.getStringExtra("amount");
        //显示金额和水量
        tvMoney.setText(spend);
        tvDrink.setText(amount);

        //计算优惠
        mSpend = Float.parseFloat(spend);
        water = Float.parseFloat(amount) * 1000;

        mineralWater = 0.0036363637f;
        // Example: amount "1" gives 1000 ml and a total of about 3.636. With spend "2" the saving
        // is about 1.636, shown as "1.64". With spend "5" the saving stays 0 and is shown as
        // "0.00".
        totalAmount = water * mineralWater;
        preferential = 0;

        if (totalAmount > mSpend) {
            preferential = totalAmount - mSpend;
        }
        //保留小数点后两位
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String price = decimalFormat.format(preferential);//字符串

        tvSave.setText("你本次消费比买瓶装水节约了" + price + "元");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent inside initData would still return the original intent and
        // show the old values.
        setIntent(intent);//重新赋值
        initData();//重新调用页面数据的回显
    }

    @OnClick(R.id.iv_Finsh)
    public void onViewClicked() {
        finish();
    }
}
