/*
 * A Transformer that ignores its input and returns the value fixed at construction; the stored key
 * plays no part in the result.
 */
package unnamed;

final public class ConstantProvider implements Transformer {
   public final int key;
   public final Object value;

   public ConstantProvider(int key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object transform(TransformInput input) {
      int key = this.key;
      Object value = this.value;
      return value;
   }
}
