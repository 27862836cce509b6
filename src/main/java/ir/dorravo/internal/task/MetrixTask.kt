/*
 * Builds WorkManager task input Data from key/value pairs, much like mapOf.
 */
package ir.dorravo.internal.task

import androidx.work.Data

internal fun taskDataOf(vararg pairs: Pair<String, Any?>): Data {
    val b = Data.Builder()
    for ((key, value) in pairs) {
        b.put(key, value)
    }
    return b.build()
}
