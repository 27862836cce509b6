/*
 * Declares a one-method supplier that hands back a ProvidedValue on request.
 */
package unnamed;

public interface Provider2 {

	ProvidedValue provide();
}
