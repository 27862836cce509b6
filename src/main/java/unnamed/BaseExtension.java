/*
 * Final subclass of PaymentTransaction that adds no members of its own.
 */
package unnamed;

public final class BaseExtension extends PaymentTransaction {}
