/*
 * Wraps ObjectPool so that acquire and release both run under one private lock, making each call
 * exclusive with every other call on the same pool.
 */
package unnamed;

public final class SynchronizedPool
extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedPool(int n) {
        super(n);
    }

    @Override
    public final boolean release(Object t) {
        // rejects null
        t.getClass();
        Object object = this.lock;
        Object object2 = object;
        synchronized (object2) {
            return super.release(t);
        }
    }

    @Override
    public final Object acquire() {
        Object object = this.lock;
        Object object2 = object;
        synchronized (object2) {
            return super.acquire();
        }
    }
}
