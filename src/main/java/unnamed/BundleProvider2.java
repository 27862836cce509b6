/*
 * Supplies an Android Bundle on request through a single getter.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider2 {
    Bundle getBundle();
}
