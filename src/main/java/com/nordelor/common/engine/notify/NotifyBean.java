/*
 * Values NotifyHelper reads to build one notification and to choose the activity a tap opens.
 */
package com.nordelor.common.engine.notify;

import android.support.annotation.DrawableRes;

public class NotifyBean {
    @DrawableRes
    public int smallIcon;
    public String ticker;
    public String contentTitle;
    public String contentText;
    public int notifyId;
    public Class<?> clazz;
}
