/*
 * Immutable pair of an int and a boolean flag, with factories that fix the flag to false or to
 * true.
 */
package unnamed;

public final class IntWithFlag {
   public final boolean flag;
   public final int value;

   public IntWithFlag(int val, boolean flag) {
      this.flag = flag;
      this.value = val;
   }

   public static IntWithFlag createUnflagged(int value) {
      return new IntWithFlag(value, false);
   }

   public static IntWithFlag createFlagged(int value) {
      return new IntWithFlag(value, true);
   }
}
