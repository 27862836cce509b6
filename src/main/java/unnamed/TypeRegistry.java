/*
 * Declares two lookups keyed by Class: a boolean supports check and resolve, which returns
 * TypeInfo.
 */
package unnamed;

public interface TypeRegistry {
   boolean supports(Class type);

   TypeInfo resolve(Class type);

}
