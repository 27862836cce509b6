/*
 * At class load, sets INITIAL_INDEX to 0 and fills a local array with four new ThreadLocal
 * instances.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; ++i) {
            threadLocals[i] = new ThreadLocal();
        }
    }
}
