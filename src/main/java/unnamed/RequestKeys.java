/*
 * Holds one shared EncodeStep made from five key strings, in this order.
 */
package unnamed;

public abstract class RequestKeys {
   public static final EncodeStep KEYS = EncodeStep.of("nm", "p", "s", "r", "hd");
}
