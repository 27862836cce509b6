/*
 * Holds a BaseWrapper delegate; a null argument throws NullPointerException in the constructor.
 */
package unnamed;

public final class Wrapper extends BaseWrapper {

    public final BaseWrapper delegate;

    public Wrapper(BaseWrapper wrapper) {
        wrapper.getClass();
        this.delegate = wrapper;
    }
}
