/*
 * Abstract indexed, iterable list of values: subclasses supply size, positional insert and get,
 * and iteration.
 */
package unnamed;

import java.util.Iterator;

public abstract class ValueList implements Iterable, DataInterface {

	public abstract int size();

	public abstract void insert(int pos, ValueEntry entry);

	public abstract Object get(int pos);

	@Override
	public abstract Iterator iterator();

}
