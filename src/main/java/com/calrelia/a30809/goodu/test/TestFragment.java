/*
 * Test recharge screen with a two-column grid of amount options, a radio group that picks Alipay
 * or WeChat, and a recharge button that toasts the selected option together with the payment
 * method. The grid's click listener keeps mPosition and the beans' selected flags in step, so one
 * option stays selected. The group listener keeps pay_type current. onViewClicked reads both
 * values when the button is pressed.
 */
package com.calrelia.a30809.goodu.test;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lf.applibrary.base.BaseDefaultFragment;
import com.example.lf.applibrary.base.BaseRecyclerAdapter;
import com.example.lf.applibrary.utils.RecyclerViewUtil;
import com.calrelia.a30809.goodu.R;
import com.nordelor.common.adapter.recycler.OnDefaultClickListener;
import com.nordelor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends BaseDefaultFragment {

    //充值
    @BindView(R.id.rg_zhifu)
    RadioGroup rgZhifu;//支付方式组
    @BindView(R.id.bt_recharge)
    Button btRecharge;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<TestBean> devAdapter;

    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;//支付宝
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;//微信

    /**
     * Index of the selected option. It starts at 0, which matches the first bean, the only one
     * created selected.
     */
    private int mPosition;
    enum PAY_TYPE {
        ALI_PAY,
        WECHAT_PAY
    }

    /**
     * Defaults to Alipay, so a recharge made before any radio change uses Alipay.
     */
    private PAY_TYPE pay_type = PAY_TYPE.ALI_PAY;

    @Override
    public int getResLayoutId() {
        return R.layout.testactivity;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        //充值测试
        List<TestBean> beans = new ArrayList<>();
        beans.add(new TestBean("100送50", true));
        beans.add(new TestBean("20", false));
        beans.add(new TestBean("50", false));
        beans.add(new TestBean("200", false));

        RecyclerViewUtil.addParam(context(), mRecyclerView);
        devAdapter = new BaseRecyclerAdapter<>(R.layout.item_recharge, TestHolder.class);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(devAdapter);

        devAdapter.clearAdd(beans);

        devAdapter.setClickListener(new OnDefaultClickListener<TestBean>() {
            @Override
            public void onClick(View view, View clickedView, TestBean testBean, int position) {
                mPosition = position;
                // Clicking the option that is already selected only records its position, so
                // nothing needs redrawing.
                if (testBean.isSelected()) {//点击的这个就是选中的

                } else {
                    // Sets selected on the clicked index and clears it on every other row. For
                    // example, clicking position 2 leaves only the "50" option selected.
                    // notifyDataSetChanged then redraws all rows.
                    for (int i = 0; i < devAdapter.getItemCount(); i++) {
                        devAdapter.get(i).setSelected(i == position);
                    }
                    devAdapter.notifyDataSetChanged();
                }
            }
        });

        getPay();
    }


    private void getPay() {
        // Any checked id other than the Alipay button maps to WeChat, including -1 when the
        // group's check is cleared.
        rgZhifu.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_zhifubao) {
                pay_type = PAY_TYPE.ALI_PAY;
            } else {
                pay_type = PAY_TYPE.WECHAT_PAY;
            }
        });
    }


    @OnClick({R.id.rb_zhifubao, R.id.rb_weixin, R.id.bt_recharge})
    public void onViewClicked(View view) {
        // The two radio buttons are routed here too, but only the recharge button has a case; the
        // pay type comes from the group listener instead.
        switch (view.getId()) {

            case R.id.bt_recharge:
                if (pay_type == PAY_TYPE.ALI_PAY) {
                    ToastUtil.showShort(devAdapter.get(mPosition) + "支付宝充值");
                } else if (pay_type == PAY_TYPE.WECHAT_PAY) {
                    ToastUtil.showShort(devAdapter.get(mPosition) + "微信充值");
                }
                break;
        }
    }


}
