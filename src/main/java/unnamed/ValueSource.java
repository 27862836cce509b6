/*
 * Adds no members to BaseSource, only a separate type that classes can implement.
 */
package unnamed;

public interface ValueSource extends BaseSource {
}
