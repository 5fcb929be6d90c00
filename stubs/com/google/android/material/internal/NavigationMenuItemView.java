// Stand-in for Material's NavigationMenuItemView (shrunk names): a navigation drawer row; P is checkable.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuItemView extends LinearLayout {
    public boolean P;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
