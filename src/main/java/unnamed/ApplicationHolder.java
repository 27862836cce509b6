/*
 * Keeps an Application instance in one final field.
 */
package unnamed;

import android.app.Application;

public final class ApplicationHolder {
   public final Application application;

   public ApplicationHolder(Application application) {
      this.application = application;
   }
}
