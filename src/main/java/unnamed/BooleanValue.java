/*
 * Wraps a boolean for the interpreter and turns it into text ("true"/"false"), a number (1.0 or
 * 0.0) or a copy. As a method call it answers only toString, and equality and hashing compare just
 * the stored boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements InterpreterValue {
   public final boolean value;

   /**
    * A null source becomes false, so the field always holds a plain boolean.
    */
   public BooleanValue(Boolean source) {
      boolean flag;
      if (source == null) {
         flag = false;
      } else {
         flag = source;
      }

      this.value = flag;
   }

   @Override
   public final InterpreterValue callMethod(String name, InterpreterContext context, ArrayList args) {
      // Any method name other than toString fails; for example, calling foo on true throws with
      // the message "true.foo is not a function."
      boolean isToString = "toString".equals(name);
      boolean value = this.value;
      if (!isToString) {
         throw new IllegalArgumentException(Boolean.toString(value) + "." + name + " is not a function.");
      } else {
         return new StringValue(Boolean.toString(value));
      }
   }

   @Override
   public final InterpreterValue copy() {
      return new BooleanValue(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof BooleanValue)) {
            return false;
         }

         if (this.value != ((BooleanValue)other).value) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final Boolean getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // Hashes the boxed Boolean, so two instances that are equal by value share a hash code.
      return Boolean.valueOf(this.value).hashCode();
   }

   @Override
   public final Iterator iterator() {
      return null;
   }

   @Override
   public final Double toNumber() {
      double number;
      if (true == this.value) {
         number = 1.0D;
      } else {
         number = 0.0D;
      }

      return number;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }

   @Override
   public final String toText() {
      return Boolean.toString(this.value);
   }
}
