// Stand-in for Material's TextInputLayout: a text field frame with a collapsing hint.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.internal.CollapsingTextHelper;

public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper(this);

    public TextInputLayout(Context context) {
        super(context);
    }
}
