/*
 * Draws five stars on a Canvas and fills each in proportion to the score. The user can set the
 * score by touch only while a listener is attached. onMeasure asks for five 20dp stars with 6dp
 * gaps plus padding. onSizeChanged fits the star size to the real bounds and rebuilds one star
 * path anchored at its top-left corner, and onDraw stamps that path into each slot. starMark stays
 * within 0 to 5 whether it is set by setStarMark or by touch.
 */
package com.garvetor.client.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分控件，五颗星；设置了评分监听时可点击或滑动打分
 */
public class StartBarView extends View {

    private static final int STAR_COUNT = 5;

    /**
     * The empty paint draws the unlit star, and the full paint is drawn over it for the lit share.
     */
    private Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();
    private int defaultSize;
    private int spacing;
    private float starSize;
    // 当前分数
    private float starMark;
    // 打分是否只取整数
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The defaults follow the display density: at density 3, the star is 60px and the gap
        // 18px.
        defaultSize = (int) (20 * density);
        spacing = (int) (6 * density);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fullPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setStarMark(float mark) {
        // Clamps to 0 through 5, so 7 becomes 5 and -1 becomes 0, then redraws. The listener is
        // not notified.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        // Affects touch input only; setStarMark still accepts fractions.
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: stars of 40px and gaps of 12px give a width of 5·40 + 4·12 = 248
        // plus padding. resolveSize lets an exact parent spec, or a smaller at-most spec, win.
        int width = defaultSize * STAR_COUNT + spacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int height = defaultSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The star size is the smaller of the per-star width left after the gaps and the inner
        // height, floored at 0. Example: width 248, no padding and gap 12 give (248 − 48) / 5 =
        // 40.
        float byWidth = (w - getPaddingLeft() - getPaddingRight() - spacing * (STAR_COUNT - 1)) / (float) STAR_COUNT;
        float byHeight = h - getPaddingTop() - getPaddingBottom();
        starSize = Math.max(0, Math.min(byWidth, byHeight));
        // 以左上角为原点的一颗五角星
        starPath.reset();
        float radius = starSize / 2;
        // Ten vertices spaced 36° apart, starting straight up at −90°. Even vertices sit on the
        // outer radius and odd ones on an inner radius 0.382 times as large, forming a
        // five-pointed star inside a starSize square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? radius : radius * 0.382f;
            float x = radius + (float) (r * Math.cos(angle));
            float y = radius + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            // Each slot starts starSize plus spacing after the previous one, the same step
            // onTouchEvent uses to map touches.
            canvas.translate(getPaddingLeft() + i * (starSize + spacing), getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            // 这颗星点亮的比例
            float fill = Math.max(0, Math.min(1, starMark - i));
            // fill is the lit share of star i. A score of 3.4 gives 1 for stars 0 to 2, 0.4 for
            // star 3 and 0 for star 4. Clipping to that share of the width draws the partial star.
            if (fill > 0) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(starPath, fullPaint);
            }
            // restore drops both the translate and the clip before the next star.
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or before layout has given a size, touches fall through to the
        // default handling and the score cannot be changed by touch.
        if (onStarChangeListener == null || starSize <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        // Touch x maps to a slot index plus a fraction within that star, and a touch in the gap
        // after a star counts that star as full. Example: starSize 40, spacing 12 and x 70 give
        // index 1 and a fraction of min(1, 18/40) = 0.45, so the mark is 1.45.
        int index = (int) (x / (starSize + spacing));
        float mark = index + Math.min(1, Math.max(0, x - index * (starSize + spacing)) / starSize);
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        if (integerMark) {
            // Integer mode rounds up, so 1.45 becomes 2 and any touch on a star lights it fully,
            // while 0 stays 0.
            mark = (float) Math.ceil(mark);
        }
        // The listener fires only when the value changes, not on every move event. Returning true
        // keeps the gesture coming, so dragging keeps updating the score.
        if (mark != starMark) {
            starMark = mark;
            invalidate();
            onStarChangeListener.onStarChange(mark);
        }
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
