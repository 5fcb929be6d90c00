// Stand-in for Material's MaterialColors: a colour attribute of the view's theme.
package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {
    private MaterialColors() {
    }

    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the "
                    + view.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
