/*
 * Lists three number encoding choices: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
