/*
 * Interface for any object that can supply an Outcome through getOutcome.
 */
package unnamed;

public interface ResultProvider {
    Outcome getOutcome();
}
