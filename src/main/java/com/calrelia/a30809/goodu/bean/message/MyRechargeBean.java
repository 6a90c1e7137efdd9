/*
 * Models one top-up record: the time and payment type sit on pay, and the bought packages sit in
 * pay.data.products, each with its name, face amount and amount actually paid.
 */
package com.calrelia.a30809.goodu.bean.message;

import java.util.List;

/**
 * 充值记录
 */
public class MyRechargeBean {
    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public static class PayBean {
        private long createTime;//充值时间
        /**
         * type is a string, so matching it against the listed codes compares strings such as "7",
         * not ints.
         */
        private String type;//支付方式: 3现金 7微信 8支付宝
        private DataBean data;

        public long getCreateTime() {
            return createTime;
        }

        public String getType() {
            return type;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<ProductsBean> products;

            public List<ProductsBean> getProducts() {
                return products;
            }

            public static class ProductsBean {
                private String name;//套餐名
                private double oriPrice;//充值金额
                /**
                 * The two prices differ when a package is discounted; paying 95 for a 100 top-up
                 * gives oriPrice 100 and curPrice 95.
                 */
                private double curPrice;//实付金额

                public String getName() {
                    return name;
                }

                public double getOriPrice() {
                    return oriPrice;
                }

                public double getCurPrice() {
                    return curPrice;
                }
            }
        }
    }
}
