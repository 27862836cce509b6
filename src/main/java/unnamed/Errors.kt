package unnamed

import android.util.Log

/** Raises or logs the errors the code reports by message. */
object Errors {
    private const val TAG = "Errors"

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun unsupportedOperation(message: String): Nothing = throw UnsupportedOperationException(message)

    /** Stops the caller with a plain Exception carrying message. */
    @JvmStatic
    fun report(message: String): Nothing = throw Exception(message)

    /** Rethrows e, wrapped in a RuntimeException when it is a checked exception. */
    @JvmStatic
    fun propagate(e: Throwable): Nothing = throw if (e is RuntimeException || e is Error) e else RuntimeException(e)

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
