/*
 * Callback that receives a single ValueResult through onResult.
 */
package unnamed;

public interface ValueListener {
   void onResult(ValueResult result);
}
