/*
 * Gathers many small callbacks into one class: the int kind fixed at construction picks which
 * branch each interface method runs. One instance can act as a collection factory, a
 * container-driven component builder, a payload encoder, an error sink or a status-code source.
 * The static helpers at the end build a message and throw, for callers that want a one-line throw.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.TreeSet;

public final class GeneralHelper implements ValueSupplier, CompletionListener, ErrorCallback, PayloadTransformer, FailureListener, ResultHandler, SuccessListener {
    /**
     * Each method tests only a few kinds and sends every other value to its default branch, e.g.
     * kind 0 makes createCollection return a TreeSet but makes getStatusCode return -1.
     */
    public final int kind;

    @Override
    public void onSuccess(Object result) {
        String str = (String) result;
    }

    @Override
    public void onError(Exception exception) {
        switch (this.kind) {
            // Kind 10 passes the exception to the OTP fragment's static handler; every other kind
            // passes it to FirebaseCrashlytics.a.
            case 10:
                EnterOtpCodeFragment.onSmsRetrieverFailure(exception);
                return;
            default:
                FirebaseCrashlytics.a(exception);
                return;
        }
    }

    public GeneralHelper(int i) {
        this.kind = i;
    }

    public GeneralHelper(ListenerSource source) {
        // The source is not kept; kind 11 is tested nowhere, so every method takes its default
        // branch.
        this.kind = 11;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            default:
                HttpMethod payload = (HttpMethod) obj;
                String json = JsonSerializer.DEFAULT.encodeToString(payload);
                byte[] bytes = json.getBytes(DefaultCharset.VALUE);
                return bytes;
        }
    }

    @Override
    public Object createCollection() {
        switch (this.kind) {
            case 0:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public Object transform(DependencyContainer componentContainer) {
        int i = this.kind;
        if (i == 5) {
            Set set = componentContainer.setOf(UserAgentComponent.class);
            UserAgentRegistry userAgentRegistry = UserAgentRegistry.instance;
            // Lazily makes one shared UserAgentRegistry: the second null check inside the lock
            // stops two threads that both saw null from each creating one.
            if (userAgentRegistry == null) {
                synchronized (UserAgentRegistry.class) {
                    userAgentRegistry = UserAgentRegistry.instance;
                    if (userAgentRegistry == null) {
                        userAgentRegistry = new UserAgentRegistry(0);
                        UserAgentRegistry.instance = userAgentRegistry;
                    }
                }
            }
            return new UserAgentProvider(set, userAgentRegistry);
        }
        else if (i == 12) {
            return ExecutorsRegistrar.g(componentContainer);
        }
        else if (i == 13) {
            return ExecutorsRegistrar.e(componentContainer);
        }
        else if (i == 14) {
            return ExecutorsRegistrar.a(componentContainer);
        }
        else if (i == 15) {
            return ExecutorsRegistrar.d(componentContainer);
        }
        else if (i == 27) {
            return FirebaseInstallationsRegistrar.a(componentContainer);
        }
        else {
            return FirebaseSessionsRegistrar.b(componentContainer);
        }
    }

    @Override
    public Object getStatusCode(RequestOutcome it) {
        switch (this.kind) {
            case 16:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * Never returns normally: the message joins both values' string forms, e.g. "len=" and 5 give
     * "len=5" and a null gives "null", and the checked IOException escapes through rethrow.
     */
    public static void throwIoException(Object obj, Object obj2) {
        try {
            throw new IOException("" + obj + obj2);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The message is str, then i in decimal, then i2 as one char, e.g. (7, 58, "at ") gives "at
     * 7:".
     */
    public static void throwIllegalArgument(int i, int i2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append((char) i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, and callers infer T as RuntimeException, so
        // no throws clause is needed; the return type lets a caller write throw rethrow(e).
        throw (T) thrown;
    }
}
