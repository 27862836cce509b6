/*
 * Sends a typed list over a binder: sendList writes it into a parcel from obtainParcel and hands
 * that parcel to transactParcel, using the binder, descriptor and code given to the superclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListProxy extends RemoteProxy implements TypedListSender {
   @Override
   public final void sendList(List list) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeTypedList(list);
      this.transactParcel(data);
   }

   public TypedListProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
