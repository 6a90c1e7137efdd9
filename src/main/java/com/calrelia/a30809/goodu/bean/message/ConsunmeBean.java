/*
 * Models one water-drawing payment record. The time, payment and message sit on pay, while the
 * litres and cost of each item sit deeper in pay.data.products. A per-record total therefore means
 * summing curPrice and extInfo.amount over the products list. AmountBean extends this class
 * without adding anything.
 */
package com.calrelia.a30809.goodu.bean.message;

import java.util.List;

/**
 * 取水消费记录
 */
public class ConsunmeBean {
    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public static class PayBean {
        private long createTime;//消费时间
        /**
         * payment is a string while curPrice is a double, so the record-level and item-level
         * figures must be converted before they can be compared.
         */
        private String payment;//支付金额
        private String msg;//说明
        private DataBean data;

        public long getCreateTime() {
            return createTime;
        }

        public String getPayment() {
            return payment;
        }

        public String getMsg() {
            return msg;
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
                private ExtInfoBean extInfo;
                /**
                 * Summing double prices can leave rounding noise: 0.1 plus 0.2 gives
                 * 0.30000000000000004, so round before display.
                 */
                private double curPrice;//花费(元)

                public ExtInfoBean getExtInfo() {
                    return extInfo;
                }

                public double getCurPrice() {
                    return curPrice;
                }

                public static class ExtInfoBean {
                    private double amount;//水量(升)

                    public double getAmount() {
                        return amount;
                    }
                }
            }
        }
    }
}
