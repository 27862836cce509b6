/*
 * Callback that receives either a cancellation or a single result object.
 */
package unnamed;

public interface ResultCallback4 {
    void onCancel();

    void onResult(Object obj);
}
