package unnamed

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Looks for the files that emulators (the SDK's QEMU, Genymotion, Nox, BlueStacks and the like)
 * leave on the device; one found is an emulator. The answer goes to the callback on the thread
 * that called detect.
 */
class EmulatorDetector(private val context: Context) {

    companion object {
        var instance: EmulatorDetector? = null

        private val EMULATOR_FILES = listOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/system/bin/nox-prop",
            "/system/bin/ttVM-prop",
            "/system/bin/microvirtd",
            "/data/bluestacks.prop",
            "/fstab.andy",
            "/ueventd.andy.rc"
        )
    }

    /** [debug] logs each file found. */
    fun detect(onDetected: (Boolean) -> Unit, debug: Boolean) {
        val found = EMULATOR_FILES.filter { File(it).exists() }
        if (debug) found.forEach { Log.d("EmulatorDetector", "${context.packageName}: $it") }
        onDetected(found.isNotEmpty())
    }
}
