// Stand-in for Material's Shapeable: anything that takes a shape appearance.
package com.google.android.material.shape;

public interface Shapeable {
    /**
     * Only the setter here, where Material's Shapeable also declares getShapeAppearanceModel.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
