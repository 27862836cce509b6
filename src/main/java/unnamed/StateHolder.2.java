/*
 * Contract to save state into a Bundle and later restore it from a Parcelable.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public interface StateHolder {
	Bundle saveState();

	void restoreState(Parcelable savedState);
}
