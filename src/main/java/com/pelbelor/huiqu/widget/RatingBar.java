/*
 * Custom view that draws five stars side by side, each in a square cell, grey underneath with
 * yellow laid over it in proportion to the score. onSizeChanged builds one star outline for the
 * first cell, and onDraw shifts the canvas cell by cell to reuse it. While the view is clickable,
 * onTouchEvent maps the touch x to a whole star from 1 to 5, stores it and redraws. The listener
 * is told only when the value changes.
 */
package com.pelbelor.huiqu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a score (fractions fill part of a star). While clickable, touching a
 * star sets the score to it (1 to 5) and reports it to the OnRatingChangeListener.
 */
public class RatingBar extends View {

    private static final int STARS = 5;

    // Shown until setStar or a touch changes it; the comment screen sends 5 when never touched.
    private float star = STARS;
    private OnRatingChangeListener onRatingChangeListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 18 dp per star, so 90 dp wide and 18 dp high, unless the parent fixes or limits
        // the size.
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cell = cell();
        float cx = cell / 2;
        float cy = h / 2f;
        // Outer points reach 45% of the cell so neighbouring stars don't touch; inner corners sit
        // at 40% of that.
        float outer = cell * 0.45f;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting straight up at -90°, alternate outer and inner
            // radius to make the five points.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    private float cell() {
        // The smaller of the height and a fifth of the width, so stars stay square; for example,
        // 300×40 gives 40 and 150×40 gives 30.
        return Math.min(getHeight(), getWidth() / (float) STARS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        for (int i = 0; i < STARS; i++) {
            canvas.save();
            canvas.translate(i * cell, 0);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(starPath, paint);
            // Share of star i to colour: a score of 3.5 fills stars 0 to 2 fully (capped at 1),
            // star 3 by half, and gives star 4 a negative share that draws nothing.
            float fill = Math.min(1, star - i);
            if (fill > 0) {
                // Clips from the cell's left edge to the filled fraction; the restore below drops
                // the clip before the next star.
                canvas.clipRect(0, 0, cell * fill, getHeight());
                paint.setColor(0xFFFDC605);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        // Touch x divided by the cell width, truncated, plus one, then clamped to 1..5. For
        // example, x 75 with 30 px cells gives 2 + 1 = 3, and a touch right of the last star still
        // gives 5.
        float touched = Math.max(1, Math.min(STARS, (int) (event.getX() / cell()) + 1));
        if (touched != star) {
            star = touched;
            invalidate();
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(star);
            }
        }
        // Every event is consumed while the view is clickable, so dragging the finger keeps
        // updating the score.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
