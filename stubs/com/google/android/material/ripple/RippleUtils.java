// Stand-in for Material's RippleUtils: a ripple colour list safe to hand to RippleDrawable.
package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleUtils {
    private RippleUtils() {
    }

    // No colour means no visible ripple.
    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
