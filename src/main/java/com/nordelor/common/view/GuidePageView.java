/*
 * Draws a row of page dots plus one highlighted dot whose position can be fractional, so it slides
 * between dots as pages scroll. The dot count, sizes and colors come from XML attributes in the
 * constructor. setCurrentPosition moves the highlight and redraws only the strip it crossed, while
 * setNumber and setPaddingDraw change the size and request a new layout.
 */
package com.nordelor.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nordelor.common.R;

/**
 * 引导页指示器
 */
public class GuidePageView extends View {

    /**
     * Inset applied on all four sides: drawing is shifted by it, and onMeasure adds it twice to
     * both width and height.
     */
    private int paddingDraw = 0;
    private int number;//引导页数量
    private final int CURRENT_COLOR;//当前颜色
    private final int NORMAL_COLOR;//普通颜色
    /**
     * Used as the dot diameter, since onDraw draws circles of half this value.
     */
    private final int RADIUS;//半径
    private final int LEFT_SPACE;//左间距
    /**
     * Distance from one dot's center to the next, equal to the diameter plus the gap.
     */
    protected final int dotStep;//步距

    protected Paint paint;

    private int position = 0;//当前位置
    private float offsetX;

    public GuidePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuidePageView);
        number = typedArray.getInt(R.styleable.GuidePageView_number, 2);
        CURRENT_COLOR = typedArray.getColor(R.styleable.GuidePageView_currentColor, 0xffffffff);
        NORMAL_COLOR = typedArray.getColor(R.styleable.GuidePageView_normalColor, 0xff646464);
        // When the attribute is absent the default is returned as is, so 12 and 20 are raw pixels,
        // not dp.
        RADIUS = (int) typedArray.getDimension(R.styleable.GuidePageView_radius, 12);
        LEFT_SPACE = (int) typedArray.getDimension(R.styleable.GuidePageView_leftSpace, 20);
        typedArray.recycle();

        initView();

        dotStep = RADIUS + LEFT_SPACE;
    }

    public void setNumber(int number) {
        this.number = number;
        requestLayout();
    }


    public int getNumber() {
        return this.number;
    }

    public GuidePageView setPaddingDraw(int paddingDraw) {
        this.paddingDraw = paddingDraw;
        requestLayout();
        return this;
    }

    /**
     * 初始化画笔
     */
    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 外界设置被选中页数
     */
    public void setCurrentPosition(int currentPosition, float offsetX) {
        // The dirty rect spans the old and the new indicator, inside the padding. For example,
        // position 1, offset 0.5 and step 32 put the old indicator at 1.5 * 32 = 48.
        final int currentPositionX = (int) ((this.position + this.offsetX) * dotStep);
        final int newPositionX = (int) ((currentPosition + offsetX) * dotStep);
        // The old fields must be read before these writes, or the dirty rect would miss the old
        // highlight.
        this.position = currentPosition;
        this.offsetX = offsetX;
        invalidate(paddingDraw + Math.min(currentPositionX, newPositionX), paddingDraw,
                paddingDraw + Math.max(currentPositionX, newPositionX) + RADIUS + 1, paddingDraw + RADIUS);

    }

    /**
     * 测量宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wPadding = paddingDraw << 1;//两侧填充
        // Specs from the parent are ignored. Example: 3 dots, RADIUS 12, LEFT_SPACE 20 and no
        // padding give width 36 + 40 = 76 and height 12.
        int wh = wPadding + RADIUS * number + LEFT_SPACE * (number - 1);
        setMeasuredDimension(wh, RADIUS + wPadding);
    }

    /**
     * 显示
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(paddingDraw, paddingDraw);
        canvas.save();

        //画背景
        final int number = this.number;
        final float radius = RADIUS * 0.5f;
        final int dotStep = this.dotStep;
        paint.setColor(NORMAL_COLOR);
        for (int i = 0; i < number; i++) {
            canvas.drawCircle(i * dotStep + radius, radius, radius, paint);
        }
        //画当前圆
        paint.setColor(CURRENT_COLOR);
        // Example: position 1, offsetX 0.5, dotStep 32 and radius 6 put the center at 54, halfway
        // between the dot centers 38 and 70.
        canvas.drawCircle((position + offsetX) * dotStep + radius, radius, radius, paint);

        canvas.restore();
    }


    private OnCurrentPageListener onCurrentPageListener;

    public interface OnCurrentPageListener {
        void onSelectedPage(int currentPage);
    }

    public GuidePageView setOnCurrentPageListener(OnCurrentPageListener listener) {
        this.onCurrentPageListener = listener;
        return this;
    }
}
