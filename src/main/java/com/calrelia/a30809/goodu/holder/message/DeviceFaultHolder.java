/*
 * Binds one fault entry to a list row; the text view shows the symptom and takes its selected
 * state from the bean.
 */
package com.calrelia.a30809.goodu.holder.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.lf.applibrary.base.BaseRecyclerViewHolder;
import com.calrelia.a30809.goodu.R;
import com.calrelia.a30809.goodu.bean.message.DeviceFaultBean;

public class DeviceFaultHolder extends BaseRecyclerViewHolder<DeviceFaultBean> {
    @BindView(R.id.tv_DeviceFault) TextView mDeviceFault;

    public DeviceFaultHolder(View itemView) {
        super(itemView);
    }

    @Override protected void bindData(DeviceFaultBean data, int position) {
        mDeviceFault.setText(data.getSymptom());
        // Set on every bind, so a recycled row never keeps the previous item's highlight.
        mDeviceFault.setSelected(data.isSelected());
    }
}
