package ir.elrira.pushsdk.helper

import android.content.Context

/**
 * The app's version name from its package info, or null when it can't be read.
 */
fun Context.getApplicationVersion(): String? =
    try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
