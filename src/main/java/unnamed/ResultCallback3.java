/*
 * A binder interface that reports its version and delivers a result made of a long, a Bundle and
 * two strings.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
    int getVersion() throws RemoteException;

    void onResult(long j, Bundle bundle, String str, String str2);
}
