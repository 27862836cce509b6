/*
 * Reflection helpers around android.os.WorkSource, plus a cached check for the UPDATE_DEVICE_STATS
 * permission. The static initializer looks up WorkSource methods once and keeps the two add
 * overloads in constants, which are null when a lookup fails. hasUpdateDeviceStatsPermission
 * remembers its first answer for a non-null context in a synchronized cache.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.WorkSource;

import java.lang.reflect.Method;

public abstract class WorkSourceCompat {
    public static final Method ADD_METHOD;
    public static final Method ADD_WITH_NAME_METHOD;
    /**
     * Null means not yet checked; once set, it is returned for every later call.
     */
    public static Boolean permissionCache;

    // Looks up the hidden WorkSource methods; any that are missing are ignored.
    static {
        Class<Integer> intType = int.class;
        android.os.Process.myUid();
        Method addMethod = null;
        try {
            addMethod = WorkSource.class.getMethod("add", intType);
        } catch (Exception e) {
        }
        ADD_METHOD = addMethod;
        Method addWithNameMethod = null;
        try {
            addWithNameMethod = WorkSource.class.getMethod("add", intType, String.class);
        } catch (Exception e) {
        }
        ADD_WITH_NAME_METHOD = addWithNameMethod;
        try {
            WorkSource.class.getMethod("size", (Class<?>[]) null);
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("get", intType);
        } catch (Exception e) {
        }
        try {
            WorkSource.class.getMethod("getName", intType);
        } catch (Exception e) {
        }
        // The WorkChain lookups run only on API 28 or later.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod("createWorkChain", (Class<?>[]) null);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Class.forName("android.os.WorkSource$WorkChain").getMethod("addNode", intType, String.class);
            } catch (Exception e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WorkSource.class.getMethod("isEmpty", (Class<?>[]) null).setAccessible(true);
            } catch (Exception e) {
            }
        }
        permissionCache = null;
    }

    /**
     * Synchronized on the class, so reading and writing permissionCache happen under one lock.
     */
    public static synchronized boolean hasUpdateDeviceStatsPermission(Context cxt) {
        Boolean hasPermission = permissionCache;
        // A cached answer is returned even when cxt is null.
        if (hasPermission != null) {
            return hasPermission;
        }
        boolean granted = false;
        // A null context returns false without caching it, so a later call with a real context
        // still performs the check.
        if (cxt == null) {
            return false;
        }
        // A result of 0 means granted. Either outcome is cached, so a permission that changes
        // afterwards is not seen again.
        if (ContextPermissions.checkSelfPermission(cxt, "android.permission.UPDATE_DEVICE_STATS") == 0) {
            granted = true;
        }
        permissionCache = granted;
        return granted;
    }
}
