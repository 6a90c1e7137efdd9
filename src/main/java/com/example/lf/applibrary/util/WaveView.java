/*
 * Draws a filled sine wave whose water line rises with progress. onDraw traces the wave from the
 * left edge to the right and closes the shape along the bottom. While running is set, each frame
 * shifts the phase and schedules the next one, so the wave keeps moving until the view is
 * detached.
 */
package com.example.lf.applibrary.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波: 水面高度跟着进度(0-100), start()之后水波横向流动
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;
    private float phase;
    private boolean running;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x990078FF);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void start() {
        if (!running) {
            running = true;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing running stops onDraw from scheduling further frames; after the view is
        // reattached, start() must be called again.
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Progress 0 puts the line at the bottom and 100 at the top; with h 200 and progress 30,
        // the level is 200 × 70 / 100 = 140.
        float level = h * (100 - progress) / 100f;
        // The wave height is a twentieth of the view height, 10 px when h is 200.
        float amplitude = h / 20f;
        path.reset();
        path.moveTo(0, h);
        // Samples a point every 4 px, with one full sine period spanning the width.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        if (running) {
            // Keeping the phase within one period stops the float from growing without bound while
            // the wave moves 0.15 rad per frame.
            phase = (phase + 0.15f) % (float) (2 * Math.PI);
            postInvalidateOnAnimation();
        }
    }
}
