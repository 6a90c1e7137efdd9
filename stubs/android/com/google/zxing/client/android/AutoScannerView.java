// Stand-in for the zxing capture module's AutoScannerView, which no registry serves: dims the preview around the camera manager's scan frame and marks its corners.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public class AutoScannerView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private CameraManager cameraManager;

    public AutoScannerView(Context context) {
        this(context, null);
    }

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(0xFF0078FF);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 相机管理器在 onResume 里才交来
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        int len = frame.width() / 8;
        int thick = Math.max(4, len / 8);
        for (int x : new int[]{frame.left, frame.right - len}) {
            canvas.drawRect(x, frame.top, x + len, frame.top + thick, cornerPaint);
            canvas.drawRect(x, frame.bottom - thick, x + len, frame.bottom, cornerPaint);
        }
        for (int y : new int[]{frame.top, frame.bottom - len}) {
            canvas.drawRect(frame.left, y, frame.left + thick, y + len, cornerPaint);
            canvas.drawRect(frame.right - thick, y, frame.right, y + len, cornerPaint);
        }
    }
}
