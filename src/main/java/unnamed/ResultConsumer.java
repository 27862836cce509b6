/*
 * Callback that receives one ResultValue per call to accept.
 */
package unnamed;

public interface ResultConsumer {
    void accept(ResultValue resultValue);
}
