/*
 * Single-method interface that takes another instance of the same type.
 */
package unnamed;

public interface p51 {
    void a(p51 other);
}
