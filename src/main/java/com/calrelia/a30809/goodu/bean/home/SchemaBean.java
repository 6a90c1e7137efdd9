/*
 * Describes a device's billing state as nested levels, ab then wp, so callers reach the current
 * draw through getAb().getWp(): the wallet balance sits on ab, and the draw's end time, litres and
 * cost sit on wp.
 */
package com.calrelia.a30809.goodu.bean.home;

/**
 * 设备计费状态: 余额和本次取水
 */
public class SchemaBean {
    private AbBean ab;

    public AbBean getAb() {
        return ab;
    }

    public static class AbBean {
        private String balance;//余额
        private WpBean wp;//本次取水

        public String getBalance() {
            return balance;
        }

        public WpBean getWp() {
            return wp;
        }

        public static class WpBean {
            /**
             * Check endTime against 0 before treating a draw as finished or showing its end time.
             */
            private long endTime;//结束时间, 取水中为0
            private String amount;//水量(升)
            private String spend;//花费(元)

            public long getEndTime() {
                return endTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getSpend() {
                return spend;
            }
        }
    }
}
