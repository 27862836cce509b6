/*
 * Defers a CrashlyticsCore call to a Runnable: it captures a core, a timestamp and a message, and
 * when run passes all three to one of two static CrashlyticsCore methods. The operation code given
 * at construction picks which one.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask implements Runnable {
   public final int operation;
   public final CrashlyticsCore core;
   public final long timestamp;
   public final String message;

   public CrashlyticsTask(CrashlyticsCore crashlyticsCore, long timestamp, String str, int operation) {
      this.operation = operation;
      this.core = crashlyticsCore;
      this.timestamp = timestamp;
      this.message = str;
   }

   @Override
   public final void run() {
      int operation = this.operation;
      String message = this.message;
      long timestamp = this.timestamp;
      CrashlyticsCore crashlyticsCore = this.core;
      // Operation 0 calls e; every other value, negatives included, calls a.
      switch (operation) {
         case 0:
            CrashlyticsCore.e(crashlyticsCore, timestamp, message);
            break;
         default:
            CrashlyticsCore.a(crashlyticsCore, timestamp, message);
      }
   }
}
