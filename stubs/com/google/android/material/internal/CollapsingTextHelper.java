// Stand-in for Material's CollapsingTextHelper: how far a text field's hint has collapsed.
package com.google.android.material.internal;

import android.view.View;

public class CollapsingTextHelper {
    public final View view;
    public float fraction;

    public CollapsingTextHelper(View view) {
        this.view = view;
    }

    public void setFraction(float fraction) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (this.fraction != fraction) {
            this.fraction = fraction;
            view.invalidate();
        }
    }
}
