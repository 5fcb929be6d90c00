// Stand-in for Material's CheckableImageButton (shrunk names): an image button with checked (v) and checkable (w).
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public boolean v;
    public boolean w = true;

    public CheckableImageButton(Context context) {
        super(context);
    }
}
