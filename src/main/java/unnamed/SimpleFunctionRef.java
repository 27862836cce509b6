/*
 * Marker interface over FunctionBase with no members of its own.
 */
package unnamed;

public interface SimpleFunctionRef extends FunctionBase {}
