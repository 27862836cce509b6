package unnamed;

/**
 * Holds a payload with its count, last-access time and version; it contains no logic.
 */
public final class ValueSlot {
    public int count;
    public long lastAccess;
    public Object payload;
    public int version;
}
