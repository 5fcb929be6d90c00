// Stand-in for Material's ShapeAppearanceModel: the corners a shaped drawable draws.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    /**
     * One radius for all corners, unlike Material's per-corner sizes and treatments.
     */
    public final float cornerRadius;

    public ShapeAppearanceModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
