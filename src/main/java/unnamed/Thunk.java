/*
 * Zero-argument function type: invoke takes nothing and returns an Object.
 */
package unnamed;

public interface Thunk extends TypedInterface {

    Object invoke();
}
