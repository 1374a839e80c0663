/*
 * Decorates another Drawable with an optional filled circle near its top-right corner. Alpha,
 * colour filter, opacity, intrinsic size and bounds are all forwarded to the wrapped drawable.
 * draw() paints the wrapped drawable first and then the circle, so the dot always sits on top.
 */
package com.eltavel.module.onlineoutser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public class RedPointDrawable extends Drawable {
    private Drawable mDrawable;
    private Paint mPaint;
    private boolean mShowRedPoint;
    private int mGravity;
    private int mRadius;

    public RedPointDrawable(Context context, Drawable drawable) {
        mGravity = Gravity.RIGHT;
        mDrawable = drawable;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);
        // The default radius is 5 dp converted to pixels and truncated. At a density of 2.75 it
        // becomes (int) 13.75 = 13 px.
        mRadius = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 将drawable包装成红点drawable
     */
    public static RedPointDrawable wrap(Context context, Drawable drawable) {
        // Returns an existing wrapper unchanged, so wrapping twice never nests wrappers. In that
        // case the context is ignored and the radius is not reset.
        if (drawable instanceof RedPointDrawable) {
            return (RedPointDrawable) drawable;
        } else {
            return new RedPointDrawable(context, drawable);
        }
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * 显示/隐藏红点
     */
    public void setShowRedPoint(boolean show) {
        this.mShowRedPoint = show;
        // Only this setter requests a redraw. Colour, radius and gravity changes appear on the
        // next draw triggered elsewhere.
        invalidateSelf();
    }

    /**
     * 设置红点半径
     */
    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    /** 设置红点位置 {@link android.view.Gravity} */
    public void setGravity(int gravity) {
        mGravity = gravity;
    }


    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        mDrawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        mDrawable.draw(canvas);

        if (mShowRedPoint) {
            // The anchor starts at the top-right corner of the bounds. With the default RIGHT
            // gravity, the centre moves radius px further right, so the dot sits outside the
            // bounds.
            int x = getBounds().right;
            int y = getBounds().top;
            // Comparing against the full mask is needed because the horizontal constants share a
            // bit. RIGHT (5) & LEFT (3) = 1, which is not 3, so RIGHT is not mistaken for LEFT.
            if ((mGravity & Gravity.LEFT) == Gravity.LEFT) {
                x -= mRadius;
            } else if ((mGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                x += mRadius;
            }

            if ((mGravity & Gravity.TOP) == Gravity.TOP) {
                y -= mRadius;
            } else if ((mGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                y += mRadius;
            }
            canvas.drawCircle(x, y, mRadius, mPaint);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        mDrawable.setBounds(left, top, right, bottom);
    }
}
