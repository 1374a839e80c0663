/*
 * An image view that clips its image to the shape of a drawable, such as a chat bubble. It draws
 * the image into an offscreen layer and then draws the shape through a second layer using DST_IN.
 * Only the parts of the image under the shape's opaque pixels are left.
 */
package com.eltavel.module.onlineoutser.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * 按形状图（气泡）裁剪显示的图片
 */
public class ShapedImageView extends AppCompatImageView {

    private Drawable mShape;
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps what is already drawn, the image, only where the new drawing, the shape, is
        // opaque.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** 裁剪用的形状图 */
    public void setShapeResID(int resId) {
        mShape = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no shape or a zero size, it draws normally and skips the offscreen layers.
        if (mShape == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // When restored, this second layer is merged into the first through the DST_IN paint.
        int mask = canvas.saveLayer(0, 0, getWidth(), getHeight(), mMaskPaint);
        mShape.setBounds(0, 0, getWidth(), getHeight());
        mShape.draw(canvas);
        // The mask layer must merge into the image layer before that layer is merged onto the
        // canvas; the reverse order would lose the clipping.
        canvas.restoreToCount(mask);
        canvas.restoreToCount(layer);
    }
}
