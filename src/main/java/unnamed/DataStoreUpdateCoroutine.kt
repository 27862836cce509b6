package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Reads the stored data and its version; on corruption the held value is written back and its version kept.
fun CounterScope.DataStoreUpdateCoroutine(
    data: Holder,
    version: IntHolder
): suspend () -> Unit = {
    try {
        data.value = connection.value.read { readData() }
        version.value = versionTracker().currentVersion()
    } catch (e: DataCorruptedException) {
        version.value = writeData(data.value, true)
    }
}

// Transforms the current data on the given context and writes the result when it differs.
fun CounterScope.DataStoreUpdateCoroutineKeyed(
    context: CoroutineContext,
    function: suspend (Any?) -> Any?
): suspend () -> Any? = {
    val current = readCurrent(true)
    val newData = withContext(context) { function(current.value) }
    val stored = current.value
    if ((stored?.hashCode() ?: 0) == current.valueHash) {
        // Equal data skips the write, so an unchanged result writes nothing.
        if (current.value != newData) {
            writeData(newData, true)
        }
        // The transformed value is returned whether or not it was written.
        newData
    } else {
        // Reached when the read value's hash changed after it was recorded.
        error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
}
