/*
 * Proxy over an IBinder that passes its binder, version3 string and handle unchanged to
 * RemoteProxy and adds no code of its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxy implements RemoteInterface {

    public RemoteServiceProxy(IBinder binder, String version3, int handle) {
        super(binder, version3, handle);
    }
}
