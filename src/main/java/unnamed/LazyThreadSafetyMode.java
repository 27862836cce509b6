/*
 * Three constants, SYNCHRONIZED, PUBLICATION and NONE, with no fields or behavior of their own.
 */
package unnamed;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
