// Stand-in for Material's MaterialShapeDrawable: a rounded shape with fill and stroke, drawn from its MaterialShapeDrawableState.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable implements Shapeable {
    public final MaterialShapeDrawableState state;
    public boolean dirty = true;
    public Context context;
    public int resolvedFill;
    public int resolvedStroke;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        state = new MaterialShapeDrawableState(model);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        state.model = model;
        dirty = true;
        invalidateSelf();
    }

    public void initializeElevationOverlay(Context context) {
        this.context = context;
    }

    public void setElevation(float elevation) {
        if (state.elevation != elevation) {
            state.elevation = elevation;
            invalidateSelf();
        }
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // The tint becomes the fill colour itself here, and with no tint the fill is transparent,
        // where Material applies the tint list as a filter over a separate fill colour.
        state.tint = tint;
        onStateChange(getState());
    }

    @Override
    public boolean isStateful() {
        // Always true here, where Material reports stateful only when a tint, fill or stroke
        // colour list is stateful.
        return true;
    }

    // Resolves fill and stroke for the drawable state; true when either changed.
    @Override
    public boolean onStateChange(int[] drawableState) {
        int fill = state.tint == null ? 0 : state.tint.getColorForState(drawableState, state.tint.getDefaultColor());
        ColorStateList stroke = state.strokeColor;
        int strokeColor = stroke == null ? 0 : stroke.getColorForState(drawableState, stroke.getDefaultColor());
        boolean changed = fill != resolvedFill || strokeColor != resolvedStroke;
        resolvedFill = fill;
        resolvedStroke = strokeColor;
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        dirty = false;
        RectF rect = new RectF(getBounds());
        float radius = state.model.cornerRadius * state.fraction;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resolvedFill);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (state.strokeWidth > 0) {
            float half = state.strokeWidth / 2;
            rect.inset(half, half);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            paint.setColor(resolvedStroke);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    // What a shaped drawable draws from.
    public static class MaterialShapeDrawableState {
        public ShapeAppearanceModel model;
        public ColorStateList tint;
        public ColorStateList strokeColor;
        public float strokeWidth;
        // how far the shape has morphed towards its corners, 0..1
        public float fraction = 1f;
        public float elevation;

        public MaterialShapeDrawableState(ShapeAppearanceModel model) {
            this.model = model;
        }
    }
}
