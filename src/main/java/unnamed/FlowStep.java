/*
 * Names two flow steps, START and STEP_TWO, in declaration order.
 */
package unnamed;

public enum FlowStep {
    START,
    STEP_TWO
}
