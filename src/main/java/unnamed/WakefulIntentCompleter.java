/*
 * Finishes a wakeful intent once a service has handled its last pending start request. It takes
 * the service from a TaggedHolder and asks whether the captured startId is the last one. Only then
 * does it log a warning and an info line and call finishIntent with the captured intent; otherwise
 * it does nothing.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;

public final class WakefulIntentCompleter implements Runnable {
   public final TaggedHolder service;
   public final int startId;
   public final ServiceLogger logger;
   public final Intent intent;

   public WakefulIntentCompleter(TaggedHolder taggedHolder, int startId, ServiceLogger serviceLogger, Intent intent) {
      this.service = taggedHolder;
      this.startId = startId;
      this.logger = serviceLogger;
      this.intent = intent;
   }

   @Override
   public final void run() {
      // The holder's target must be a Service that is also a WakefulService, or the casts throw.
      Service service = (Service)this.service.target;
      WakefulService wakefulService = (WakefulService)service;
      int serviceId = this.startId;
      if (wakefulService.isLastRequest(serviceId)) {
         this.logger.log.warn(serviceId, "Local AppMeasurementService processed last upload request. StartId");
         // A second logger is taken from the measurement instance and validated before the info
         // line is written.
         ServiceLogger log = AppMeasurementHelper.getMeasurementInstance(service, null, null).logger;
         AppMeasurementHelper.validate(log);
         log.log.info("Completed wakeful intent.");
         wakefulService.finishIntent(intent);
      }
   }
}
