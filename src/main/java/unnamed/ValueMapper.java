/*
 * Maps a ConfigRegistry to a MappedValue through one method.
 */
package unnamed;

public interface ValueMapper {
   MappedValue map(ConfigRegistry configRegistry);
}
