// Stand-in for Material's Shapeable (shrunk names): anything that takes a shape appearance.
package shape;

public interface ShapeHolder {
    void setShapeAppearanceModel(ShapeModel model);
}
