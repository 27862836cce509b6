/*
 * Reads a file by passing its stream to readPreferences until close is called, and returns
 * FileResult(true) instead of an error when the file is absent.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSource(val file: File) : CloseableScope {

    val closed = AtomicBoolean(false)

    suspend fun readFile(): FileResult {
        // closed is checked only here, so a close call during a read does not stop that read.
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        try {
            return FileInputStream(file).use { inputStream ->
                inputStream.readPreferences()
            }
        } catch (e: FileNotFoundException) {
            // Fall back to checking whether the file exists.
        }

        // Reached only after a FileNotFoundException: an existing file is opened once more, and a
        // second failure propagates, while a missing file yields FileResult(true).
        if (file.exists()) {
            return FileInputStream(file).use { inputStream ->
                inputStream.readPreferences()
            }
        } else {
            return FileResult(true)
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
