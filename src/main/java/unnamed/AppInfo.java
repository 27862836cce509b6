/*
 * Reads the running app's display label, package name, version name and build number from the
 * PackageManager into four final fields, each tagged with a @SerializedKey name (name, namespace,
 * version, build). If the package lookup throws NameNotFoundException, every field is left null
 * instead of the constructor failing.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

class AppInfo {

    @SerializedKey("name")
    private final String appLabel;
    @SerializedKey("namespace")
    private final String packageName;
    @SerializedKey("version")
    private final String versionName;
    @SerializedKey("build")
    private final String buildNumber;

    public AppInfo(Application application) {
        String appName = null;
        String packageName = null;
        String versionName = null;
        String buildNumber = null;

        try {
            String currentPackageName = application.getPackageName();

            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(currentPackageName, 0);

            versionName = packageInfo.versionName;
            // From API 28 (P) on, the full long version code is read; older releases only have the
            // int versionCode field.
            buildNumber = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    Long.toString(packageInfo.getLongVersionCode()) :
                    Integer.toString(packageInfo.versionCode);

            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            packageName = currentPackageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getCause();
        } finally {
            // Assigning in finally sets each final field exactly once on both the success and the
            // caught-failure paths.
            this.buildNumber = buildNumber;
            this.appLabel = appName;
            this.packageName = packageName;
            this.versionName = versionName;
        }
    }
}
