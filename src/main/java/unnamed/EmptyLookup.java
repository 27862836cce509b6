package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Answers every name query with nothing: name sets are the shared empty set, and lookups return
 * null or the shared empty list.
 */
public final class EmptyLookup implements NameScope {

	public static final EmptyLookup INSTANCE = new EmptyLookup();

	@Override
	public final Set getNames() {
		return EmptySetValue.INSTANCE;
	}

	@Override
	public final LookupResult findResult(TaskName name) {
		// Only findResult rejects a null name; findAll and findEntry accept it.
		name.getClass();
		return null;
	}

	@Override
	public final Collection findAll(TaskName name) {
		return EmptyListValue.INSTANCE;
	}

	@Override
	public final LookupEntry findEntry(TaskName name) {
		return null;
	}

	@Override
	public final Set getDeclaredNames() {
		return EmptySetValue.INSTANCE;
	}

	@Override
	public final Set getNestedNames() {
		return EmptySetValue.INSTANCE;
	}
}
