/*
 * Static bridges to Android and JDK calls: SNI host names on TLS sessions, locale lists,
 * default-network callbacks, surface pixel copies, job content triggers, Optional and reflection.
 * Nearly every method makes a single call, cast or type check and adds no logic of its own. The
 * exceptions are shutdownCustomPool, which adds a version and pool condition, and noOpStart and
 * noOpStop, which do nothing. The SSL helpers fit together in order: test a session with
 * isExtendedSession, cast it, read its requested names, then test each name with isSniHostName
 * before reading its ASCII form.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextPaint;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ForkJoinPool;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLSession;

public abstract class ApiCompat {

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static String localeListToString(LocaleList localeList) {
        return localeList.toString();
    }

    /**
     * Check this before castToExtendedSession, because that cast throws ClassCastException for a
     * plain SSLSession.
     */
    public static boolean isExtendedSession(SSLSession sSLSession) {
        return sSLSession instanceof ExtendedSSLSession;
    }

    /**
     * Returns the server names the client sent through SNI, as SNIServerName elements in a raw
     * List; the list may be empty when the client sent none.
     */
    public static List getRequestedServerNames(ExtendedSSLSession extendedSSLSession) {
        return extendedSSLSession.getRequestedServerNames();
    }

    /**
     * Returns the SNI type code; host names use StandardConstants.SNI_HOST_NAME, which is 0.
     */
    public static int getServerNameType(SNIServerName sNIServerName) {
        return sNIServerName.getType();
    }

    public static boolean isSniHostName(Object obj) {
        return obj instanceof SNIHostName;
    }

    /**
     * Gives the ASCII-compatible form of the host name, so internationalized names come back in
     * their encoded ASCII spelling.
     */
    public static String readAsciiName(SNIHostName sNIHostName) {
        return sNIHostName.getAsciiName();
    }

    /**
     * Does the same as registerDefaultNetworkCb; the adapter is passed where a
     * ConnectivityManager.NetworkCallback is expected, so it must be one. The callback follows
     * whichever network is the system default.
     */
    public static void registerNetworkCallbackFor(ConnectivityManager connectivityManager, NetworkCallbackAdapter networkCallbackAdapter) {
        connectivityManager.registerDefaultNetworkCallback(networkCallbackAdapter);
    }

    /**
     * The copy runs asynchronously: the listener is called on the handler's thread once the
     * surface contents have been written into the bitmap, or with an error code.
     */
    public static void requestPixelCopy(SurfaceView surfaceView, Bitmap bitmap, PixelCopyListener listener, Handler handler) {
        PixelCopy.request(surfaceView, bitmap, listener, handler);
    }

    /**
     * Throws ClassCastException unless isExtendedSession returned true for the same session.
     */
    public static ExtendedSSLSession castToExtendedSession(SSLSession sSLSession) {
        return (ExtendedSSLSession) sSLSession;
    }

    public static void noOpStart() {
    }

    public static void noOpStop() {
    }

    /**
     * Registration needs the network-state permission, and the callback stays registered until it
     * is unregistered through the same manager.
     */
    public static void registerDefaultNetworkCb(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }


    public static LocaleList getTextLocales(TextPaint textPaint) {
        return textPaint.getTextLocales();
    }

    public static boolean localeListIsEmpty(LocaleList localeList) {
        return localeList.isEmpty();
    }

    /**
     * True only for interface methods that carry a body, which are Java default methods.
     */
    public static boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }

    public static SNIServerName castToSniServerName(Object obj) {
        return (SNIServerName) obj;
    }

    public static Class getOptionalClass() {
        return Optional.class;
    }

    public static SNIHostName createSniHostName(String str) {
        // The SNIHostName constructor rejects a null name with NullPointerException and a name
        // that is not a valid host name with IllegalArgumentException.
        return new SNIHostName(str);
    }

    public static void shutdownCustomPool(ExecutorHolder executorHolder) {
        // Shuts the holder down only while its executor has not yet terminated. On API 24 and
        // above it is also skipped when the holder is the same object as the common ForkJoinPool.
        if ((Build.VERSION.SDK_INT <= 23 || executorHolder != ForkJoinPool.commonPool()) && !executorHolder.executor.isTerminated()) {
            executorHolder.shutdown();
        }
    }

    public static LocaleList castToLocaleList(Object obj) {
        return (LocaleList) obj;
    }

    /**
     * Use indices from 0 up to localeListSize minus one.
     */
    public static Locale getLocaleAt(LocaleList localeList, int i) {
        return localeList.get(i);
    }

    public static int localeListHash(LocaleList localeList) {
        return localeList.hashCode();
    }

    public static SNIHostName castToSniHostName(Object obj) {
        return (SNIHostName) obj;
    }

    public static SNIHostName asSniHostName(Object obj) {
        return (SNIHostName) obj;
    }

    public static String readAsciiHostName(SNIHostName sNIHostName) {
        return sNIHostName.getAsciiName();
    }

    public static Optional optionalOf(Object obj) {
        // A null argument gives an empty Optional instead of throwing.
        return Optional.ofNullable(obj);
    }

    public static SNIHostName newSniHostName(String str) {
        // Has the same failure modes as createSniHostName, because it runs the same constructor.
        return new SNIHostName(str);
    }

    public static OutputConfiguration castToOutputConfiguration(Object obj) {
        return (OutputConfiguration) obj;
    }

    public static int localeListSize(LocaleList localeList) {
        return localeList.size();
    }

}
