/*
 * A memoizing supplier: the first get runs delegate.get once under a lock on this object and
 * caches the result, which later calls return without locking. toString shows the delegate until
 * then and the cached value afterward.
 */
package unnamed;

import java.io.Serializable;

public final class qi5 implements ValueSupplier, Serializable {
	public final ValueProducer delegate;

	/**
	 * Both cache fields are transient, so a deserialized copy starts uninitialized and calls
	 * delegate again.
	 */
	public volatile transient boolean initialized;

	public transient Object value;

	public qi5(ValueProducer delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object get() {
		if (!initialized) {
			synchronized (this) {
				// This is rechecked inside the lock so that a thread that waited returns the value
				// another thread just stored instead of calling delegate again.
				if (!this.initialized) {
					Object object = this.delegate.get();
					this.value = object;
					// Written after value; because initialized is volatile, a thread that reads
					// true also sees value. A null result is cached like any other.
					this.initialized = true;
					return object;
				}
			}
		}
		return this.value;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Suppliers.memoize(");
		Object object = this.delegate;
		if (this.initialized) {
			StringBuilder inner = new StringBuilder("<supplier that returned ");
			inner.append(this.value);
			inner.append(">");
			object = inner.toString();
		}
		builder.append(object);
		builder.append(")");
		return builder.toString();
	}
}
