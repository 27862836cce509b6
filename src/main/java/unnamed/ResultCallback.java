/*
 * A single-method callback that receives one result of any type.
 */
package unnamed;

public interface ResultCallback
{
    void onResult(Object result);
}
