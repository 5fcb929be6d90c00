// Stand-in for Material's MaterialButtonToggleGroup: a row of buttons.
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    // the group's default style
    public static int DEF_STYLE_RES = 0;

    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }

    // Whether child index takes part in the layout (is not GONE).
    public boolean isChildVisible(int index) {
        return getChildAt(index).getVisibility() != GONE;
    }
}
