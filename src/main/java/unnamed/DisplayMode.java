/*
 * Names two display modes, BANNER and PRODUCTS.
 */
package unnamed;

public enum DisplayMode {
    BANNER,
    PRODUCTS;
}
