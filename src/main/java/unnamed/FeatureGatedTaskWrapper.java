/*
 * Bridges a queued client call to the completion source mm5. e runs the call held in request.e
 * against client.c and settles the source on failure: a RemoteException becomes a Status routed
 * through c, a RuntimeException fails the source directly, and a DeadObjectException propagates to
 * the caller. a and b expose request.c and request.d, and f records the source in the holder's map
 * with the flag before registering an sg6 on source.a through l.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureGatedTaskWrapper extends ch6 {
    public final mm5 completionSource;
    public final ay request;
    public final kf2 callback;

    public FeatureGatedTaskWrapper(int arg, ay request, mm5 completionSource, kf2 callback) {
        super(arg);
        this.completionSource = completionSource;
        this.request = request;
        this.callback = callback;
        // Rejects arg 2 combined with request.c set, logging the reason and throwing instead of
        // finishing construction.
        if (arg == 2 && request.c) {
            Logger3.logError("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void c(Status status) {
        this.callback.getClass();
        rc common = null;
        // A status with c set is wrapped as kt4, any other as rc, before it fails the source.
        if (status.c != null) {
            common = new kt4(status);
        } else {
            common = new rc(status);
        }
        this.completionSource.b(common);
    }

    @Override
    public final void d(Exception exception) {
        this.completionSource.b(exception);
    }

    @Override
    public final boolean a(xg6 client) {
        return this.request.c;
    }

    @Override
    public final Feature[] b(xg6 client) {
        return (Feature[]) this.request.d;
    }

    @Override
    public final void e(xg6 client) {
        try {
            try {
                ay inner = (ay) this.request.e;
                ((sq4) inner.d).accept(client.c, this.completionSource);
            } catch (DeadObjectException deadObjectException) {
                throw deadObjectException;
            } catch (RemoteException remoteException) {
                this.c(ch6.g(remoteException));
            } catch (RuntimeException runtimeException) {
                this.completionSource.b(runtimeException);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void f(sg6 holder, boolean noException) {
        Map map = (Map) holder.b;
        Boolean b = noException;
        mm5 source = this.completionSource;
        map.put(source, b);
        source.a.l(new sg6(holder, source));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
