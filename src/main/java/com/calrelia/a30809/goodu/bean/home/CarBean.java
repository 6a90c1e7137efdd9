/*
 * Holds one cloud-card entry from a server reply: the card with its holder, amount spent, limit
 * and activation time, plus the merchant that issued it. The classes expose only getters, and
 * nothing in them ever assigns the fields.
 */
package com.calrelia.a30809.goodu.bean.home;

/**
 * 云卡列表的一项: 卡片信息和所属商户
 */
public class CarBean {
    private CardBean card;//卡片
    private EpBean ep;//商户

    public CardBean getCard() {
        return card;
    }

    public EpBean getEp() {
        return ep;
    }

    public static class CardBean {
        private String id;//卡号
        private HolderBean holder;//持卡人
        /**
         * Spend and limit arrive as strings, so comparing one against the other means parsing both
         * first.
         */
        private String spend;//已消费
        private String limit;//额度
        private long activateTime;//激活时间

        public String getId() {
            return id;
        }

        public HolderBean getHolder() {
            return holder;
        }

        public String getSpend() {
            return spend;
        }

        public String getLimit() {
            return limit;
        }

        public long getActivateTime() {
            return activateTime;
        }

        public static class HolderBean {
            private String name;//持卡人姓名

            public String getName() {
                return name;
            }
        }
    }

    public static class EpBean {
        private String name;//商户名

        public String getName() {
            return name;
        }
    }
}
