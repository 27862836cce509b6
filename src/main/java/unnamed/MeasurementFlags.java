/*
 * Builds measurement flags once, at class load, from one PendingOperation over the provider's Uri:
 * a boolean service flag defaulting to false and a long id flag defaulting to 0.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
   public static final FlagValue serviceFlag;

   static {
      Uri uri = UriProvider.getUri();
      PendingOperation pendingOperation = new PendingOperation(uri, true, true);
      // Only the boolean flag is kept in a field.
      serviceFlag = pendingOperation.booleanFlag("measurement.chimera.parameter.service", false);
      pendingOperation.longValueFlag(0L, "measurement.id.chimera_parameter_service");
   }
}
