package com.calrelia.a30809.goodu.bean.message;

/**
 * 取水消费记录, 首页用来统计当天的饮水量和花费; 与ConsunmeBean是同一份数据
 */
public class AmountBean extends ConsunmeBean {
}
