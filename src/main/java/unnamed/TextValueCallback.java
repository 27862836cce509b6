/*
 * Passes a text value to an InputView and to an optional next callback, then returns Unit. Types 1
 * and 2 call next first and then set the view. All other types set the view first and then call
 * next. A null next is skipped.
 */
package unnamed;

import kotlin.Unit;

public final class TextValueCallback implements OneArgFunction {
   public final int type;
   public final InputView target;
   public final kotlin.jvm.functions.Function1 next;

   public TextValueCallback(kotlin.jvm.functions.Function1 next, InputView target, int type) {
      super();
      this.type = type;
      this.target = target;
      this.next = next;
   }

   /**
    * Fills the same fields as the other constructor; only the parameter order differs.
    */
   public TextValueCallback(InputView target, kotlin.jvm.functions.Function1 next, int type) {
      super();
      this.type = type;
      this.target = target;
      this.next = next;
   }

   @Override
   public final Object invoke(Object text) {
      Unit unit = Unit.INSTANCE;
      switch (type) {
         case 0:
            // The cast to String accepts null, which is then passed on unchanged.
            String value = (String) text;
            target.setValue(value);
            if (next != null) {
               next.invoke(value);
            }
            return unit;
         case 1:
            String valueOne = (String) text;
            if (next != null) {
               next.invoke(valueOne);
            }
            target.setValue(valueOne);
            return unit;
         case 2:
            String value_1 = (String) text;
            if (next != null) {
               next.invoke(value_1);
            }
            target.setValue(value_1);
            return unit;
         default:
            String value_2 = (String) text;
            target.setValue(value_2);
            if (next != null) {
               next.invoke(value_2);
            }
            return unit;
      }
   }
}
