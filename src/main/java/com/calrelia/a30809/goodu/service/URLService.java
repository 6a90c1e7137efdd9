/*
 * Holds shared request constants; URLDATA reads the stored host once, when the interface is first
 * initialized, so later host changes are not picked up.
 */
package com.calrelia.a30809.goodu.service;

import com.nordelor.common.utils.SpUtil;

/**
 * url管理类
 */

public interface URLService {
    //    EID
    String EID = "YOUR_EID";
    //    MODEL
    int MODEL = 129;
    String URLDATA = "http://" + SpUtil.getString("host") + ":6767";
    String DATAADDRESS = "http://" + "app.example" + ":6767/";

    String WEBVIEW = "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SYS_NUM";
}
