/*
 * Single-method contract that maps a TransformInput to a result object.
 */
package unnamed;

public interface Transformer {
    public abstract Object transform(TransformInput input);
}
