/*
 * One class implements many unrelated callback interfaces, with behaviour picked by the variant
 * code and by the type of the target object it wraps. Most methods cast target to the type they
 * need and forward to it, so a method works only on an instance built with a matching target; any
 * other target throws ClassCastException. A group of methods runs a measurement session flow:
 * checkForegroundState and updateSession decide whether the session has timed out and mark a new
 * one pending, and startSession records the new session id and clears that flag. Other methods
 * check for files on search paths and for installed packages, logging each hit.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.behavior.SwipeDismissBehavior;

import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class VariantDelegate implements ClassFinder, ViewCommand, PreferenceStore, SessionTracker, ChildViewAccessor, ValueMapper, DigestUpdater, ValuesBuilder, SettingsSource, PairConsumer, MeasurementEventListener {
    /**
     * Chosen at construction; it decides how the int constructor fills target and which branch
     * swipeOut takes.
     */
    public final int variant;
    /**
     * Its type differs per use, for example a ByteBuffer, Bundle, ClassLoader or SessionComponent,
     * and each method casts it to what it expects.
     */
    public Object target;


    public VariantDelegate(int variant) {
        this.variant = variant;
        // Variant 19 leaves target null, 13 gives an empty LinkedHashMap, 21 gives the 4-byte
        // buffer that updateDigest needs, and every other value looks up ExtraCroppingQuirk in the
        // registry.
        switch (variant) {
            default:
                // Class.cast passes a null lookup result through as null and throws
                // ClassCastException if the stored value has another type.
                this.target = ExtraCroppingQuirk.class.cast(QuirkRegistry.quirks.get(ExtraCroppingQuirk.class));
                break;
            case 19:
                break;
            case 13:
                this.target = new LinkedHashMap();
                break;
            case 21:
                target = ByteBuffer.allocate(4);
                break;
        }
    }

    public static boolean containsBinary(String filename) {
        boolean result = false;
        String[] pathsArray = NullSafeEquals.getSearchPaths();
        // Every path is checked with no early exit, so each match is logged and the result is true
        // if any path holds the file.
        for (String path : pathsArray) {
            String completePath = GeneralUtils.concat(path,filename);
            File tmp = new File(path, filename);
            if (tmp.exists()) {
                TextFieldUtils.log(completePath.concat(" binary detected!"));
                TextFieldUtils.logDetection();
                result = true;
            }
        }
        return result;
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.h layoutManager = (androidx.recyclerview.widget.h) target;
        return layoutManager.o - layoutManager.I();
    }

    @Override
    public void appendAll(String str, Iterable iterable) {
        str.getClass();
        iterable.getClass();
        ParameterValuesBuilder builder = (ParameterValuesBuilder) target;
        String encodedName = UrlCodec.encode(str, false);
        // The list is presized from the iterable's size, with 10 as the fallback passed to
        // sizeOrDefault.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String next = (String)it.next();
            // A null element throws NullPointerException here; a non-String element has already
            // failed the cast above.
            next.getClass();
            // Values are encoded with the flag true, while the name above uses false.
            arrayList.add(UrlCodec.encode(next, true));
        }
        builder.appendAll(encodedName, arrayList);
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.h)target).v(index);
    }

    @Override
    public void updateDigest(byte[] digest, Object data, MessageDigest messageDigest) {
        Integer archivedData = (Integer) data;
        // A null value leaves the digest untouched, including the digest bytes passed in.
        if (archivedData == null) {
            return;
        }
        messageDigest.update(digest);
        ByteBuffer bb = (ByteBuffer) target;
        // The 4-byte buffer is shared by every call on this instance, so access is synchronized to
        // stop two calls from interleaving writes.
        synchronized (bb) {
            ((Buffer) bb).position(0);
            // Digest it with the digest param.
            messageDigest.update(bb.putInt(archivedData).array());
        }
    }

    @Override
    public int getDecoratedEnd(View view) {
        ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
        // The child's bottom margin is added so the end includes the margin.
        return androidx.recyclerview.widget.h.z(view) + params.bottomMargin;
    }

    @Override
    public void accept(Object data, Object object) {
        TelemetryApiClient client = (TelemetryApiClient) data;
        ResultSink resultSink = (ResultSink) object;
        try {
            TelemetryServiceProxy proxy = (TelemetryServiceProxy) client.getService();
            TelemetryData telemetry = (TelemetryData) target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int i = ParcelSupport.flag;
            // An int marker of 0 or 1 comes before the data so the reader can tell whether
            // telemetry follows.
            if (telemetry == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                telemetry.writeToParcel(parcel, 0);
            }
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The sink gets its null result only after transact returns without an exception.
            resultSink.setResult(null);
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged as an unchecked throw.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        EventRecorder recorder = (EventRecorder) target;
        // Only an empty or null name records the "_err" event with origin "auto" at the current
        // wall-clock time; any other name just logs a warning.
        if (isEmpty) {
            MeasurementService service = (MeasurementService) recorder.host;
            // getClass() acts as a null check on the clock before the time is read.
            service.clock.getClass();
            recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        Errors.warn("Unexpected call on client side");
    }

    @Override
    public Set getKeys() {
        ParameterValuesBuilder responseBody = (ParameterValuesBuilder) target;
        return ((DecodedValues) ValuesDecoder.decode(responseBody)).entries();
    }

    @Override
    public Object collectData(SuspendTransform transform, Continuation2 continuation) {
        PreferenceStore p = (PreferenceStore)target;
        // The transform is wrapped in a SuspendLambda2 and the call goes to the wrapped store.
        return p.collectData(new SuspendLambda2(transform, null, 0), continuation);
    }

    @Override
    public int getDecoratedStart(View view) {
        ChildLayoutParams params = (ChildLayoutParams) view.getLayoutParams();
        // The child's top margin is subtracted so the start includes the margin.
        return androidx.recyclerview.widget.h.F(view) - params.topMargin;
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.h) target).L();
    }

    public Boolean getFirebaseSessionsEnabled() {
        Bundle firebaseSessionsEnabledSettingsBoundary = (Bundle)target;
        // Returns null when the key is absent, so "not set" can be told apart from an explicit
        // false.
        if (!firebaseSessionsEnabledSettingsBoundary.containsKey("firebase_sessions_enabled")) {
            return null;
        } else {
            return firebaseSessionsEnabledSettingsBoundary.getBoolean("firebase_sessions_enabled");
        }
    }

    @Override
    public ValueLoader map(ConfigRegistry configRegistry) {
        // The registry argument is not used; the loader is built from the Resources held in
        // target.
        return new ResourceValueLoader((Resources) target, FileLoaderFactory.INSTANCE_OBJECT);
    }

    @Override
    public boolean swipeOut(View view) {
        switch (variant) {
            case 3: {
                com.alirezabdn.whyfinal.widget.b viewPager = (com.alirezabdn.whyfinal.widget.b) view;
                ConfigState crazyAnim = (ConfigState) target;
                // This local shadows the field; it is the index of the page after the current one.
                int target = viewPager.getCurrentItem() + 1;
                AnimatedContainer c = (AnimatedContainer)crazyAnim.container;
                // The page changes only when the container is ready, yet the method returns true
                // either way.
                if (c.isReady())
                    c.setCurrentItem(target,true);
                return true;
            }
            default: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
                // When v rejects the view, nothing is moved and false is returned.
                if (!behavior.v(view))
                    return false;
                boolean rtl;
                WeakHashMap tagStore = ViewTagStore.views;
                if (view.getLayoutDirection() == 1)
                    rtl = true;
                else
                    rtl = false;
                // The view moves by minus its width when d is 0 in a right-to-left layout or d is
                // 1 in a left-to-right one, and by plus its width otherwise; for example, a
                // 200-pixel view with d 0 in left-to-right moves by +200.
                ViewTagStore.offsetHorizontally(view, (behavior.d == 0 && rtl) || (behavior.d == 1 && !rtl) ? -view.getWidth() : view.getWidth());
                // Alpha 0 hides the view after it is moved.
                view.setAlpha(0.0f);
                return true;
            }
        }
    }

    public void hideKeyboard() {
        View viewToHideKeyboard = (View) target;
        // A null target makes this a no-op.
        if (viewToHideKeyboard != null) {
            InputMethodManager imm = (InputMethodManager) viewToHideKeyboard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewToHideKeyboard.getWindowToken(), 0);
        }
    }

    @Override
    public DataFlow getData() {
        return ((PreferenceStore)target).getData();
    }

    public ClassLookupResult loadClass(ClassIdentifier classId, LookupVersion notFoundClasses) {
        classId.getClass();
        notFoundClasses.getClass();
        // Dots in the relative name become '$' so nested classes match their binary names; for
        // example, relative "Outer.Inner" in package "a.b" gives "a.b.Outer$Inner".
        String simpleClassName = classId.getRelativeName().asString().replace('.', '$');
        simpleClassName.getClass();
        // Classes in the root package keep the bare name with no package prefix.
        if (!classId.getPackageName().isRoot()) {
            simpleClassName = classId.getPackageName() + "." + simpleClassName;
        }
        ClassLoader classLoader = (ClassLoader)target;
        Class<?> clazz;
        try {
            // Passing false loads the class without running its static initializers.
            clazz = Class.forName(simpleClassName, false, classLoader);
        } catch (ClassNotFoundException e1) {
            clazz = null;
        }
        if (clazz != null) {
            ClassBinary readClassMetadata = AppUtils.readClassMetadata(clazz);
            if (readClassMetadata != null) {
                return new ClassLookupResult(29, readClassMetadata);
            }
        }
        // Returns null both when the class is not found and when no metadata can be read from it.
        return null;
    }

    public VariantDelegate(Context context) {
        variant = 0;
        try {
            context.getClass();
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            Bundle bundle = applicationInfo.metaData;
            // Falls back to Bundle.EMPTY so getFirebaseSessionsEnabled never sees a null bundle
            // from this constructor.
            if (bundle == null) {
                bundle = Bundle.EMPTY;
            }
            this.target = bundle;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Re-throws any Throwable without declaring it, because T is inferred as an unchecked type at
     * the call site; the RuntimeException return type only lets callers write "throw" and is never
     * actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }


    public Size[] getOutputSizes(int j) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) target;
        // Code 34 uses the SurfaceTexture class overload; every other value is passed on as a
        // format.
        return j == 34 ? streamConfigurationMap.getOutputSizes(SurfaceTexture.class) : streamConfigurationMap.getOutputSizes(j);
    }

    public VariantDelegate(int i, Object obj) {
        this.variant =i;
        this.target = obj;
    }

    public boolean hasRootApps(ArrayList<String> rootApps) {
        PackageManager pm = ((BaseActivity)target).getPackageManager();
        boolean result = false;
        // Each package is checked; getPackageInfo throws NameNotFoundException for one that is not
        // installed, which is skipped, and each installed one is logged.
        for (String packageName : rootApps) {
            try {
                pm.getPackageInfo(packageName, 0);
                result = true;
                TextFieldUtils.log(packageName + " ROOT management app detected!");
            }
            catch(PackageManager.NameNotFoundException e) {
                continue;
            }
        }
        return result;
    }

    public void setForceDark2() {
        ((WebSettingsBoundaryInterface) target).setForceDark(0);
    }

    public void setAnalyticsEnabled(boolean z) {
        AnalyticsToggle toggle = (AnalyticsToggle) target;
        // Forwards the flag to the controller under this toggle's key.
        toggle.controller.setEnabled(toggle.key, z);
    }



    public void checkForegroundState() {
        SessionComponent component = (SessionComponent) target;
        component.checkOnWorkerThread();
        MeasurementService service = (MeasurementService) component.host;
        MeasurementPreferences preferences = service.preferences;
        MeasurementService.checkPreferences(preferences);
        service.clock.getClass();
        // Nothing happens unless the session has timed out at the current wall-clock time.
        if (preferences.isSessionTimedOut(System.currentTimeMillis())) {
            MeasurementPreferences preferences2 = service.preferences;
            MeasurementService.checkPreferences(preferences2);
            // The pending flag is set even when the app turns out not to be in the foreground, so
            // a later updateSession call can start the session.
            preferences2.newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the foreground importance level, and the log message below reports it as
            // such; only then does the session start at once.
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLogger logger = service.logger;
                MeasurementService.checkLogger(logger);
                logger.debug.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    public void updateSession(long j) {
        SessionComponent component = (SessionComponent) target;
        component.checkOnWorkerThread();
        component.checkInitialized();
        MeasurementService service = (MeasurementService) component.host;
        MeasurementPreferences preferences = service.preferences;
        MeasurementService.checkPreferences(preferences);
        // Either way the last active time becomes j; a timeout also marks a new session pending
        // and notifies the lifecycle helper first.
        if (!preferences.isSessionTimedOut(j)) {
            MeasurementService.checkPreferences(preferences);
            preferences.lastActiveTime.set(j);
        } else {
            MeasurementService.checkPreferences(preferences);
            preferences.newSessionPending.set(true);
            service.getLifecycleHelper().onNewSession();
            MeasurementService.checkPreferences(preferences);
            preferences.lastActiveTime.set(j);
        }
        // This also picks up a flag left set earlier, for example by checkForegroundState, and
        // startSession clears it.
        if (preferences.newSessionPending.get()) {
            startSession(j);
        }
    }

    public void startSession(long j) {
        SessionComponent component = (SessionComponent) target;
        component.checkOnWorkerThread();
        MeasurementService service = (MeasurementService) component.host;
        // When the service is disabled nothing is written and a pending flag stays set.
        if (service.isEnabled()) {
            MeasurementPreferences preferences = service.preferences;
            MeasurementService.checkPreferences(preferences);
            preferences.lastActiveTime.set(j);
            service.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = service.logger;
            MeasurementService.checkLogger(logger);
            logger.debug.logValue(elapsedRealtime, "Session started, time");
            // The session id is the start time in whole seconds; for example, j = 1234567 ms gives
            // 1234.
            long j2 = j / 1000;
            Long valueOf = j2;
            EventRecorder recorder = service.eventRecorder;
            MeasurementService.checkRecorder(recorder);
            recorder.setUserProperty(j, valueOf, "auto", "_sid");
            MeasurementService.checkPreferences(preferences);
            // The id is stored and the pending flag cleared before the start event is logged.
            preferences.sessionId.set(j2);
            preferences.newSessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", j2);
            MeasurementService.checkRecorder(recorder);
            recorder.logEvent(j, bundle, "auto", "_s");
            String referrer = preferences.referrer.get();
            // The "_ssr" event is logged only when a stored referrer is non-empty.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                MeasurementService.checkRecorder(recorder);
                recorder.logEvent(j, bundle2, "auto", "_ssr");
            }
            return;
        }
    }
}
