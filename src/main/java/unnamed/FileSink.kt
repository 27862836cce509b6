/*
 * Writes a value to the file, refusing once closed, and syncs it to disk before returning.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileSink(
	file: File,
) : FileSource(file) {
	suspend fun write(value: Any?) {
		if (closed.get()) {
			error("This scope has already been closed.")
		}
		// Truncates any previous contents.
		FileOutputStream(file).use {
			writePreferences(value, ForwardingSink(it))
			it.fd.sync() // data flushed before success
		}
	}
}
