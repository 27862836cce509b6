/*
 * A ValueResult that always reports isEmpty false and returns the StoredValue given at
 * construction.
 */
package unnamed;

public final class ValueHolder implements ValueResult
{
    public final StoredValue value;
    
    public ValueHolder(final StoredValue value) {
        this.value = value;
    }
    
    @Override
    public final boolean isEmpty() {
        return false;
    }
    
    @Override
    public final StoredValue getValue() {
        return this.value;
    }
}
