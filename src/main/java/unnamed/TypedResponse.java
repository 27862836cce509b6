package unnamed;

/**
 * Marker interface that adds no members to DataInterface.
 */
public interface TypedResponse extends DataInterface {
}
