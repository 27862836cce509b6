/*
 * An immutable snapshot of three clock readings: epoch millis, elapsed realtime and uptime.
 * Equality and the hash cover all three.
 */
package unnamed;

public final class StartupTime {
   public final long epochMillis;
   public final long elapsedRealtime;
   public final long uptimeMillis;

   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      super();
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         if (other instanceof StartupTime) {
            StartupTime that = (StartupTime)other;
            // All three fields must match; null or any other type gives false.
            if (this.epochMillis == that.epochMillis && this.elapsedRealtime == that.elapsedRealtime && this.uptimeMillis == that.uptimeMillis) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public int hashCode() {
      long epoch = this.epochMillis;
      long elapsed = this.elapsedRealtime;
      long uptime = this.uptimeMillis;
      // Each long is folded by XOR of its two halves. The epoch fold XOR 0xf4243 is multiplied by
      // 1000003 and XORed with the elapsed fold. That is multiplied by 1000003 again and XORed
      // with the uptime fold.
      return (int)(uptime ^ uptime >>> 32) ^ (((int)(epoch ^ epoch >>> 32) ^ 0xf4243) * 1000003 ^ (int)(elapsed ^ elapsed >>> 32)) * 1000003;
   }

   @Override
   public String toString() {
      return InquiryUtils.appendLongAndString(new StringBuilder("StartupTime{epochMillis=").append(this.epochMillis).append(", elapsedRealtime=").append(this.elapsedRealtime)
            .append(", uptimeMillis="), this.uptimeMillis, "}");
   }
}
