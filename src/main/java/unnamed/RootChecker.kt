package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.io.File

/**
 * The root checks BaseActivity runs before its own: packages that root or hide it, and binaries
 * found on the su paths.
 */
class RootChecker(private val kind: Int, private val context: Context) {

    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        val packageManager = context.packageManager
        return packages.any {
            try {
                packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    companion object {
        /** The folders an su binary is looked for in (each ends with "/"): the known ones and those on PATH. */
        @JvmStatic
        fun suPaths(): Array<String> {
            val paths = mutableListOf(
                "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
                "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
                "/system/xbin/", "/system_ext/bin/", "/cache/", "/data/", "/dev/"
            )
            System.getenv("PATH")?.split(":")?.filter { it.isNotEmpty() }?.forEach { dir ->
                val folder = if (dir.endsWith("/")) dir else "$dir/"
                if (folder !in paths) paths.add(folder)
            }
            return paths.toTypedArray()
        }

        /** True when a file of that name stands in one of the su paths. */
        @JvmStatic
        fun checkForBinary(name: String): Boolean =
            suPaths().any { path -> File(path + name).exists().also { if (it) RootLog.verbose() } }
    }
}

/** The root checks' log. */
object RootLog {
    fun verbose() {}

    fun error(message: Any?) {
        Log.e("RootChecker", message.toString())
    }
}
