/*
 * Passes a platform MeasurementManager to its base class and adds no members of its own.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerWrapper extends MeasurementManagerBase {
   public MeasurementManagerWrapper(MeasurementManager manager) {
      super(manager);
   }
}
