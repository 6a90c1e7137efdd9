/*
 * An amount entry on a recharge test screen. It is built with its label and initial selection, and
 * only the selection can be read back or changed later.
 */
package com.calrelia.a30809.goodu.test;

/**
 * 充值测试页的一项
 */
public class TestBean {
    private String name;//金额
    private boolean selected;//是否选中

    public TestBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
