/*
 * Describes one activity and implements Parcelable so it can travel in an Intent extra.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order: title,
 * content, url, image list, then the three timestamps. Reordering, adding or dropping a field on
 * only one side would shift every later read and misassign the values.
 */
package com.calrelia.a30809.goodu.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 活动, 放在Intent里传给详情页和网页
 */
public class ActivityBean implements Parcelable {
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

    /**
     * Rebuilds a bean through the implicit no-arg constructor, reading fields in exactly the order
     * writeToParcel wrote them.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            ActivityBean bean = new ActivityBean();
            bean.urlTitle = in.readString();
            bean.content = in.readString();
            bean.url = in.readString();
            // createStringArrayList is the counterpart of writeStringList and gives back null when
            // a null list was written.
            bean.images = in.createStringArrayList();
            bean.startTime = in.readLong();
            bean.endTime = in.readLong();
            bean.createTime = in.readLong();
            return bean;
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go first, then the list, then the longs; CREATOR reads them back in
        // this sequence.
        dest.writeString(urlTitle);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeStringList(images);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(createTime);
    }
}
