package com.nordelor.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Same as HeadView plus setHeadShow. It does not extend HeadView, so its implementers are not
 * HeadView instances.
 */
public interface MainHeadView {
    /**
     * 初始化head view
     * 先根据initHeadTitle，然后再添加监听器
     * 调用方为实现类
     */
    void initHeadView(View head);

    /**
     * @return 头部layout的title
     */
    String initHeadTitle();

    /**
     * @return color
     */
    int getHeadBackgroundColor();

    /**
     * @return 是否显示头部layout
     */
    boolean requestHeadLayout();

    /**
     * @implNote 设定清单:head_back , head_title , head_rig
     */
    void clickHeadView(View view);

    /**
     * 右侧显示图标
     */
    void setRightShow(Drawable drawable);

    /**
     * 左侧显示图标
     */
    void setLeftShow(Drawable drawable);
    /**
     * 头部显示图标
     */
    void setHeadShow(Drawable drawable);
    /**
     * 左侧显示文字
     */
    void setLeftText(String text);

    /**
     * 右侧显示文字
     */
    void setRightText(String text);
}
