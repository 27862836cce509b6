package unnamed;

/**
 * Marker interface that adds no members to TypedInterface.
 */
public interface TypedRequest extends TypedInterface {
}
