/*
 * Draws a round cup whose water level follows a progress value from 0 to 100. onDraw fills the
 * circle inscribed in the view, builds one sine period across the full width at the water level,
 * and clips the water to the circle. setProgress stores the value and requests a redraw.
 */
package com.example.lf.applibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水杯: 圆里的水面高度按进度(0-100)画成一道波浪
 */
public class WaveView1 extends View {
    private final Paint cupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();
    private float progress;

    public WaveView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        cupPaint.setColor(0xFFE3F0FF);
        waterPaint.setColor(0xFF0078FF);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2;
        circle.reset();
        circle.addCircle(w / 2, h / 2, radius, Path.Direction.CW);
        canvas.drawPath(circle, cupPaint);
        // 水面: 进度0在圆底, 100在圆顶
        float level = h / 2 + radius - 2 * radius * progress / 100;
        // At 0 and 100 the amplitude is zero, so an empty or full cup shows a flat surface.
        float amplitude = progress > 0 && progress < 100 ? radius / 12 : 0;
        wave.reset();
        wave.moveTo(0, h);
        // Points are placed every 4 px, so the last one may fall short of w; the lineTo(w, h)
        // after the loop closes that gap.
        for (int x = 0; x <= w; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w));
        }
        wave.lineTo(w, h);
        wave.close();
        // restore undoes the clip so that later drawing on this canvas is not cut to the circle.
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawPath(wave, waterPaint);
        canvas.restore();
    }
}
