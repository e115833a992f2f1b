/*
 * Holds only the enum; ColorWheelView draws FLOWER as rotated ovals and any other value as
 * circles.
 */
package colorwheel;

/**
 * How the colour wheel draws its swatches.
 */
public class ShapeOption {
    public enum ShapeType {
        FLOWER, CIRCLE
    }
}
