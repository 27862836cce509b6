/*
 * Holds a clock and a map of per-key settings, and computes retry delays from them. equals,
 * hashCode and toString cover both fields.
 */
package unnamed;

import java.util.HashMap;

final public class SchedulerConfig {
   public final Clock clock;
   public final HashMap values;

   public SchedulerConfig(Clock clock, HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   // Exponential backoff, at least the remaining time and at most the configured maximum.
   public final long computeDelay(ConfigKey key, long now, int attempt) {
      long elapsedMs = now - this.clock.now();
      // A key missing from the map gives null, and the next line then throws.
      ConfigValue config = (ConfigValue) values.get(key);
      long configDelay = config.delta;
      int exponent = attempt - 1;
      long base = configDelay > 1L ? configDelay : 2L;
      // On attempt 1 the exponent is 0, log(0) is negative infinity and the ratio is -0.0, so
      // factor falls back to 1.
      double backoffRatio = Math.log(10_000.0) / Math.log((base * exponent));
      double factor = Math.max(1.0, backoffRatio);
      double exponentialDelay = Math.pow(3.0, exponent);
      // Example: delta 30000 on attempt 3 gives exponent 2 and log(10000)/log(60000) ≈ 0.84, so
      // factor 1 and scaledDelay = 9 * 30000 = 270000.
      long scaledDelay = (long) (exponentialDelay * configDelay * factor);
      long delaySinceNow = Math.max(scaledDelay, elapsedMs);
      // The cap applies last, so maxAllowedDelay wins even over a larger elapsed time.
      return Math.min(delaySinceNow, config.maxAllowedDelay);
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (o instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) o;
            if (this.clock.equals(other.clock) && this.values.equals(other.values)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int clockHashCode = this.clock.hashCode();
      // 0xF4243 is 1000003, the same multiplier as the next line.
      int mixedClockHash = clockHashCode ^ 0xF4243;
      int updatedHash = mixedClockHash * 1000003;
      int value = this.values.hashCode();
      return value ^ updatedHash;
   }

   @Override
   public final String toString() {
      return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
   }
}
