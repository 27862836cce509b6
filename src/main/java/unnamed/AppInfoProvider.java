/*
 * Holds client settings and turns them into a request configuration. The constructor sets a
 * 30-second timeout, full logging, Persian language and an empty header map. The public mutable
 * fields can be changed before a build. buildRequestInfo puts the first signing-certificate hash,
 * the app's version name and several Build fields into one info string. It then wraps that string,
 * with the key, client, timeout, headers, log level and language, in a ClientConfig inside a
 * Delegate. Any Throwable, checked ones included, leaves the method unchecked through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppInfoProvider {
    public Thunk client;
    public final Context context;
    public LogLevel logLevel;
    public long timeoutMillis;
    public Language language;

    public final String appKey;
    public final HashMap headers;

    public AppInfoProvider(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        DurationCompanion companion = Duration.Companion;
        this.timeoutMillis = DurationConversions.toDuration(30, DurationUnit.SECONDS);
        this.headers = new HashMap<>();
        this.logLevel = LogLevel.LOG_ALL;
        this.language = Language.PERSIAN;
    }

    public final Delegate buildRequestInfo() {
        try {
            Context signatureContext = new AppSignatureHelper(this.context);
            ArrayList signatureHashes = new ArrayList<>();
            try {
                // Hashes of the app's signing certificates
                String packageName = signatureContext.getPackageName();
                // Flag 64 is PackageManager.GET_SIGNATURES. If the package is not found, the empty
                // catch below leaves the hash list empty.
                Signature[] signatures = signatureContext.getPackageManager().getPackageInfo(packageName, 64).signatures;
                for (Signature signature : signatures) {
                    String hash = AppSignatureHelper.hash(packageName, signature.toCharsString());
                    if (hash != null) {
                        signatureHashes.add("" + hash);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {}
            // Only the first hash is used. With no hash, for example after NameNotFoundException,
            // the string ends in "Sign:()".
            String sign = (String) CollectionUtils.firstOrNull(signatureHashes);
            if (sign == null) {
                sign = "";
            }
            PackageManager packageManager = this.context.getPackageManager();
            // versionName stays null if the manager or the package info is null, and string
            // concatenation then writes "AppVersion:(null)".
            String versionName = null;
            if (packageManager != null) {
                PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            }
            // Example: Android 13 with brand B, model M, device D, version 1.2 and hash H gives
            // BuildVersion:(13)Brand:(B)Model:(M)Device:(D)AppVersion:(1.2)Sign:(H).
            String info = StringUtils.concat("BuildVersion:(", Build.VERSION.RELEASE, ")") + "Brand:(" + Build.BRAND + ")Model:(" + Build.MODEL + ")Device:(" + Build.DEVICE + ")AppVersion:(" + versionName + ")Sign:(" + sign + ")";
            return new Delegate(new ClientConfig(info, this.appKey, this.client, this.timeoutMillis, this.headers, this.logLevel, this.language));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
