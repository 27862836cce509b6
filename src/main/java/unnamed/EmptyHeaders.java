/*
 * Shared header set with no entries: getAll returns null for every name, so get and
 * hasContentEncoding find nothing, names is an empty set and isEmpty is always true.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements HeaderValues {
	public static final EmptyHeaders INSTANCE = new EmptyHeaders();

	@Override
	public String get(String name) {
		// getAll always yields null here, so this returns null without reaching the first-value
		// lookup.
		List<String> values = getAll(name);
		if (values != null) {
			return (String) CollectionJoiner.firstOrNull(values);
		}
		return null;
	}

	@Override
	public List<String> getAll(String name) {
		return null;
	}

	@Override
	public Set<String> names() {
		return EmptySets.EMPTY;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public String toString() {
		return "Headers " + EmptySets.EMPTY;
	}

	@Override
	public void forEach(PairFunction action) {
		// Hands this object and the action to a shared helper rather than iterating here.
		HashHelper.forEachHeader(this, action);
	}

	@Override
	public boolean hasContentEncoding() {
		return getAll("Content-Encoding") != null;
	}
}
