/*
 * Base for script values that keep named properties in a HashMap and that subclasses make
 * invocable with a scope and argument list. Whatever its properties hold, such an object reads as
 * NaN, as true and as its className, and equality and hashing look at className alone. callMethod
 * answers toString itself and hands every other name to ChannelUtils.callBuiltin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements ScriptValue, PropertyContainer {
	public final String className;
	public final HashMap properties = new HashMap<>();
	
	public ScriptObject(String className) {
		this.className = className;
	}
	
	public abstract ScriptValue invoke(ScriptScope scope, List args);
	
	@Override
	public final Double toNumber() {
		return Double.valueOf(Double.NaN);
	}
	
	@Override
	public final String toStringValue() {
		return this.className;
	}
	
	@Override
	public final boolean hasProperty(String str) {
		return this.properties.containsKey(str);
	}
	
	/**
	 * Returns this, so a copy shares its properties map with the original.
	 */
	@Override
	public ScriptValue copy() {
		return this;
	}
	
	/**
	 * Two distinct objects with equal className are equal even if their properties differ; with a
	 * null className, an object equals only itself.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScriptObject)) {
			return false;
		}
		ScriptObject other = (ScriptObject) obj;
		String str = this.className;
		if (str != null) {
			return str.equals(other.className);
		}
		return false;
	}
	
	@Override
	public final Boolean toBoolean() {
		return Boolean.TRUE;
	}
	
	@Override
	public final int hashCode() {
		String str = this.className;
		if (str != null) {
			return str.hashCode();
		}
		return 0;
	}
	
	@Override
	public final ScriptValue callMethod(String str, ScriptScope scope, ArrayList arrayList) {
		if ("toString".equals(str)) {
			return new ScriptString(this.className);
		}
		return ChannelUtils.callBuiltin(this, new ScriptString(str), scope, arrayList);
	}
	
	@Override
	public final Iterator keys() {
		Iterator iterator = new PropertyNameIterator(this.properties.keySet().iterator());
		return iterator;
	}
	
	@Override
	public final ScriptValue getProperty(String str) {
		// An absent key gives ScriptValue.UNDEFINED rather than null.
		return this.properties.containsKey(str) ? (ScriptValue) this.properties.get(str) : ScriptValue.UNDEFINED;
	}
	
	@Override
	public final void setProperty(String str, ScriptValue value) {
		// a null value removes the property
		if (value == null) {
			this.properties.remove(str);
		} else {
			this.properties.put(str, value);
		}
	}
}
