/*
 * Receiver for list change events: a removal at an index, a changed range with a payload, a move,
 * and a full reset.
 */
package unnamed;

public abstract class UpdateCallback {
   public abstract void onItemRemoved(int index);

   public abstract void onRangeChanged(int index, int cycleCount, Object message);

   public abstract void onRangeMoved(int fromIndex, int toIndex);

   public abstract void onReset();
}
