/*
 * Supplies a value by calling a static method reflectively with the stored class and int argument;
 * toString shows only the class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends ValueSupplier2 {
   public final int argument;
   public final Method method;
   public final Class targetClass;

   public ReflectiveInvoker(Method method, Class targetClass, int argument) {
      this.method = method;
      this.targetClass = targetClass;
      this.argument = argument;
   }

   @Override
   public final Object getValue() {
      try {
         // A null receiver means the method must be static; the int is boxed to an Integer for
         // invoke.
         return this.method.invoke(null, new Object[]{this.targetClass, this.argument});
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   // rethrows a checked throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   @Override
   public final String toString() {
      return this.targetClass.getName();
   }
}
