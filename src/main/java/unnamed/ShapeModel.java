/*
 * Holds the twelve shape parts (four corner treatments, four edge sizes and four corner-size
 * values) as public mutable fields and copies them into a ShapeBuilder on request. The default
 * constructor fills every slot with its own fresh default object. The int constructor leaves every
 * slot null.
 */
package unnamed;

public final class ShapeModel {

    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topEdge;
    public CornerSize rightEdge;
    public CornerSize bottomEdge;
    public CornerSize leftEdge;
    public EmptyAnnotations topLeftCornerSize;
    public EmptyAnnotations topRightCornerSize;
    public EmptyAnnotations bottomRightCornerSize;
    public EmptyAnnotations bottomLeftCornerSize;

    /**
     * Each corner gets a separate RoundedCornerTreatment, so changing one corner's object doesn't
     * affect the others.
     */
    public ShapeModel() {
        CornerTreatment cornerTreatment = new RoundedCornerTreatment();
        this.topLeftCorner = cornerTreatment;
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        // Edge sizes default to an absolute size of 0.
        this.topEdge = new AbsoluteCornerSize(0.0f);
        this.rightEdge = new AbsoluteCornerSize(0.0f);
        this.bottomEdge = new AbsoluteCornerSize(0.0f);
        this.leftEdge = new AbsoluteCornerSize(0.0f);
        this.topLeftCornerSize = new EmptyAnnotations(0);
        this.topRightCornerSize = new EmptyAnnotations(0);
        this.bottomRightCornerSize = new EmptyAnnotations(0);
        this.bottomLeftCornerSize = new EmptyAnnotations(0);
    }

    /**
     * The argument is ignored and every field stays null until the caller assigns it; build then
     * copies the nulls.
     */
    public ShapeModel(int ignored) {
    }

    /**
     * Copies references only, so the builder and this model share the same treatment and size
     * objects.
     */
    public final ShapeBuilder build() {
        ShapeBuilder shapeBuilder = new ShapeBuilder(0);
        shapeBuilder.topLeftCorner = this.topLeftCorner;
        shapeBuilder.topRightCorner = this.topRightCorner;
        shapeBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeBuilder.topEdge = this.topEdge;
        shapeBuilder.rightEdge = this.rightEdge;
        shapeBuilder.bottomEdge = this.bottomEdge;
        shapeBuilder.leftEdge = this.leftEdge;
        shapeBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        return shapeBuilder;
    }
}
