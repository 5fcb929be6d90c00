// Stand-in for Material's MaterialShapeDrawableState (shrunk names): what a shaped drawable draws from.
package shape;

import android.content.res.ColorStateList;

public class ShapeState {
    public ShapeModel model;
    public ColorStateList tint;
    public ColorStateList strokeColor;
    public float strokeWidth;
    // how far the shape has morphed towards its corners, 0..1
    public float fraction = 1f;
    public float elevation;

    public ShapeState(ShapeModel model) {
        this.model = model;
    }
}
