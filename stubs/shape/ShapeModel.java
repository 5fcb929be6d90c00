// Stand-in for Material's ShapeAppearanceModel (shrunk names): the corners a shaped drawable draws.
package shape;

public class ShapeModel {
    public final float cornerRadius;

    public ShapeModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
