/*
 * Builds a popup anchored to the bottom of the screen, holding one text row for each string given
 * to setItemText plus a final cancel row, and reports option taps to the listener. setItemText
 * must run before showPopupWindow, because the rows are built from items. A listener must be set
 * before an option is tapped. dismiss needs showPopupWindow to have created the window first.
 */
package com.example.lf.applibrary.view.personalutil;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 从屏幕底部弹出的选项列表, 最后一项是"取消"
 */
public class BottomPopupOption {
    private final Activity activity;
    private String[] items;
    private OnItemClickListener itemClickListener;
    private PopupWindow popupWindow;

    public BottomPopupOption(Activity activity) {
        this.activity = activity;
    }

    public void setItemText(String... items) {
        this.items = items;
    }

    /**
     * position按setItemText的顺序从0开始
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showPopupWindow() {
        // density converts the dp values for the padding and the cancel gap into pixels.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFEEEEEE);
        // The loop runs items.length + 1 times; the extra index, items.length, is the cancel row.
        for (int i = 0; i <= items.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(i < items.length ? items[i] : "取消");
            item.setTextSize(16);
            item.setTextColor(i < items.length ? 0xFF333333 : 0xFF888888);
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(Color.WHITE);
            item.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            // Tapping an option only calls the listener and leaves the popup open; only the cancel
            // row dismisses it.
            item.setOnClickListener(v -> {
                if (position < items.length) {
                    itemClickListener.onItemClick(position);
                } else {
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 选项之间一条细缝, 取消和选项之间宽一些
            params.topMargin = i == 0 ? 0 : i < items.length ? 1 : (int) (6 * density);
            layout.addView(item, params);
        }
        // The last argument makes the popup focusable; it is as wide as the screen and as tall as
        // its rows.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
