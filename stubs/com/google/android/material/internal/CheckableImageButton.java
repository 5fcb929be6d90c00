// Stand-in for Material's CheckableImageButton: an image button that can be checkable and checked.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public boolean checked;
    public boolean checkable = true;

    public CheckableImageButton(Context context) {
        super(context);
    }
}
