// Stand-in for the zxing capture module's CameraManager, which no registry serves: there is no camera here, it only places the scan frame on the screen.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class CameraManager {
    private final Context context;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** 扫描框: 屏幕短边的 5/8 见方, 居中 */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
