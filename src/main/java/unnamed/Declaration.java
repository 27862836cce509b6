/*
 * Declaration contract on top of Annotated: boolean queries, default and original declarations,
 * substitution mapping and visibility.
 */
package unnamed;

public interface Declaration extends Annotated {
   boolean get();

   Declaration getDefaultImpl();

   Declaration getOriginal();

   Declaration mapDataType(TypeSubstitutor substitutor);

   boolean mapType();

   boolean next();

   Visibility readAdValue();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
