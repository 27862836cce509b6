/*
 * Single-method listener that receives a PinInputUtils object when notified.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(PinInputUtils pinInputUtils);
}
