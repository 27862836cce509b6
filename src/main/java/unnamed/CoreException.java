/*
 * Empty final subclass of ProductCatalog that adds no members.
 */
package unnamed;

public final class CoreException extends ProductCatalog {}
