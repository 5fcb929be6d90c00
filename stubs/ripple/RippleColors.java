// Stand-in for Material's RippleUtils (shrunk names): a ripple colour list safe to hand to RippleDrawable.
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleColors {
    private RippleColors() {
    }

    // No colour means no visible ripple.
    public static ColorStateList sanitize(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
