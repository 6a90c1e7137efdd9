package com.calrelia.a30809.goodu.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * 活动, 放在Intent里传给详情页和网页
 */
public class ActivityBean implements Serializable {
    private String urlTitle;//标题
    private String content;//内容
    private String url;//活动网页
    private List<String> images;//图片名
    private long startTime;//开始时间
    private long endTime;//结束时间
    private long createTime;//发布时间

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImages() {
        return images;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
