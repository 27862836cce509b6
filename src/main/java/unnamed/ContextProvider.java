/*
 * Returns the stored Context from a two-argument call: kind 0 casts it to Application, any other
 * kind returns it as is. Both arguments are cast to Invoker and Arguments and null-checked first,
 * so a wrong type or a null throws.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ContextProvider implements TwoArgFunction {
   public final int kind;
   public final Context context;

   public ContextProvider(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      int kind = this.kind;
      Context context = this.context;
      Invoker invoker = (Invoker) scope;
      Arguments arguments = (Arguments) parameters;
      switch(kind) {
         case 0:
            invoker.getClass();
            arguments.getClass();
            // Throws ClassCastException if the stored context is not an Application.
            return (Application) context;
         default:
            invoker.getClass();
            arguments.getClass();
            return context;
      }
   }
}
