/*
 * Declares four operations over FlowContext, FlowResult and BinaryCallback values, including
 * chaining one operator to another.
 */
package unnamed;

public interface FlowOperator {
   FlowResult apply(FlowContext context);

   FlowOperator bind(FlowContext context);

   Object invoke(Object input, BinaryCallback operation);

   FlowOperator chain(FlowOperator other);
}
