/*
 * Contract for a held resource that reports its type, value and size and is released by close.
 */
package unnamed;

public interface TypedResource {
  Class getType();

  Object get();

  int size();

  void close();
}
