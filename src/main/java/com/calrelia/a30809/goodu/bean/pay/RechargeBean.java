/*
 * Wraps one recharge package under prd. The package ID and name come in the reply, and a mutable
 * selected flag lets a picker mark the package the user has chosen.
 */
package com.calrelia.a30809.goodu.bean.pay;

/**
 * 充值套餐
 */
public class RechargeBean {
    private PrdBean prd;

    public PrdBean getPrd() {
        return prd;
    }

    public static class PrdBean {
        private String id;//套餐ID
        private String name;//套餐名
        private boolean selected;//界面上是否选中, 不来自服务器

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
