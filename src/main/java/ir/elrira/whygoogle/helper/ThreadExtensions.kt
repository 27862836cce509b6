package ir.elrira.whygoogle.helper

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs block on the main thread, after what is already queued there. */
fun post(block: () -> Unit) {
    mainHandler.post(block)
}

fun postDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}

fun runOnUiThread(block: () -> Unit) = post(block)

fun runLater(block: () -> Unit) = post(block)

fun delayed(delayMillis: Long, block: () -> Unit) = postDelayed(delayMillis, block)

/** Runs block now; an exception it throws is printed and goes no further. */
fun safeRun(block: () -> Unit) {
    try {
        block.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun g(block: () -> Unit) = safeRun(block)
