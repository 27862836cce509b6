/*
 * Immutable value object with five event-store limits: total storage size, load batch size,
 * critical-section wait, event clean-up age and blob bytes per row. equals and hashCode both use
 * all five fields, so configs built from the same numbers are interchangeable as map keys.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * Defaults: 10 * 1024 * 1024 = 10,485,760 bytes, batch 200, 10,000 ms, 7 * 24 * 3,600 * 1000 =
     * 604,800,000 ms (seven days) and 80 * 1024 = 81,920 bytes; the long casts keep both products
     * in long arithmetic.
     */
    public static final EventStoreConfig DEFAULT =
                new EventStoreConfig(
                        (long) 10 * 1024 * 1024, 200, 10_000, (long) 7 * 24 * 3_600 * 1000, 80 * 1024);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(
        long maxStorageSizeInBytes,
        int loadBatchSize,
        int criticalSectionEnterTimeoutMs,
        long eventCleanUpAge,
        int maxBlobByteSizePerRow) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) returns false.
      if (o instanceof EventStoreConfig) {
          EventStoreConfig other = (EventStoreConfig) o;
          return this.maxStorageSizeInBytes == other.maxStorageSizeInBytes
                    && this.loadBatchSize == other.loadBatchSize
                    && this.criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs
                    && this.eventCleanUpAge == other.eventCleanUpAge
                    && this.maxBlobByteSizePerRow == other.maxBlobByteSizePerRow;
        }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash; the
      // long fields go through Long.hashCode, and int overflow simply wraps.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= Long.valueOf(this.maxStorageSizeInBytes).hashCode();
      h$ *= 1000003;
      h$ ^= this.loadBatchSize;
      h$ *= 1000003;
      h$ ^= this.criticalSectionEnterTimeoutMs;
      h$ *= 1000003;
      h$ ^= Long.valueOf(this.eventCleanUpAge).hashCode();
      h$ *= 1000003;
      h$ ^= this.maxBlobByteSizePerRow;
      return h$;
    }

    @Override
    public String toString() {
      // The last field and the closing brace are appended through GeneralUtils.appendIntAndString
      // rather than by another append.
      return GeneralUtils.appendIntAndString(new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(maxStorageSizeInBytes).append(", loadBatchSize=").append(loadBatchSize).append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs).append(", eventCleanUpAge=").append(eventCleanUpAge).append(", maxBlobByteSizePerRow="), maxBlobByteSizePerRow, "}");
    }
}
