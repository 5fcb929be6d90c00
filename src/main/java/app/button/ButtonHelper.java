/*
 * Builds and updates a MaterialButton's background as a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, with a white shape as the ripple mask. The
 * bottom layer is a transparent surface shape that draws only a stroke, and above it sits the
 * tinted, stroked background shape. rebuildBackground creates the whole stack from the fields.
 * getShapeDrawable and getContentLayer dig back into that stack, so the other update methods have
 * an effect only after a rebuild has run. The inset fields set the InsetDrawable's margins and,
 * through updatePadding, the extra button padding that keeps content clear of them.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.WeakHashMap;

public final class ButtonHelper {
    public final MaterialButton button;
    /**
     * Insets of the background inside the button's bounds. updatePadding treats the current top
     * and bottom values as padding already added to the button.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean isCheckable = true;
    public boolean isSurfaceDrawn;
    public ShapeAppearanceModel shapeAppearance;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public MaterialShapeDrawable rippleMask;
    public boolean isElevated = false;
    public int strokeMargin;
    public RippleDrawable rippleDrawable;
    /**
     * When true, updatePadding changes padding without rebuilding the background.
     */
    public boolean isBackgroundSet = false;
    public int elevation;
    /**
     * Selects the surface layer's stroke colour: the theme's colorSurface when true, colour 0
     * (fully transparent) when false.
     */
    public boolean useThemeStroke = false;

    public ButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns null until a ripple with more than one layer exists. rebuildBackground hands
     * RippleDrawable a content and a mask, which makes two layers, so index 1, the mask shape, is
     * returned. Index 2 is used only when a third layer is present.
     */
    public final Shapeable getContentLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) this.rippleDrawable.getDrawable(2);
        }
        return (Shapeable) this.rippleDrawable.getDrawable(1);
    }

    // Layer 0 of the inset layer list is the surface stroke, layer 1 the background.
    public final MaterialShapeDrawable getShapeDrawable(boolean forceCompatShadow) {
        // Unwraps ripple layer 0, the InsetDrawable, to reach its LayerDrawable. True picks the
        // surface layer and false the background. Returns null before the first rebuild.
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!forceCompatShadow ? 1 : 0);
    }

    /**
     * Stores the model so later rebuilds use it, then pushes it to whichever of the background,
     * surface and mask-layer drawables exist.
     */
    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getContentLayer() != null) {
            getContentLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Moves the background insets vertically and shifts padding by the change, so any padding
     * beyond the inset is kept. Example: top padding 10 with old insetTop 4 and new top 6 becomes
     * 10 + 6 - 4 = 12.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // The rebuild reads insetTop and insetBottom, hence their assignment first. With
        // isBackgroundSet true, only the padding moves.
        if (!this.isBackgroundSet) {
            rebuildBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (top + paddingTop) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    /**
     * Replaces the whole background stack. Drawables from an earlier rebuild are dropped, so only
     * what the fields read here hold carries over.
     */
    public final void rebuildBackground() {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        backgroundDrawable.initializeElevationOverlay(materialButton.getContext());
        DrawableCompat.setTintList(backgroundDrawable, this.backgroundTintList);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        MaterialShapeDrawable.MaterialShapeDrawableState state = backgroundDrawable.state;
        state.strokeWidth = width;
        backgroundDrawable.invalidateSelf();
        // Stroke colours are compared by reference. onStateChange runs after a swap so the
        // drawable resolves the new list against its current state.
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 makes the surface fill transparent, so this layer contributes only its stroke.
        surfaceDrawable.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int color = this.useThemeStroke ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
        MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = surfaceDrawable.state;
        surfaceState.strokeWidth = surfaceWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceStroke = ColorStateList.valueOf(color);
        if (surfaceState.strokeColor != surfaceStroke) {
            surfaceState.strokeColor = surfaceStroke;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        this.rippleMask = maskDrawable;
        // Tinted opaque white, so the ripple is clipped to the full shape.
        DrawableCompat.setTint(maskDrawable, Color.WHITE);
        ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        Drawable[] drawableArr = {surfaceDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        // The insets move both shape layers together, while the mask is passed to the ripple
        // outside the InsetDrawable.
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.rippleMask);
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);
        // Fetched back out of the new stack so the background gets the elevation and the button's
        // current drawable state straight away.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colours to the existing shapes without rebuilding. Nothing
     * changes when no background has been built, and the surface is touched only when the
     * background shape exists too.
     */
    public final void updateStrokeColors() {
        int color;
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            MaterialShapeDrawable.MaterialShapeDrawableState state = shapeDrawable.state;
            state.strokeWidth = width;
            shapeDrawable.invalidateSelf();
            if (state.strokeColor != colorStateList) {
                state.strokeColor = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float surfaceWidth = this.strokeWidth;
                if (this.useThemeStroke) {
                    color = MaterialColors.getColor(this.button, R.attr.colorSurface);
                } else {
                    color = 0;
                }
                MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = shapeDrawable2.state;
                surfaceState.strokeWidth = surfaceWidth;
                shapeDrawable2.invalidateSelf();
                ColorStateList surfaceStroke = ColorStateList.valueOf(color);
                if (surfaceState.strokeColor != surfaceStroke) {
                    surfaceState.strokeColor = surfaceStroke;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
