/*
 * Callback that receives a CallResult through its single onResult method.
 */
package unnamed;

public interface ResultListener {
    void onResult(CallResult summary);
}
