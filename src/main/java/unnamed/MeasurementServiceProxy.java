/*
 * Sends a zzpe configuration across a Binder. deliver takes a parcel from the base class, writes
 * the configuration into it as a Parcelable and sends it. The base class keeps the binder,
 * descriptor and transaction code given to the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzpe;

public final class MeasurementServiceProxy extends RemoteProxyBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void deliver(zzpe serviceConfig) throws RemoteException {
        Parcel data = this.obtainData();
        ParcelHelper.writeParcelable(data, serviceConfig);
        this.send(data);
    }
}
