/*
 * Implements many single-method callback interfaces in one class, each backed by one payload
 * object. Each method casts payload to the type it needs, and methods with a switch also pick
 * their behaviour by kind. The pairing of kind, payload type and called method is therefore fixed
 * by whoever constructs the instance, and a mismatch throws ClassCastException. Methods without a
 * switch ignore kind entirely.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;

import ir.dorravo.UserIdListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.ResponseBody;
import okhttp3.internal._UtilJvmKt;

import retrofit2.Converter;

public final class MultiTypeDispatcher implements TaskDispatcher, SurfaceMerger, Executable, ConfigApplier, ImageListener, PayloadSender, FailureCallback, ResultAwaiter, EventListener.Factory, Converter, UserIdListener {
    public final int kind;
    public final Object payload;

    /**
     * Always builds kind 6 with the surface list as payload; apply later uses that list to name a
     * surface reported as null.
     */
    public MultiTypeDispatcher(ListenerSource listeners, ArrayList deferrableSurfaces) {
        this.kind = 6;
        this.payload = deferrableSurfaces;
    }

    public MultiTypeDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void dispatch(TaskResult2 taskResult) {
        // Kind 10 completes an Intent, kind 11 sets the holder's completer to null, and any other
        // kind cancels a ScheduledFuture without interrupting it.
        switch (kind) {
            case 10:
                ResultUtils.complete((Intent) payload);
                break;
            case 11:
                ((ResultHolder) payload).completer.set(null);
                break;
            default:
                ((ScheduledFuture) payload).cancel(false);
                break;
        }
    }

    @Override
    public Object attachListener(CaptureCompleter completer) {
        CompleterHolder holder = (CompleterHolder) payload;
        // Stores the completer in the holder and returns a label describing the holder.
        holder.completer = completer;
        return "RequestCompleteListener[" + holder + "]";
    }

    public void sendPayload(byte[] payload1) {
        EventTransport transport = (EventTransport) payload;
        // Wraps the bytes in an envelope with DEFAULT priority and sends it with ErrorHandler(18).
        transport.send(new PayloadEnvelope(payload1, Priority.DEFAULT, null), new ErrorHandler(18));
    }

    @Override
    public ea3 apply(Object o) {
        ArrayList surfaces = (ArrayList) payload;
        List surfaceList = (List) o;
        Objects.toString(surfaceList);
        ExifTagChecker.logDebug("SyncCaptureSessionBase");

        // An empty surface list fails at once, with the IllegalArgumentException wrapped in pj2(1,
        // ...).
        if (surfaceList.isEmpty()) {
            // Empty surface list
            return new pj2(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
        }

        // Relies on the resolved list and the stored surfaces sharing indices. For example, with
        // [a, null, c] the surface at index 1 is reported as closed. Only the first null is
        // reported.
        if (surfaceList.contains(null)) {
            int indexOfNull = surfaceList.indexOf(null);
            e41 closedSurface = (e41) surfaces.get(indexOfNull);
            return new pj2(1, new d41(closedSurface, "Surface closed"));
        }

        // Only a list with no null entries reaches hl1.C.
        return hl1.C(surfaceList);
    }

    @Override
    public void applyConfig(ConfigFuture config) {
        switch (kind) {
            case 1:
                // Kind 1 stores the config's value in the holder; every other kind forwards the
                // config to the Crashlytics remote config proxy.
                ConfigHolder holder = (ConfigHolder) payload;
                holder.value = config.get();
                break;
            default:
                // Remote config
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) payload, config);
                break;
        }
    }

    @Override
    public void onImage(cj2 result) {
        ZslController controller = (ZslController) payload;
        try {
            // Only non-null images are added to the controller's buffer. An IllegalStateException
            // is logged at debug level and swallowed, so no image is added for that result.
            zi2 image = result.k();
            if (image != null) {
                controller.imageBuffer.add(image);
            }
        } catch (IllegalStateException e) {
            e.getMessage();
            ExifTagChecker.logDebug("ZslControlImpl");
        }
    }

    @Override
    public Object convert(Object o) throws IOException {
        // Delegates the conversion of the response body to the wrapped Retrofit converter.
        return ir.dorravo.utils.moshi.a.a((Converter) payload, (ResponseBody) o);
    }

    @Override
    public EventListener create(Call call) {
        // Derives a per-call OkHttp EventListener from the wrapped listener.
        return _UtilJvmKt.b((EventListener) payload, call);
    }

    @Override
    public Object awaitResult(TaskResult2 taskResult) {
        switch (kind) {
            // Kind 4 hands the result to the session reporting coordinator; every other kind hands
            // it to the CountDownLatch helper.
            case 4:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) payload, taskResult);
            default:
                return Utils.a((CountDownLatch) payload, taskResult);
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 8:
                HelperHolder helperHolder = (HelperHolder) payload;
                DatabaseHelper dbHelper = (DatabaseHelper) helperHolder.helper;
                SQLiteDatabase db = dbHelper.getDatabase();
                // Kind 8 deletes all dropped log events and stamps last_metrics_upload_ms with the
                // clock's current time in one transaction. endTransaction in finally commits both
                // statements only if setTransactionSuccessful was reached.
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + dbHelper.clock.now()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            default:
                TransportHolder transportHolder = (TransportHolder) payload;
                DatabaseHelper transportDb = (DatabaseHelper) transportHolder.store;
                SQLiteDatabase transportDbInstance = transportDb.getDatabase();
                transportDbInstance.beginTransaction();
                ArrayList<sm> transportContexts;
                try {
                    // Reads each transport context that has at least one event, joined on
                    // context_id, with DISTINCT removing repeats. Each context is rebuilt from its
                    // backend name, its priority mapped from an int, and its extras
                    // Base64-decoded, with a null column staying null.
                    Cursor cursor = transportDbInstance.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        transportContexts = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            TransportContextBuilder builder = sm.a();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                            String extrasStr = cursor.getString(3);
                            builder.extras = extrasStr == null ? null : Base64.decode(extrasStr, 0);
                            transportContexts.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed even when building a context throws.
                        cursor.close();
                    }
                    transportDbInstance.setTransactionSuccessful();
                } finally {
                    transportDbInstance.endTransaction();
                }
                // Scheduling starts only after the read transaction has ended; each context is
                // scheduled with the arguments 1 and false.
                Iterator<sm> iterator = transportContexts.iterator();
                while (iterator.hasNext()) {
                    sm ctx = iterator.next();
                    ((ConfigRegistry) transportHolder.scheduler).schedule(ctx, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onUserIdReceived(String userId) {
        switch (kind) {
            // Kind 17 forwards the user id to one UserIdListener type, and every other kind to a
            // different one.
            case 17:
                ((ir.dorravo.analytics.UserIdListener) payload).onUserIdReceived(userId);
                break;
            default:
                ((ir.dorravo.attribution.UserIdListener) payload).onUserIdReceived(userId);
                break;
        }
    }

    @Override
    public Object applyFunction(Object payload1) {
        // Invokes the FunctionHolder payload and casts its result to ResultWrapper.
        return (ResultWrapper) ((FunctionHolder) payload).invoke(payload1);
    }
}
